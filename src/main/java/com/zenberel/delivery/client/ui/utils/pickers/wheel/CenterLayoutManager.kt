/*
 * Positions a vertical list so that a chosen item lands in the middle of the list's height, for
 * both instant jumps and animated scrolls. An instant jump offsets the item by half the gap
 * between the list height and one item height. An animated scroll uses a scroller that lines up
 * the item's midpoint with the middle of the visible box.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

class CenterLayoutManager(private val context: Context, private val recyclerView: RecyclerView) :
    LinearLayoutManager(context) {

    private val recyclerHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.recyclerHeight) }
    private val itemHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.itemHeight) }

    override fun scrollToPosition(position: Int) {
        // With a 300 px list and 60 px items the offset is 120, so the item spans 120..180 and
        // sits exactly in the middle.
        super.scrollToPositionWithOffset(position, (recyclerHeight - itemHeight) / 2)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the distance from the view's midpoint to the box's midpoint and ignores
            // snapPreference; for example, box 0..300 and view 200..260 give 150 - 230 = -80.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
