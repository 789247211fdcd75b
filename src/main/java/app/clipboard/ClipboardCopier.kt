/*
 * Puts plain text on the Android system clipboard, fetching the clipboard service from the held
 * context on each call.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import clipboard.ClipboardProvider

class ClipboardCopier(private val context: Context) : ClipboardProvider {

    override fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText("", text)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces any existing primary clip.
        clipboard.setPrimaryClip(clip)
    }
}
