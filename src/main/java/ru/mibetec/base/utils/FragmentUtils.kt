/*
 * Fragment extensions: one passes alert settings on to the context's showAlertWithCallbacks, the
 * other empties the fragment's saved state through reflection.
 */
package ru.mibetec.base.utils

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.alerts.AlertIcon
import ru.mibetec.base.ui.alerts.AlertMessageOption
import app.resources.ResourceIds

/**
 * The default primaryOption reads its label from resources, so calling without it needs an
 * attached fragment.
 */
fun Fragment.alert(
    style: AlertStyle = AlertStyle.POPUP_DIALOG,
    icon: AlertIcon? = null,
    title: CharSequence? = null,
    message: CharSequence? = null,
    primaryOption: AlertMessageOption? = AlertMessageOption(resources.getString(ResourceIds.alert_neutral_option), AlertMessageOption.Style.NEUTRAL, null),
    secondaryOption: AlertMessageOption? = null,
    cancelable: Boolean = true,
    onCancelled: () -> Unit = {},
    onDismissed: () -> Unit = {}
) {
    // requireContext throws IllegalStateException when the fragment has no context.
    requireContext().showAlertWithCallbacks(
        style,
        icon,
        title,
        message,
        primaryOption,
        secondaryOption,
        cancelable,
        onCancelled,
        onDismissed
    )
}

@SuppressLint("DiscouragedPrivateApi")
fun Fragment.clearSavedFragmentState() {
    // getDeclaredField throws NoSuchFieldException if Fragment lacks this field; isAccessible
    // allows writing a non-public field.
    val field = Fragment::class.java.getDeclaredField("mSavedFragmentState").apply { isAccessible = true }
    field.set(this, null)
}
