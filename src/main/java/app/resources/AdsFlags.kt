/*
 * Validates the ads flags XML under the app's shared_prefs directory by parsing it fully; if
 * opening or parsing throws, the file is deleted, while absent or well-formed files stay.
 */
package app.resources

import android.util.Xml
import com.zenberel.delivery.client.App
import java.io.File
import java.io.FileInputStream
import org.xmlpull.v1.XmlPullParser

// Reads the ads flags file through and deletes it if it can't be parsed.
fun App.clearAdsFlags() {
    File(File(filesDir.parentFile, "shared_prefs"), "google_ads_flags.xml").let { file ->
        if (file.exists()) {
            try {
                FileInputStream(file).use { stream ->
                    Xml.newPullParser().apply {
                        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                        setInput(stream, null)
                    }.let {
                        // Walking every event to END_DOCUMENT makes a malformed tag anywhere in
                        // the file throw.
                        while (it.eventType != XmlPullParser.END_DOCUMENT)
                            it.next()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
            }
        }
    }
}
