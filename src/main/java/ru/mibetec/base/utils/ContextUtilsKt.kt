/*
 * Context extensions for showing alerts, finding the hosting Activity, reading the night theme and
 * toggling the soft keyboard. Both alert functions end in showAlert, which picks the dialog class
 * from the style. The keyboard helpers wait for the EditText's next layout when it is not laid out
 * yet or has a layout pending, then post a runnable that calls InputMethodManager, so the view has
 * a window token by the time the call runs.
 */
@file:JvmName("ContextUtilsKt")

package ru.mibetec.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ru.mibetec.base.ui.alerts.AlertIcon
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog
import app.resources.ResourceIds

fun Context.showAlert(message: AlertMessage, style: AlertStyle) {
    val dialog: Dialog = when (style) {
        AlertStyle.POPUP_DIALOG -> DAlertDialog(this, message)
        AlertStyle.BOTTOM_SHEET_DIALOG -> BottomPanelAlertDialog(this, message)
    }
    dialog.show()
}

/**
 * Defaults give a popup with one neutral button labelled from a string resource; pass
 * primaryOption as null for no button. Primary maps to the positive option and secondary to the
 * negative one.
 */
fun Context.showAlertWithCallbacks(
    style: AlertStyle = AlertStyle.POPUP_DIALOG,
    kind: AlertIcon? = null,
    title: CharSequence? = null,
    message: CharSequence? = null,
    primaryOption: AlertMessageOption? = AlertMessageOption(
        resources.getString(ResourceIds.alert_neutral_option),
        AlertMessageOption.Style.NEUTRAL,
        null
    ),
    secondaryOption: AlertMessageOption? = null,
    cancelable: Boolean = true,
    onCancelled: () -> Unit = {},
    onDismissed: () -> Unit = {}
) = showAlert(
    AlertMessage(
        icon = kind,
        title = title,
        message = message,
        positiveOption = primaryOption,
        negativeOption = secondaryOption,
        isCancellable = cancelable,
        onCancelListener = { onCancelled() },
        onDismissListener = { onDismissed() }
    ), style
)

/**
 * Unwraps nested ContextWrapper base contexts recursively until an Activity is found; returns null
 * when the chain ends at a context that is neither.
 */
fun Context.findActivity(): Activity? {
    return when {
        this is Activity -> this
        this is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

// Hides the keyboard once the view has been laid out.
fun Context.hideKeyboardOnLayout(view: EditText) {
    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removes itself first so the hide is posted for the first layout pass only, not
                // on every later one.
                v.removeOnLayoutChangeListener(this)
                view.post(HideKeyboardRunnable(this@hideKeyboardOnLayout, view))
            }
        })
    } else {
        view.post(HideKeyboardRunnable(this, view))
    }
}

private class HideKeyboardRunnable(val context: Context, val editText: EditText) : Runnable {
    override fun run() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

fun Context.isDarkTheme(): Boolean {
    // Keeps only the night bits of uiMode; UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED both give
    // false.
    return (resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

// Focuses the view and shows the keyboard once the view has been laid out.
fun Context.showKeyboardOnLayout(view: EditText) {
    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                view.post(ShowKeyboardRunnable(view, this@showKeyboardOnLayout))
            }
        })
    } else {
        view.post(ShowKeyboardRunnable(view, this))
    }
}

private class ShowKeyboardRunnable(val editText: EditText, val context: Context) : Runnable {
    override fun run() {
        // When the field is unfocused and has no selection or a caret at the start, moves the
        // caret to the end, e.g. text "abc" gets selection 3.
        if (!editText.isFocused && (editText.selectionStart == -1 || editText.selectionStart == 0)) {
            editText.setSelection(editText.text.length)
        }

        // Focus comes before showSoftInput, since the input method shows only for the focused
        // view.
        editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, 0)
    }
}
