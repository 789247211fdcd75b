/*
 * Snaps to the item nearest the centre, but returns no snap view when the list has no children or
 * when the first fully visible item is the last one. Managers that are not linear fall back to the
 * default behaviour.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : LinearSnapHelper() {
    /**
     * Returning false here turns snapping off for that pass in findSnapView.
     */
    private fun hasMoreBelow(layoutManager: LinearLayoutManager) = when {
        layoutManager.childCount == 0 -> false
        layoutManager.findFirstCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 -> false
        else -> true
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val linearLayoutManager = layoutManager as? LinearLayoutManager
            ?: return super.findSnapView(layoutManager)

        return when {
            hasMoreBelow(linearLayoutManager) -> super.findSnapView(layoutManager)
            else -> null
        }
    }
}
