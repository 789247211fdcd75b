/*
 * Shows one page of the orders list as a Moxy view that its presenter drives through the
 * OrdersListView callbacks. Those callbacks toggle the swipe-refresh spinner, the empty-state
 * panel and its action captions, loading rows at the top and bottom of the adapter, the scroll-up
 * button and a child DaltaTraFragment. onViewCreated connects the adapter, the pull-to-refresh
 * listener, the PagingScrollTracker and the click and scroll listeners back to the presenter, so
 * callbacks that touch the adapter work only after it runs. onResume asks the presenter to refresh
 * each time the page returns to the foreground.
 */
package ru.mibetec.client.ui.orders_list.page.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.properties.Delegates
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.dpToPxInt
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersPageBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.order.OrderListAdapter
import ru.mibetec.ui.volume_discount.DaltaTraFragment
import ui.PagingScrollTracker

class OrdersPageFragment: BaseMoxyFragment<OrdersPagePresenter>(), OrdersListView {

    companion object {
        /**
         * Stores the page type as a serializable argument under the key "pageType".
         * OrdersPagePresenterFactory reads it back through requireArguments(), so a fragment built
         * without this method fails when its presenter is created.
         */
        fun create(pageType: OrderPageType): OrdersPageFragment {
            val f = OrdersPageFragment()
            val args = Bundle()
            args.putSerializable("pageType", pageType)

            f.arguments = args

            return f
        }
    }

    /**
     * Moxy creates the presenter from presenterProvider and keeps it across configuration changes,
     * so it can outlive this view instance.
     */
    override val presenter: OrdersPagePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onViewCreated. Reading it earlier, for example from showLoadingTop or setItems,
     * throws IllegalStateException.
     */
    private var adapter: OrderListAdapter by Delegates.notNull()

    private val binding by viewBinding(FragmentOrdersPageBinding::inflate)

    /**
     * Stays null until onViewCreated, so disablePagination and onLoadingFinished do nothing before
     * then.
     */
    private var paginator: PagingScrollTracker? = null


    override fun startRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun hideEmpty() {
        binding.emptyContainer.gone()
    }

    override fun showEmpty() {
        binding.emptyContainer.show()
    }

    override fun showLoadingTop() {
        adapter.setTopVisible(true)
    }

    override fun showLoadingMore() {
        // Saves the layout manager state before the bottom loading row is added and restores it
        // afterwards, so the list keeps its scroll position instead of jumping when the adapter
        // changes. let runs even when the saved state is null.
        binding.recycler.layoutManager?.onSaveInstanceState().let { state ->
            adapter.setBottomVisible(true)
            binding.recycler.layoutManager?.onRestoreInstanceState(state)
        }
    }

    override fun hideLoadingTop() {
        adapter.setTopVisible(false)
    }

    override fun hideLoadingMore() {
        adapter.setBottomVisible(false)
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    override fun setItems(items: List<Any>) {
        // Only AdapterItem elements reach the adapter, and any other element type is dropped. The
        // scroll state is saved and restored around the update in the same way as in
        // showLoadingMore.
        binding.recycler.layoutManager?.onSaveInstanceState().let { state ->
            adapter.setItems(items.filterIsInstance<AdapterItem>())
            binding.recycler.layoutManager?.onRestoreInstanceState(state)
        }
    }

    override fun scrollUp() {
        binding.recycler.scrollToPosition(0)
    }

    override fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun setEmptyCaptionText(text: String) {
        binding.emptyTitle.text = text
    }

    override fun setCreateOrderActionText(text: String) {
        binding.createOrderSubtitle.text = text
    }

    override fun setDonateActionVisible(visible: Boolean) {
        binding.donateContainer.setVisible(visible)
    }

    /**
     * Sets the tracker's enabled flag to false, and onLoadingFinished sets it back to true.
     */
    fun disablePagination() {
        paginator?.enabled = false
    }

    override fun onLoadingFinished() {
        paginator?.enabled = true
    }

    override fun stopScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun startScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    /**
     * Bound as the pull-to-refresh listener in onViewCreated. It calls refreshOrders, while
     * onResume calls onRefresh.
     */
    private fun onRefresh() {
        presenter.refreshOrders()
    }

    override fun setCreateBuyoutOrderActionTitle(text: String) {
        binding.createBuyoutOrderTitle.text = text
    }

    override fun hideEmptyActions() {
        binding.emptyActionsScrollView.gone()
    }

    override fun showEmptyActions() {
        binding.emptyActionsScrollView.show()
    }

    override fun setNewYearMode() {
        binding.createOrderIcon.setImageResource(R.drawable.create_order_error)
        binding.createBuyoutOrderIcon.setImageResource(R.drawable.buyout_order_error)
    }

    override fun showDiwaliMode() {
        binding.createOrderIcon.setImageResource(R.drawable.create_order_placeholder)
        binding.createBuyoutOrderIcon.setImageResource(R.drawable.buyout_order_placeholder)
    }

    /**
     * Builds a dialog with a single horizontal row that holds one button per PageLinkOption in
     * items. Other element types are ignored, and an empty list still shows the dialog with no
     * buttons.
     */
    override fun showDonationUriSelectionDialog(items: List<Any>) {
        val options = items.filterIsInstance<PageLinkOption>()
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, 8.dpToPxInt, 0, 24.dpToPxInt)
        }

