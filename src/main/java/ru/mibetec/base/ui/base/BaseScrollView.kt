/*
 * Scroll view that smoothly scrolls a nested child to its top edge and, on resize, keeps a focused
 * descendant on screen with a margin. Child positions come from summing left and top offsets up
 * the parent chain until this view.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.utils.contextDpToPx

class BaseScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    companion object

    private val edgeSpacing = context.contextDpToPx(16)

    /** Returns true when the given descendant, widened by [bounding] on both sides, is at least partially visible.  */
    private fun isDescendantVisible(descendant: View, bounding: Int, height: Int): Boolean {
        val rect = Rect()
        descendant.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(descendant, rect)
        // With scrollY 100 and height 500, a rect spanning 40 to 90 counts as hidden with bounding
        // 0 but visible with bounding 10.
        return rect.bottom + bounding >= scrollY && rect.top - bounding <= scrollY + height
    }

    private fun computeChildOffset(child: View): Int {
        val point = Point()
        accumulateOffset(child.parent, child, point)
        return point.y
    }

    private fun accumulateOffset(parent: ViewParent, child: View, acc: Point) {
        // The walk ends only on reaching this view, so the child must be one of its descendants.
        val parentAsView = parent as ViewGroup
        acc.x += child.left
        acc.y += child.top
        if (parentAsView !== this) {
            accumulateOffset(parentAsView.parent, parentAsView, acc)
        }
    }

    fun scrollToChild(child: View) {
        smoothScrollBy(0, computeChildOffset(child) - scrollY)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val focusedChild = findFocus()
        // The old height is used so only a focused view that was on screen before the resize is
        // kept there.
        if (focusedChild != null && this !== focusedChild && isDescendantVisible(focusedChild, 0, oldh)) {
            val rect = Rect()
            focusedChild.getDrawingRect(rect)
            offsetDescendantRectToMyCoords(focusedChild, rect)
            val deltaScroll = when {
                // Adding or subtracting edgeSpacing leaves a 16 dp gap beyond the focused view's
                // edge.
                rect.bottom + edgeSpacing > scrollY + height -> computeScrollDeltaToGetChildRectOnScreen(rect) + edgeSpacing
                rect.top - edgeSpacing < scrollY -> computeScrollDeltaToGetChildRectOnScreen(rect) - edgeSpacing
                else -> 0
            }
            scrollBy(0, deltaScroll)
        }
    }
}
