/*
 * Holds everything one alert needs: an optional icon, title and text, up to three options, whether
 * it can be cancelled, and its listeners. show hands the message to a new DAlertDialog.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.content.DialogInterface
import app.logging.logError

/**
 *  Alert message
 */
data class AlertMessage(
    val icon: AlertIcon? = null,
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val positiveOption: AlertMessageOption?,
    val negativeOption: AlertMessageOption? = null,
    val neutralOption: AlertMessageOption? = null,
    val isCancellable: Boolean = true,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val onDismissListener: DialogInterface.OnDismissListener? = null
) {

    /**
     * Show an alert with particular text
     *
     * @param context Usually get it from view using: `getContext()`
     */
    fun show(context: Context) {
        // Any exception from building or showing the dialog is logged and not rethrown, so the
        // caller is not told when no alert appears.
        try {
            DAlertDialog(context, this).show()
        } catch (e: Exception) {
            logError(e) { "Cannot show alert" }
        }
    }
}
