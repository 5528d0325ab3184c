/*
 * Shares text, images, videos or one file from the host runtime's activity by building an
 * ACTION_SEND or ACTION_SEND_MULTIPLE Intent and starting it through a system chooser. getFileUrl
 * turns each path into a Uri, through the app's FileProvider on Android N and later, and gives
 * null for a missing file. The image and video shares keep only the paths that resolve and fail
 * with errCode -1 when none do. The ByJs functions copy JS-side option objects into typed options
 * and forward them to the matching lambda.
 */
package uts.sdk.modules.XFShareUTS

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import java.io.File

/**
 * Turns a path into a Uri another app can read. On N and later, FileProvider's getUriForFile
 * throws IllegalArgumentException rather than returning null if the file lies outside the
 * provider's declared paths.
 */
fun getFileUrl(path: String): Uri?{
	val file = File(path)
	// A missing file yields null, which every caller treats as "file does not exist".
	if (!file.exists()) {
		return null
	}
	// 获取一个Uri对象
	val uniActivity = UTSAndroid.getUniActivity()!!;
	var contentUri: Uri? = null
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		// 需要FileProvider声明
		contentUri = FileProvider.getUriForFile(uniActivity,uniActivity.packageName + ".fileprovider", file)
	} else {
		contentUri = Uri.fromFile(file)
	}
	return contentUri;
}
/**
 * The text goes inline in EXTRA_TEXT, so no file lookup happens and fail is never called here.
 */
val shareText: (options: ShareTextOptions) -> Unit = fun (options:ShareTextOptions){
	// A null subject or title becomes an empty string.
	var subject = options.subject ?: ""
	var title =  options.title ?: "";
	val shareIntent = Intent(Intent.ACTION_SEND);
	shareIntent.type = "text/plain";//分享类型为文本
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	shareIntent.putExtra(Intent.EXTRA_TEXT, options.content);
	shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK; // 添加这个标志
	// createChooser wraps the send Intent in an ACTION_CHOOSER Intent, and an unset title arrives
	// as an empty chooser title.
	UTSAndroid.getUniActivity()!!.startActivity(Intent.createChooser(shareIntent, title));
	// Success means only that the chooser was started, not that the user shared anything; complete
	// always follows success or fail.
	options.success?.invoke(UTSJSONObject())
	options.complete?.invoke(UTSJSONObject())
}

val shareImage: (options: ShareImageOptions) -> Unit = fun(options: ShareImageOptions){
	var subject = options.subject ?: ""
	var title = options.title ?: ""
	val fileUris = UTSArray<Uri>()
	// Paths that do not exist are skipped silently; fail is reported only when none of them exist,
	// e.g. 3 paths with 1 present still shares that one.
	for(path in options.imagePath){
		val fileUri = getFileUrl(path);
		if(fileUri !== null){
			fileUris.add(fileUri);
		}
	}
	// length is a Number, so numberEquals compares it by value rather than by boxed type.
	if(numberEquals(fileUris.length, 0)){
		// 文件不存在
		val err = object:UTSJSONObject(){
			var errCode:Number = -1;
			var errMsg:String = "文件不存在";
		}
		options.fail?.invoke(err)
		options.complete?.invoke(err)
		return;
	}
	val uniActivity = UTSAndroid.getUniActivity()!!;
	// One Uri uses ACTION_SEND and two or more use ACTION_SEND_MULTIPLE, matching the EXTRA_STREAM
	// form chosen below.
	val shareIntent =  Intent(if (numberEquals(fileUris.length, 1)){Intent.ACTION_SEND}else{Intent.ACTION_SEND_MULTIPLE});
	shareIntent.type = "image/*"; // 设置分享内容的类型为图片
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	// 单个文件时 ACTION_SEND 需要传入单个Uri
	if (numberEquals(fileUris.length, 1)) {
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris[0]);
	} else {
		// ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of Uris, unlike the single Uri used
		// above.
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris);
	}
	shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK; // 添加这个标志
	uniActivity.startActivity(Intent.createChooser(shareIntent, title));
	options.success?.invoke(UTSJSONObject());
	options.complete?.invoke(UTSJSONObject());
}

