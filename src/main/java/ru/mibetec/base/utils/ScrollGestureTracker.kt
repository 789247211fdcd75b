/*
 * Stops a RecyclerView's scroll when a drag starts mostly along the axis the list cannot scroll,
 * such as a vertical swipe on a horizontal list. As a touch listener, it records where the tracked
 * pointer went down and, on each move before dragging begins, the offset from that point. As a
 * scroll listener, it compares that offset with the list's single scroll axis when the state
 * changes from idle to dragging. Touches are never intercepted. Both roles share state, so the
 * object has to be registered in both ways on the same list.
 */
package ru.mibetec.base.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlin.math.abs

private class ScrollGestureTracker : RecyclerView.OnItemTouchListener, RecyclerView.OnScrollListener() {
    private var lastScrollState = SCROLL_STATE_IDLE
    private var touchedX = 0
    private var touchedY = 0
    private var startX = 0
    private var startY = 0
    /**
     * While -1, findPointerIndex returns a negative index, so move events are ignored.
     */
    private var scrollPointerId = -1

    /** @inheritDoc  */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //this one received on change of the disallowIntercept value
    }

    /** @inheritDoc  */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                touchedX = (e.x + 0.5f).toInt()
                touchedY = (e.y + 0.5f).toInt()
            }
            // A newly pressed finger becomes the tracked pointer, and the offset restarts from its
            // position.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                scrollPointerId = e.getPointerId(actionIndex)
                touchedX = (e.getX(actionIndex) + 0.5f).toInt()
                touchedY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                if (index < 0) {
                    return false
                }
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // Once dragging has begun, the offset stops updating, so the direction check uses
                // the movement that started the drag.
                if (lastScrollState == SCROLL_STATE_DRAGGING) {
                    return false
                }
                startX = x - touchedX
                startY = y - touchedY
            }
        }
        return false
    }

    /** @inheritDoc  */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val startState = lastScrollState
        lastScrollState = newState
        // Only the change from idle to dragging is checked. A drag that begins from settling is
        // left alone.
        if (startState != SCROLL_STATE_IDLE || newState != SCROLL_STATE_DRAGGING) {
            return
        }
        val scroller = recyclerView.layoutManager
        // A list that scrolls on both axes, or on neither, has no wrong direction to reject.
        if (scroller == null || scroller.canScrollHorizontally() == scroller.canScrollVertically()) {
            return
        }
        when {
            // Example: a horizontal list with offset x = 5, y = -20 gives |y| 20 > |x| 5, so the
            // scroll is stopped.
            scroller.canScrollHorizontally() -> if (abs(startY) > abs(startX)) {
                recyclerView.stopScroll()
            }
            scroller.canScrollVertically() -> if (abs(startX) > abs(startY)) {
                recyclerView.stopScroll()
            }
            else -> return
        }
    }
}