        var index = 0
        val count = options.size
        // The dialog is created before the buttons so that each click listener can capture it and
        // dismiss it once the presenter has handled the choice.
        val dialog = BottomPanelAlertDialog(
            context = requireContext(),
            message = AlertMessage(positiveOption = null),
            customView = layout,
            16
        )

        for (option in options) {
            val button =
                Button(ContextThemeWrapper(requireContext(), R.style.OrderOptionButton), null, R.style.OrderOptionButton).apply {
                    setPaddings(left = 16.dpToPxInt, right = 16.dpToPxInt)
                    setText(option.name)
                    setOnClickListener { handleOptionClick(option, dialog) }
                }
            // A width of 0 with weight 1 splits the row equally among the buttons.
            layout.addView(
                button,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            )

            // Adds a 16dp spacer between neighbouring buttons but none after the last. With three
            // options the row holds button, space, button, space, button.
            if (index != count - 1)
                layout.addView(Space(requireContext()), 16.dpToPxInt, 0)
            index++
        }

        dialog.show()
    }

    override fun showDaltaTra() {
        // This guard keeps repeated calls from stacking several DaltaTraFragment instances
        // in the same container.
        if (childFragmentManager.findFragmentById(R.id.daltaTraContainer) == null) {
            // commitNow applies the transaction immediately, so a following findFragmentById
            // already sees the added fragment, and the guard also holds for back-to-back calls.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.daltaTraContainer,
                    DaltaTraFragment.newInstance(),
                    null
                )
                .commitNow()
        }
    }

    override fun hideDaltaTra() {
        // Does nothing when the container holds no fragment.
        childFragmentManager.findFragmentById(R.id.daltaTraContainer)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    override fun hideBuyoutAction() {
        binding.createBuyoutOrderContainer.gone()
    }

    override fun showScrollUpButton() {
        binding.scrollUpButton.fadeIn(false)
    }

    override fun hideScrollUpButton() {
        binding.scrollUpButton.fadeOut(false)
    }

    override fun setCreateOrderActionTitle(text: String) {
        binding.createOrderTitle.text = text
    }

    override fun setCreateBuyoutOrderActionText(text: String) {
        binding.createBuyoutOrderSubtitle.text = text
    }

    override fun setDonateActionText(text: String) {
        binding.donateSubtitle.text = text
    }

    override fun setDonateActionTitle(text: String) {
        binding.donateTitle.text = text
    }


    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        return binding.root
    }

    /**
     * Asks the presenter to refresh on every resume, including the first one after the fragment is
     * created.
     */
    override fun onResume() {
        super.onResume()
        presenter.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order IDs arrive wrapped, and the presenter receives only their value.
        adapter = OrderListAdapter(
            onOrderClick = { presenter.onActiveOrderTapped(it.value) },
            onOrderMenuClick = { presenter.openOrderById(it.value) },
            onRateClick = { orderId, rating -> presenter.onOrderRated(orderId.value, rating) },
            fragmentManager = childFragmentManager
        )
        // For stable IDs to work, the adapter's getItemId must return a unique, unchanging ID for
        // each item.
        adapter.setHasStableIds(true)

        // Init recycler
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)

        // Init paginator
        paginator =
            PagingScrollTracker(binding.recycler, binding.recycler.layoutManager as LinearLayoutManager)
        // Each load-more event from the tracker asks the presenter for the next page. The value
        // returned by subscribe is not kept.
        paginator?.loadMoreEvents?.subscribe {
            presenter.loadMoreOrders()
        }

        binding.donateContainer.setOnSafeClickListener { presenter.showLinkOptions() }
        binding.createOrderContainer.setOnSafeClickListener { presenter.onNewOrderClick() }
        binding.createBuyoutOrderContainer.setOnSafeClickListener { presenter.onCloseClick() }
        binding.scrollUpButton.setOnClickListener(::onScrollUpClicked)
        binding.recycler.setOnScrollChangeListener(::onScrollChanged)

        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 42 reloads the orders. Other codes and
        // cancelled results go no further than super.
        if (resultCode == Activity.RESULT_OK && requestCode == 42) {
            presenter.reloadOrders()
        }
    }

    private fun onScrollUpClicked(v: View) {
        presenter.onScrollUpClick()
    }

    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The listener's own arguments are ignored. The presenter receives the recycler's height
        // and its current vertical scroll offset, both in pixels.
        presenter.onScrolled(binding.recycler.height, binding.recycler.computeVerticalScrollOffset())
    }

    /**
     * Passes the option to the presenter first and then dismisses the dialog with animation. The
     * presenter's result is returned.
     */
    private fun handleOptionClick(option: PageLinkOption, dialog: BottomPanelAlertDialog) =
        presenter.onOptionSelected(option).also { dialog.dismissWithAnimation(true) }

    /**
     * Public, unlike the view callbacks, and forwards the query to the presenter unchanged.
     */
    fun onSearchQueryChanged(query: String) {
        presenter.onSearchQueryChanged(query)
    }

    /**
     * Public and forwards the position to the presenter unchanged as the list offset.
     */
    fun onPositionChanged(position: Int) {
        presenter.setListOffset(position)
    }
}
