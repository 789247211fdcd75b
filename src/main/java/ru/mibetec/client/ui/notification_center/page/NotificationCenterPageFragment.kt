/*
 * Shows one notification category page as a list with pull-to-refresh and scroll paging, acting as
 * the view of a presenter taken from an injected provider. Adapter callbacks, refresh swipes,
 * paging events and every onResume all forward to the presenter. The presenter drives the page
 * back through the view methods, which update the list, the refresh spinner, snackbars, the empty
 * state, nested scrolling and the paging tracker. presenterProvider must be injected before the
 * presenter is first used.
 */
package ru.mibetec.client.ui.notification_center.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseMvpFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.client.ui.notification_center.databinding.NotificationCenterPageBinding
import ui.PagingScrollTracker
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationCenterListener
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment

class NotificationCenterPageFragment : BaseMvpFragment(), NotificationCenterView {
    companion object {
        /**
         * The arguments store the category's key under "category" and the unread flag under
         * "unreadExists".
         */
        fun newInstance(category: NotificationCategory, unreadNotificationsExist: Boolean) =
            NotificationCenterPageFragment().apply {
                arguments = Bundle().apply {
                    putString("category", category.key)
                    putBoolean("unreadExists", unreadNotificationsExist)
                }
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<NotificationCenterPagePresenter>

    private var pagingTracker: PagingScrollTracker? = null

    /**
     * The presenter is created through presenterProvider only when first accessed.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(NotificationCenterPageBinding::inflate)

    /**
     * The adapter exists before any view does; its lambdas resolve the presenter only when an item
     * event fires.
     */
    private val adapter = NotificationAdapter(
        onClick = { presenter.onItemClick(it) },
        onUsePromocode = { presenter.onUsePromocode(it) },
        onCopyPromocode = { presenter.onCopyPromocode(it) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        binding.refresh.setOnRefreshListener { presenter.refresh() }

        // The tracker reuses the LinearLayoutManager set a few lines above, and the cast depends
        // on that assignment coming first. Each load-more event asks the presenter for the next
        // page.
        pagingTracker = PagingScrollTracker(binding.recycler, binding.recycler.layoutManager as LinearLayoutManager)
        pagingTracker?.loadMoreEvents?.subscribe { presenter.loadNextPage() }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, not just the first, asks the presenter to refresh.
        presenter.onResumeRefresh()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Placeholder visibility goes through the adapter's sorted flag: hiding passes false and
     * showing passes true.
     */
    override fun hidePlaceholders() {
        adapter.setSorted(false)
    }

    override fun submitItems(items: List<ListItem>) {
        adapter.submitItems(items)
    }

    override fun showPlaceholders() {
        adapter.setSorted(true)
    }

    override fun showRefreshing() {
        binding.refresh.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refresh.isRefreshing = false
    }

    override fun showSuccess(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showError(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showDetails(id: Long) {
        NotificationDetailsFragment.create(this, "NotificationDetailsFragment", id)
    }

    /**
     * The hosting activity must implement NotificationCenterListener, otherwise this cast throws
     * ClassCastException.
     */
    override fun openPromocode(type: OrderFormType?, promocode: String) {
        (requireActivity() as NotificationCenterListener).openOrderForm(type, promocode)
    }

    override fun setEmptyText(text: String) {
        binding.emptyText.text = text
    }

    override fun showEmptyState() {
        binding.emptyContainer.show()
    }

    override fun hideEmptyState() {
        binding.emptyContainer.gone()
    }

    override fun enableNestedScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun disableNestedScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    /**
     * The safe call makes this a no-op if the view, and with it the tracker, has not been created
     * yet.
     */
    override fun disableTracking() {
        pagingTracker?.enabled = false
    }
}
