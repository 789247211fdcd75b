/*
 * Draws a dark strip that fades to transparent, and shows or hides it by setting alpha from
 * canScrollVertically of the container it watches. setPosition picks both the gradient direction
 * and the scroll direction tested. The attach methods hook scroll and layout changes so that the
 * check runs again, and they run it once right away.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gradient shadow at the top or bottom edge of a scrolling container. Once attached to a list or a
 * scroll view it is shown only while the content can still scroll towards its edge.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ShadowPosition { TOP, BOTTOM }

    private var position = ShadowPosition.TOP

    /**
     * Gives a view created without a call to setPosition the TOP gradient.
     */
    init {
        setPosition(position)
    }

    fun setPosition(position: ShadowPosition) {
        this.position = position
        val orientation = if (position == ShadowPosition.TOP) {
            GradientDrawable.Orientation.TOP_BOTTOM
        } else {
            GradientDrawable.Orientation.BOTTOM_TOP
        }
        // Black at alpha 40 of 255 at the edge, fading to transparent away from it.
        background = GradientDrawable(orientation, intArrayOf(Color.argb(40, 0, 0, 0), Color.TRANSPARENT))
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(recyclerView)
            }
        })
        // Layout changes such as a resize or new data can change whether the list scrolls without
        // any scroll event.
        recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> update(view) }
        update(recyclerView)
    }

    fun attachScrollView(scrollView: SupportScrollView) {
        // A setter, so it replaces any scroll change listener already set on that scroll view.
        scrollView.setOnScrollChangeListener { view: View, _: Int, _: Int, _: Int, _: Int -> update(view) }
        scrollView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> update(view) }
        update(scrollView)
    }

    private fun update(scrollable: View) {
        // For TOP, -1 asks whether there is content above, so the shadow appears once the content
        // is scrolled down from the start.
        val direction = if (position == ShadowPosition.TOP) -1 else 1
        // Alpha is used instead of visibility, so the view keeps its place in the layout.
        alpha = if (scrollable.canScrollVertically(direction)) 1f else 0f
    }
}
