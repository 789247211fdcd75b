/*
 * View helpers: reaching the RecyclerView inside a ViewPager2 by child position, and switching off
 * over-scroll effects.
 */
package ru.mibetec.base.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The RecyclerView a ViewPager2 pages with (its only child). */
val ViewPager2.recyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView

/** Turns off the over-scroll glow of this view. */
fun View.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
