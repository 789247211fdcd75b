/*
 * The listener registered in init checks each downward scroll and pushes a Unit into
 * loadMoreEvents; clearing enabled stops any further events.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Watches a list's scrolling and asks for the next page when the user scrolls down to within
 * [threshold] rows of its end. Once [enabled] is false (no more pages) nothing is asked.
 */
class PagingScrollTracker(
    recycler: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5
) {

    private val loadMoreSubject = PublishSubject.create<Unit>()

    /**
     * hide keeps callers from pushing events themselves.
     */
    val loadMoreEvents: Observable<Unit> = loadMoreSubject.hide()

    var enabled: Boolean = true

    init {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of zero or less means an upward scroll or a layout pass, and neither asks
                // for more.
                if (!enabled || dy <= 0) return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Example: with 50 items and threshold 5, this fires once the last visible
                // position reaches 44, then again on every further downward scroll.
                if (lastVisible >= layoutManager.itemCount - 1 - threshold) {
                    loadMoreSubject.onNext(Unit)
                }
            }
        })
    }
}
