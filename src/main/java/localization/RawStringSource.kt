/*
 * Reads a whole raw resource as text and closes the stream through use.
 */
package localization

import android.content.res.Resources

class RawStringSource(private val resources: Resources) : RawStringReader {

    override fun readRawString(resourceId: Int): String {
        val inputStream = resources.openRawResource(resourceId)
        return inputStream.use { it.bufferedReader().readText() }
    }
}
