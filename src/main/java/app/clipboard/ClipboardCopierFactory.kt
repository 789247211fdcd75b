/*
 * Creates a new context-backed ClipboardCopier on each call.
 */
package app.clipboard

import android.content.Context
import clipboard.ClipboardProvider

class ClipboardCopierFactory {

    fun createCopier(context: Context): ClipboardProvider {
        return ClipboardCopier(context)
    }
}
