/*
 * Builds a wheel-style picker list. It installs the centring layout manager, the end-padding
 * decoration and the centre snap helper, and tells a listener whenever a different item crosses
 * the vertical middle during a scroll. Scroll callbacks that arrive while idle are skipped, and
 * the rest post the check for later. The programmatic setters record their target as centred
 * first, so the listener is not told about positions the code itself selected.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenIds

class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val recyclerHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.recyclerHeight) }
    private val itemHeight: Int by lazy { context.resources.getDimensionPixelSize(DimenIds.itemHeight) }

    private lateinit var llManager: CenterLayoutManager

    var onItemCenteredListener: OnItemCenteredListener? = null

    /**
     * Holds the last position reported or set; it starts at 0, so item 0 reaching the middle is
     * not reported until another item has been centred.
     */
    private var centeredPosition: Int = 0

    init {

        setHasFixedSize(true)

        llManager = CenterLayoutManager(context, this)
        super.setLayoutManager(llManager)
        val centerSnapHelper = CenterSnapHelper()
        addItemDecoration(OffsetItemDecoration(context))
        centerSnapHelper.attachToRecyclerView(this)

        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var scrollState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ignores onScrolled calls that arrive in the idle state, such as the one that
                // follows a layout or an instant jump.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                // Runs the check in a later message on the UI thread, after this scroll callback
                // has returned.
                recyclerView.post {
                    updateCenteredItem()
                }
            }
        })
    }

    private fun updateCenteredItem() {
        val firstChildPosition = llManager.findFirstVisibleItemPosition()
        val lastChildPosition = llManager.findLastVisibleItemPosition()

        for (i in firstChildPosition..lastChildPosition) {
            val view = findViewHolderForAdapterPosition(i)?.itemView ?: continue
            val recyclerLocation = IntArray(2).also { getLocationInWindow(it) }
            val childLocation = IntArray(2).also { view.getLocationInWindow(it) }
            // Gives the child's top relative to the list; the bottom and the centre assume the
            // item and list heights from the shared dimension resources.
            val itemTop = childLocation[1] - recyclerLocation[1]
            val itemBottom = itemTop + itemHeight
            val recyclerCenter = recyclerHeight / 2
            // The range is inclusive. In a 300 px list the centre 150 falls inside an item
            // spanning 120..180. At a boundary, the first matching item in list order that is not
            // already centred gets reported.
            if (recyclerCenter !in itemTop..itemBottom || centeredPosition == i) continue

            onItemCenteredListener?.onItemCentered(i)

            centeredPosition = i
            return
        }
    }

    /** Centres the item at position at once, without reporting it to the listener. */
    fun setSelectedPosition(position: Int) {
        centeredPosition = position
        scrollToPosition(position)
    }

    /** Scrolls smoothly until the item at position is centred, without reporting it. */
    fun scrollToItem(position: Int) {
        centeredPosition = position
        smoothScrollToPosition(position)
    }

    interface OnItemCenteredListener {
        fun onItemCentered(position: Int)
    }
}
