/*
 * Shows a bottom panel that lists the given items, with one inflated row per item holding a title,
 * an optional icon and an optional highlight colour. Tapping a row passes its position to the
 * callback and then dismisses the panel with animation.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import databinding.ItemPickerItemBinding
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import com.zenberel.delivery.client.R

/**
 * Диалог с выбором вариантов в виде списка с иконками для каждого варианта.
 */
class ItemPickerDialog(
    context: Context,
    private val items: List<Item>,
    private val onItemCodeSelected: (Int) -> Unit
) : BottomPanelDialog(context) {

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 8.dpToPxInt, 0, 24.dpToPxInt)

            items.forEachIndexed { index, item ->
                ItemPickerItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    text.text = item.title

                    if (item.highlighted) {
                        text.setTextColor(ContextCompat.getColor(context, R.color.highlighted_text))
                    }

                    // The icon view is set to GONE rather than left empty, so rows without an icon
                    // reserve no space for it.
                    if (item.iconRes != null) {
                        image.show()
                        image.setImageResource(item.iconRes)
                    } else {
                        image.gone()
                    }

                    root.setOnClickListener { onItemClick(index) }
                }
            }
        }
    }

    private fun onItemClick(index: Int) {
        // The value passed is the item's index in items, so tapping the third row passes 2.
        onItemCodeSelected(index)
        dismissWithAnimation(true)
    }

    data class Item(
        val title: String,
        @DrawableRes val iconRes: Int?,
        val highlighted: Boolean
    )
}
