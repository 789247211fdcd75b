/*
 * Pads the first item's top and the last item's bottom by half the space left over once one item
 * fills the list height, so that both end items can be scrolled to the middle. Items in between
 * get no extra offset.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

class OffsetItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val recyclerHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.recyclerHeight) }
    private val itemHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.itemHeight) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // For a 300 px list and 60 px items the offset is 120 px; 120 + 60 + 120 = 300, which is
        // exactly the list height.
        val offset = (recyclerHeight - itemHeight) / 2

        when {
            parent.getChildAdapterPosition(view) == 0 -> applyOffset(outRect, offset, true)
            // When the list holds a single item, only the first branch matches, so that item gets
            // top padding but no bottom padding.
            parent.getChildAdapterPosition(view) == state.itemCount - 1 -> applyOffset(outRect, offset, false)
            else -> {
            }
        }
    }

    private fun applyOffset(rect: Rect, offset: Int, isTop: Boolean) {
        if (isTop) {
            rect.top = offset
        } else {
            rect.bottom = offset
        }
    }
}
