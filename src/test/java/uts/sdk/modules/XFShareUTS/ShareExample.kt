/*
 * Drives one share by hand and prints the outcome rather than asserting it. The test starts the
 * host, maps system properties onto the matching ByJs options object and lets each callback print
 * its name. It then takes the chooser Intent that the module started from the Robolectric shadow.
 * From that Intent it prints the title, action, type and extras, and the number of bytes read from
 * every shared stream.
 */
package uts.sdk.modules.XFShareUTS

import android.content.Intent
import android.net.Uri
import io.dcloud.uts.UTSArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: plays the host runtime's part under Robolectric, filling the options from system
 * properties (kind, title, subject, content, paths) as the runtime fills them from JS, e.g.
 * mvn -q test -Dtest=ShareExample -Dkind=image -Dpaths=/tmp/a.png,/tmp/b.png
 */
@RunWith(RobolectricTestRunner::class)
class ShareExample {
    @Test fun share() {
        val host = startHost()
        val prop = { name: String -> System.getProperty(name) }
        // Paths are split on commas, so "/tmp/a.png,/tmp/b.png" gives two entries. Without the
        // property the array stays empty.
        val paths = UTSArray<String>().apply { prop("paths")?.split(',')?.let(::addAll) }
        val ok = callback("success", ::println)
        val no = callback("fail", ::println)
        val done = callback("complete", ::println)
        // A missing kind means text, and any kind other than text, image or video shares a file
        // from the first path, or from an empty path that then fails as missing.
        when (prop("kind") ?: "text") {
            "text" -> shareTextByJs(ShareTextOptionsJSONObject().apply { title = prop("title"); subject = prop("subject"); content = prop("content") ?: ""; success = ok; fail = no; complete = done })
            "image" -> shareImageByJs(ShareImageOptionsJSONObject().apply { title = prop("title"); subject = prop("subject"); imagePath = paths; success = ok; fail = no; complete = done })
            "video" -> shareVideoByJs(ShareVideoOptionsJSONObject().apply { title = prop("title"); subject = prop("subject"); videoPath = paths; success = ok; fail = no; complete = done })
            else -> shareFileByJs(ShareFileOptionsJSONObject().apply { title = prop("title"); subject = prop("subject"); filePath = paths.firstOrNull() ?: ""; success = ok; fail = no; complete = done })
        }
        // When fail ran instead, no Activity was started, so the run prints "no chooser" and
        // stops.
        val chooser = shadowOf(host).nextStartedActivity ?: return println("no chooser")
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        println("chooser: ${chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)}")
        println("${send.action} ${send.type} subject=${send.getStringExtra(Intent.EXTRA_SUBJECT)} text=${send.getStringExtra(Intent.EXTRA_TEXT)}")
        // ACTION_SEND_MULTIPLE carries a list of Uris, while a single send carries one Uri or, for
        // text, none, which gives an empty list.
        val streams = if (send.action == Intent.ACTION_SEND_MULTIPLE) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            else listOfNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        for (uri in streams) {
            // As the receiving app would: open the Uri through the content resolver.
            println("$uri: ${host.contentResolver.openInputStream(uri)!!.use { it.readBytes().size }} bytes read")
        }
    }
}
