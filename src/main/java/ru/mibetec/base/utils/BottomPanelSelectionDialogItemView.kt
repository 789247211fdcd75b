/*
 * A list row that shows an item's title, optional subtitle and check mark, and tags itself with
 * the item's tag.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import databinding.BottomPanelSelectionDialogItemBinding

class BottomPanelSelectionDialogItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding by lazy { BottomPanelSelectionDialogItemBinding.bind(this) }

    var item: BottomPanelSelectionDialog.Item? = null
        set(value) {
            field = value
            binding.titleView.text = value?.title
            binding.subtitleView.setTextOrHide(value?.subtitle)
            updateCheckVisibility()
            tag = value?.tag
        }

    fun updateCheckVisibility() {
        // A null item or an unselected one gives INVISIBLE rather than GONE, so the check keeps
        // its space and rows keep one width.
        binding.checkView.visibility = when (item?.isSelected) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
}
