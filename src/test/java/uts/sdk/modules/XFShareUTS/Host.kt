/*
 * Fakes the runtime for tests. startHost installs a Robolectric Activity as UTSAndroid.activity
 * for getUniActivity, and callback turns named UTSCallbacks into log lines.
 */
package uts.sdk.modules.XFShareUTS

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.robolectric.Robolectric

/** Plays the host runtime's part: starts a plain Activity and hands it to the module. */
fun startHost(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { UTSAndroid.activity = it }

/** A JS callback that hands its name, and errCode and errMsg when it gets an error, to [sink]. */
fun callback(name: String, sink: (String) -> Unit) = UTSCallback { args ->
    val result = args.firstOrNull()
    val get = { getter: String -> result!!.javaClass.getMethod(getter).invoke(result) }
    // A success result has no getErrCode, so the reflective call throws and only the name is sunk.
    sink(name + runCatching { " errCode=${get("getErrCode")} errMsg=${get("getErrMsg")}" }.getOrDefault(""))
}
