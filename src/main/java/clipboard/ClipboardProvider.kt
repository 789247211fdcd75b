/*
 * A one-method contract, so callers can copy text without handling a clipboard service themselves.
 */
package clipboard

/** Puts text on the system clipboard. */
interface ClipboardProvider {

    fun copyToClipboard(text: String)
}
