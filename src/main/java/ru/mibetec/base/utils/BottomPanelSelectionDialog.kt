/*
 * Shows a bottom-panel dialog with a title and a single-choice list built in code when the panel
 * asks for its content. Tapping a row marks that item as the only selected one in the caller's
 * list, refreshes every row's check mark, reports the tapped index and closes the panel with
 * animation.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import com.zenberel.delivery.client.R

class BottomPanelSelectionDialog(
    context: Context,
    private val title: CharSequence,
    private val items: List<Item>,
    private val onItemPositionSelected: (index: Int) -> Unit
) : BottomPanelDialog(context) {

    /**
     * isSelected is mutable so the dialog can rewrite the selection in place on the same objects
     * the caller passed in.
     */
    data class Item(
        val title: String,
        val subtitle: String?,
        val tag: String,
        var isSelected: Boolean
    )

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        val itemViews = ArrayList<BottomPanelSelectionDialogItemView>()
        /**
         * Captures itemViews, which the loop below fills; by the time any row is clicked every row
         * view is in the list, so every check mark gets refreshed.
         */
        val updateItemViews = {
            itemViews.forEach { it.updateCheckVisibility() }
        }

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, 40.dpToPxInt)
        }
        TextView(context).let {
            it.setTextColor(ContextCompat.getColor(context, R.color.titleText))
            it.typeface =
                ResourcesCompat.getFont(context, R.font.titleFont)
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(R.dimen.titleTextSize).toFloat()
            )
            val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.titleHorizontalPadding)
            val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.titleVerticalPadding)
            it.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            it.text = title
            it.isClickable = true
            root.addView(it)
        }

        val itemViewInflater = LayoutInflater.from(context)

        /**
         * The layout's root must be a BottomPanelSelectionDialogItemView or the cast throws;
         * attachToRoot false gives the row LinearLayout params without adding it twice.
         */
        items.forEachIndexed { index, item ->
            val itemView =
                itemViewInflater.inflate(R.layout.selection_dialog_item, root, false) as BottomPanelSelectionDialogItemView
            itemView.item = item
            // Clears every item first so exactly one stays selected, e.g. with three items and
            // index 2 tapped only items[2].isSelected ends true.
            itemView.setOnClickListener { _ ->
                items.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                updateItemViews.invoke()
                onItemPositionSelected(index)
                dismissWithAnimation(true)
            }
            itemViews.add(itemView)
            root.addView(itemView)
        }

        return root
    }
}
