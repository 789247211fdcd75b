/*
 * Shows a styled snackbar over the fragment's view, which must already be created.
 */
package ru.mibetec.base.ui.snackbar

import androidx.fragment.app.Fragment

fun Fragment.showSnackbar(message: CharSequence, style: SnackbarPlus.Style) {
    val view = requireView()
    val snackbar = SnackbarPlus.createOnViewWithLayout(view, style, message)
    snackbar.show()
}
