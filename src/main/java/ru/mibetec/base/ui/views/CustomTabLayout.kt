/*
 * Spreads the tab strip's width evenly across its tabs. It sets each tab's minimum width from the
 * width spec just before the standard TabLayout measurement runs, so the tabs fill the row instead
 * of sizing to their content.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(
    context: Context,
    attrs: AttributeSet?
) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabLayoutContainer = getChildAt(0) as ViewGroup
        val tabsCount = tabLayoutContainer.childCount
        if (tabsCount > 0) {
            val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
            val commonWidth = screenWidth / tabsCount
            // The leftover pixels go one each to the first tabs. For example, 1000 px over 3 tabs
            // gives 334, 333 and 333.
            var plusWidth = screenWidth % tabsCount
            for (i in 0 until tabLayoutContainer.childCount) {
                val tab = tabLayoutContainer.getChildAt(i)
                if (plusWidth > 0) {
                    tab.minimumWidth = commonWidth + 1
                    plusWidth--
                } else {
                    tab.minimumWidth = commonWidth
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
