/*
 * Checks each share through its JS wrapper under Robolectric, using real files made in a
 * TemporaryFolder. Each test reads the chooser that the module started from the host's shadow and
 * checks the callback log. The log must read success then complete, or fail then complete with the
 * error fields. Two more tests check that the WeChat callback activities resolve by exact class
 * name, are exported and can be created.
 */
package uts.sdk.modules.XFShareUTS

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import io.dcloud.uts.UTSArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh Activity, log and
     * callbacks.
     */
    private val host = startHost()
    private val log = mutableListOf<String>()
    private val ok = callback("success") { log.add(it) }
    private val no = callback("fail") { log.add(it) }
    private val done = callback("complete") { log.add(it) }

    /**
     * The file is given content so that the provider test has bytes to compare.
     */
    private fun file(name: String) = tmp.newFile(name).apply { writeText("bytes of $name") }.path
    private fun paths(vararg path: String) = UTSArray<String>().apply { addAll(path) }

    /** Checks the chooser that the module started and returns the Intent it offers. */
    private fun chosen(title: String, action: String, type: String): Intent {
        // nextStartedActivity pops the oldest started Intent, so each test expects exactly one
        // chooser.
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(action, send.action)
        assertEquals(type, send.type)
        // Checking the log here means that every successful share must fire success then complete
        // and nothing else.
        assertEquals(listOf("success", "complete"), log)
        return send
    }

    private fun stream(send: Intent) = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!

    private fun assertShared(uri: Uri) = assertTrue(uri.toString(), uri.toString().startsWith("content://uni.UNID8448E4.fileprovider/"))

    @Test fun sharesText() {
        shareTextByJs(ShareTextOptionsJSONObject().apply { title = "T"; subject = "S"; content = "hello"; success = ok; fail = no; complete = done })
        val send = chosen("T", Intent.ACTION_SEND, "text/plain")
        assertEquals("S", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun sharesExistingImagesAsList() {
        // The missing middle path is skipped, so two Uris remain and the action is
        // ACTION_SEND_MULTIPLE.
        val images = paths(file("a.png"), tmp.root.path + "/missing.png", file("b.png"))
        shareImageByJs(ShareImageOptionsJSONObject().apply { title = "T"; imagePath = images; success = ok; fail = no; complete = done })
        val uris = chosen("T", Intent.ACTION_SEND_MULTIPLE, "image/*").getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(2, uris.size)
        uris.forEach(::assertShared)
    }

    @Test fun sharesOneVideoAsSingleUri() {
        shareVideoByJs(ShareVideoOptionsJSONObject().apply { videoPath = paths(file("v.mp4")); success = ok; fail = no; complete = done })
        // No title is set, so the chooser title is the empty string.
        assertShared(stream(chosen("", Intent.ACTION_SEND, "video/*")))
    }

    @Test fun sharesFile() {
        shareFileByJs(ShareFileOptionsJSONObject().apply { title = "T"; filePath = file("f.txt"); success = ok; fail = no; complete = done })
        assertShared(stream(chosen("T", Intent.ACTION_SEND, "*/*")))
    }

    @Test fun providerServesSharedFileBytes() {
        val path = file("f.txt")
        shareFileByJs(ShareFileOptionsJSONObject().apply { filePath = path; success = ok; complete = done })
        val bytes = host.contentResolver.openInputStream(stream(chosen("", Intent.ACTION_SEND, "*/*")))!!.use { it.readBytes() }
        assertArrayEquals(java.io.File(path).readBytes(), bytes)
    }

    @Test fun missingFilesFailThenCompleteWithoutChooser() {
        val missing = tmp.root.path + "/missing"
        shareImageByJs(ShareImageOptionsJSONObject().apply { imagePath = paths(missing); success = ok; fail = no; complete = done })
        shareVideoByJs(ShareVideoOptionsJSONObject().apply { videoPath = paths(missing, missing); success = ok; fail = no; complete = done })
        shareFileByJs(ShareFileOptionsJSONObject().apply { filePath = missing; success = ok; fail = no; complete = done })
        val error = " errCode=-1 errMsg=文件不存在"
        // Each of the three calls logs fail then complete with the same error, which makes six
        // entries in order.
        assertEquals(List(3) { listOf("fail$error", "complete$error") }.flatten(), log)
        // Null here shows that no chooser was started for any of the failed shares.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /** WeChat starts its callbacks from outside the app by their exact names. */
    private fun startsByName(name: String) {
        // The component names the package and the full class name, as an outside app would.
        val intent = Intent().setComponent(ComponentName("uni.UNID8448E4", name))
        val info = host.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Only exported activities can be started by other apps.
        assertTrue(info.exported)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).create()
    }

    @Test fun wechatSignInCallbackStartsByName() = startsByName("uni.UNID8448E4.wxapi.WXEntryActivity")

    @Test fun wechatPayCallbackStartsByName() = startsByName("uni.UNID8448E4.wxapi.WXPayEntryActivity")
}
