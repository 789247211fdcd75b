/*
 * Draws page dots over a horizontally paging RecyclerView and reports scroll progress. Every page
 * gets a bottom inset of bottomOffsetPx, and onDrawOver centres the dots in that strip: all dots
 * in the inactive colour first, then one active dot placed from the first visible page and how far
 * it has scrolled left, after passing that progress to the listener. The shared Paint gets its
 * colour set before each of those two draws.
 */
package ru.mibetec.client.ui.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class PageIndicatorDecoration(
        private var listener: PageScrollListener,
        private val activeColor: Int,
        private val inactiveColor: Int,
        private val bottomOffsetDp: Int,
        private val density: Float
) : RecyclerView.ItemDecoration() {
    private val bottomOffsetPx: Int
    private val strokeWidth: Float
    private val dotDiameter: Float
    private val dotSpacing: Float
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    interface PageScrollListener {
        fun onPageScrolled(positionOffset: Float, position: Int)
    }


    /**
     * All sizes are derived from density; at density 2 the diameter and stroke are 8px and the
     * spacing 32px, so dot centres sit 40px apart.
     */
    init {
        bottomOffsetPx = (bottomOffsetDp * density).toInt()
        strokeWidth = 4 * density
        dotDiameter = 4 * density
        dotSpacing = 16 * density
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private fun drawActiveDot(c: Canvas, x: Float, y: Float, itemPosition: Int, offset: Float) {
        // Draw the active dot
        // Progress to the next item
        paint.color = activeColor
        // The dot moves (position + offset) steps of diameter plus spacing; position 1 with offset
        // 0.5 at 40px steps puts it 60px right of the first dot.
        val separateDots = dotDiameter + dotSpacing
        if (offset == 0f) {
            c.drawCircle(x + separateDots * itemPosition, y, dotDiameter / 2, paint)
        } else {
            c.drawCircle(
                    x + separateDots * itemPosition + (offset * dotDiameter + offset * dotSpacing),
                    y,
                    dotDiameter / 2,
                    paint
            )
        }
    }

    private fun drawInactiveDots(c: Canvas, x: Float, y: Float, itemCount: Int) {
        // Draw the other dots
        paint.color = inactiveColor
        var itemPosition = x
        val sendDots = dotDiameter + dotSpacing
        for (i in 0 until itemCount) {
            c.drawCircle(itemPosition, y, dotDiameter / 2, paint)
            itemPosition += sendDots
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffsetPx
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Throws if no adapter is set; the cast below likewise needs a LinearLayoutManager.
        val itemCount = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = dotDiameter * itemCount
        // max keeps zero items from giving negative spacing; three items at 8px and 32px span 24 +
        // 64 = 88px, starting 496px in on a 1080px-wide list.
        val paddingBetweenItems = max(0, itemCount - 1) * dotSpacing
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = ((parent.width - indicatorTotalWidth) / 2f)

        // center vertically in the allotted space
        val indicatorPosY = (parent.height - bottomOffsetPx / 2f)
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION means nothing is laid out, so only the inactive dots are drawn and the
        // listener is not called.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        val left = activeChild.left
        val width = activeChild.width
        val right = activeChild.right
        // -left / width is the fraction of the page scrolled away, 0 when aligned; the
        // interpolator eases it, so 0.25 becomes about 0.146 while 0.5 stays 0.5. The listener
        // gets this on every redraw.
        var progress = interpolator.getInterpolation(left * -1 / width.toFloat())
        listener.onPageScrolled(progress, activePosition)
        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress)
    }
}
