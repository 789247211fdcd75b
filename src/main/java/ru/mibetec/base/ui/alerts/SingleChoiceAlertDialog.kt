/*
 * Shows a titled dialog with no buttons whose body is a SingleChoiceLayout with the given items
 * and the selected index marked. Picking a row passes its position to onItemSelected and then
 * closes the dialog.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import ru.mibetec.base.ui.bottom_panel.SingleChoiceLayout

/**
 * AlertMessage dialog
 *
 */
class SingleChoiceAlertDialog(
    context: Context,
    title: String,
    private val items: List<SingleChoiceLayout.Item>,
    private val selectedItem: Int?,
    private val onItemSelected: (Int) -> Unit
) : DAlertDialog(context, AlertMessage(title = title, positiveOption = null), null) {

    /**
     * Replaces the base behaviour, so the container is always filled and never hidden.
     */
    override fun addCustomView(customViewContainer: FrameLayout) {
        customViewContainer.addView(
            SingleChoiceLayout(
                context,
                "",
                items = items,
                selectedIndex = selectedItem
            ).apply {
                setOnItemSelectedListener { position ->
                    onItemSelected.invoke(position)
                    // The callback runs before the dialog closes.
                    dismiss()
                }
            },
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }
}