val shareVideo: (options: ShareVideoOptions) -> Unit = fun(options: ShareVideoOptions){
	var subject = options.subject ?: ""
	var title =  options.title ?: "";
	val fileUris = UTSArray<Uri>()
	for(path in options.videoPath){
		val fileUri = getFileUrl(path);
		if(fileUri !== null){
			fileUris.add(fileUri);
		}
	}
	if(numberEquals(fileUris.length, 0)){
		// 文件不存在
		val err = object:UTSJSONObject(){
			var errCode:Number = -1;
			var errMsg:String = "文件不存在";
		}
		options.fail?.invoke(err)
		options.complete?.invoke(err)
		return;
	}
	val uniActivity = UTSAndroid.getUniActivity()!!;
	val shareIntent =  Intent(if (numberEquals(fileUris.length, 1)){Intent.ACTION_SEND}else{Intent.ACTION_SEND_MULTIPLE});
	shareIntent.type = "video/*"; // 设置分享内容的类型为视频
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	// 单个文件时 ACTION_SEND 需要传入单个Uri
	if (numberEquals(fileUris.length, 1)) {
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris[0]);
	} else {
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris);
	}
	shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK; // 添加这个标志
	uniActivity.startActivity(Intent.createChooser(shareIntent, title));
	options.success?.invoke(UTSJSONObject());
	options.complete?.invoke(UTSJSONObject());
}

val shareFile: (options:ShareFileOptions) -> Unit = fun (options:ShareFileOptions){
    var subject = options.subject ?: ""
	var title = options.title ?: ""
	// Only one path is taken here, so a missing file ends in fail with errCode -1 and then
	// complete.
	val fileUri = getFileUrl(options.filePath)
	if(fileUri == null){
		// 文件不存在
		val err = object:UTSJSONObject(){
			var errCode:Number = -1;
			var errMsg:String = "文件不存在";
		}
		options.fail?.invoke(err)
		options.complete?.invoke(err)
		return;
	}
	val uniActivity = UTSAndroid.getUniActivity()!!;
	// Unlike the image and video shares, a file always goes as one Uri with ACTION_SEND.
	val shareIntent = Intent(Intent.ACTION_SEND);
	shareIntent.type = "*/*"; // 设置分享内容的类型为任意文件
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
	shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK; // 添加这个标志
	uniActivity.startActivity(Intent.createChooser(shareIntent, title));
	options.success?.invoke(UTSJSONObject())
	options.complete?.invoke(UTSJSONObject())
}

/**
 * The JS-facing wrapper forwards each callback unchanged to shareText.
 */
fun shareTextByJs(options: ShareTextOptionsJSONObject){
    // The options are passed by position: title, content, subject, then the success, fail and
    // complete wrappers. Each wrapper uses ?.invoke, so an unset JS callback is simply skipped.
    shareText(ShareTextOptions(options.title,options.content,options.subject,{res ->
		options.success?.invoke(res)
	},{err->
		options.fail?.invoke(err)
	},{result->
		options.complete?.invoke(result)
	}))
}

fun shareImageByJs(options: ShareImageOptionsJSONObject){
	// imagePath is passed through unchanged, and shareImage filters out the missing entries later.
	shareImage(ShareImageOptions(options.title,options.imagePath,options.subject,{res->
		options.success?.invoke(res)
	},{err->
		options.fail?.invoke(err)
	},{result->
		options.complete?.invoke(result)
	}))
}

fun shareVideoByJs(options: ShareVideoOptionsJSONObject){
	shareVideo(ShareVideoOptions(options.title,options.videoPath,options.subject,{res->
		options.success?.invoke(res)
	},{err->
		options.fail?.invoke(err)
	},{result->
		options.complete?.invoke(result)
	}))
}

fun shareFileByJs(options: ShareFileOptionsJSONObject){
	// filePath is a single path, so a missing file ends in fail inside shareFile.
	shareFile(ShareFileOptions(options.title,options.filePath,options.subject,{res->
		options.success?.invoke(res)
	},{err->
		options.fail?.invoke(err)
	},{result->
		options.complete?.invoke(result)
	}))
}
