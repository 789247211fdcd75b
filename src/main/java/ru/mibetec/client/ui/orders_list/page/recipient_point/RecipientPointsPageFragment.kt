/*
 * Hosts a swipe-to-refresh RecyclerView list as a Moxy MVP view: user actions (pull to refresh,
 * item taps, the scroll-up button, scroll movement, settled scroll position and load-more signals)
 * are forwarded to a presenter, which drives the screen back through the view callbacks. The
 * presenter is built lazily from an injected Provider, so injection has to finish before the
 * presenter is first touched. The adapter is a field, so it outlives each view, while the binding
 * and the paging tracker are tied to the current view.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.mibetec.client.ui.orders_list.databinding.FragmentRecipientPointsPageBinding
import base.BaseMvpFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.ui.injection.ViewIdResources
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.client.ui.orders_list.page.list.recipient_point.RecipientPointAdapter
import ui.PagingScrollTracker

class RecipientPointsPageFragment : BaseMvpFragment(), RecipientPointsPageView {

    companion object Factory {
        fun create(): RecipientPointsPageFragment = RecipientPointsPageFragment()
    }

    /**
     * Null until onViewCreated builds it, so an early stopLoadMore call does nothing through the
     * safe call.
     */
    private var pagingHelper: PagingScrollTracker? = null

    @Inject
    lateinit var presenterProvider: Provider<RecipientPointsPagePresenter>
    private val binding: FragmentRecipientPointsPageBinding by viewBinding(FragmentRecipientPointsPageBinding::inflate)
    /**
     * Resolved on first access, so a click or lifecycle call before presenterProvider is injected
     * would hit an uninitialised lateinit and throw.
     */
    private val presenter: RecipientPointsPagePresenter by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * Clicks hand the presenter the raw value of the row's id rather than the wrapper.
     */
    private val adapter =
        RecipientPointAdapter { id ->
            presenter.onRecipientPointClicked(id.value)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout = binding.root

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the presenter is told each time the page
        // comes back to the screen.
        presenter.onPageShown()
    }

    override fun showError(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun showEmptyView() {
        binding.emptyContainer.show()
    }

    override fun hideEmptyView() {
        binding.emptyContainer.gone()
    }

    override fun setEmptyText(text: String) {
        binding.emptyText.text = text
    }

    override fun showScrollUpButton() {
        binding.scrollUpButton.fadeIn(force = false)
    }

    override fun hideScrollUpButton() {
        binding.scrollUpButton.fadeOut(force = false)
    }

    /**
     * The loading indicator is the adapter's header row, so it scrolls with the list instead of
     * overlaying it.
     */
    override fun showLoadingIndicator() {
        adapter.setHeaderVisible(true)
    }

    override fun hideLoadingIndicator() {
        adapter.setHeaderVisible(false)
    }

    override fun hideLoadingFooter() {
        adapter.setFooterVisible(false)
    }

    override fun showLoadingFooter() {
        adapter.setFooterVisible(true)
    }

    override fun stopLoadMore() {
        // Switches the tracker off for the current view; nothing in this class turns it back on.
        pagingHelper?.enabled = false
    }

    override fun disableNestedScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun enableNestedScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun hideChildFragment() {
        // Only the fragment in the child container is removed; when none is there, nothing
        // happens, and commit applies the removal asynchronously.
        val fragment =
            childFragmentManager.findFragmentById(ViewIdResources.childContainer)
        fragment?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun showListContent() {
        binding.recycler.show()
    }

    override fun scrollToTop() {
        // Jumps to the first row at once, without a smooth-scroll animation.
        binding.recycler.scrollToPosition(0)
    }

    override fun showItems(items: List<AdapterItem>) {
        // Keep the scroll position while the list content is replaced
        val recyclerViewState = binding.recycler.layoutManager?.onSaveInstanceState()
        adapter.submitItems(items)
        binding.recycler.layoutManager?.onRestoreInstanceState(recyclerViewState)
    }

    fun updateScrollOffset(scrollOffset: Int) {
        // Public entry point that stores the given offset as the presenter's prefetch threshold.
        presenter.prefetchThreshold = scrollOffset
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter survives view recreation, so on a later view the flag is already set; the
        // guard avoids setting it again, which RecyclerView rejects once the adapter has
        // observers.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        // Built after the layout manager is assigned, because the cast relies on it being a
        // LinearLayoutManager.
        pagingHelper =
            PagingScrollTracker(
                recycler = binding.recycler,
                layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            )

        // Each load-more event only asks the presenter, which decides whether another page is
        // actually fetched.
        pagingHelper?.loadMoreEvents?.subscribe {
            presenter.loadMoreIfNeeded()
        }

        binding.scrollUpButton.setOnClickListener {
            presenter.onScrollUpClicked()
        }

        // Fires on every scroll change and sends the list's visible height together with the
        // current vertical offset.
        binding.recycler.setOnScrollChangeListener { _, _, _, _, _ ->
            presenter.onScrolled(
                binding.recycler.height,
                binding.recycler.computeVerticalScrollOffset()
            )
        }

        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The position is reported only once scrolling settles, not on every frame of
                // movement.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // With no items, findFirstVisibleItemPosition returns NO_POSITION (-1), which
                    // also takes this branch. Only a list whose first visible row is the first item
                    // goes to the other branch.
                    if (layoutManager.findFirstVisibleItemPosition() != 0) {
                        presenter.onListScrolledAway()
                    } else {
                        presenter.onListAtTop()
                    }
                }
            }
        })
    }
}
