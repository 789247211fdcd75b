/*
 * Drives the orders list screen, which has three tabs whose positions map to page types through
 * pageTabs. onFirstViewAttach sets up the title, tabs, pager and holiday icon, then selects the
 * initial page. After that, the view reports tab, page, search and load events back to the
 * presenter. Two fields carry state between these calls: currentPageType and hasOrders. Search is
 * shown only while the COMPLETED page is current and onOrdersLoaded has seen a non-empty list. The
 * buyout view follows whether the ACTIVE page is visible and also needs the server config flag.
 */
package ru.mibetec.client.ui.orders_list.orders

import app.ui.injection.OrderScreenFactory
import com.zenberel.delivery.client.R
import holidays.HolidayIconController
import localization.StringProvider
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday

@InjectViewState
class OrdersListPresenter(
    private val coordinator: OrderScreenFactory.PromoCallbacks,
    private val initialPageType: OrderPageType,
    private val configProvider: AppConfigRepository,
    private val strings: StringProvider,
    private val holidayProvider: HolidayIconController,
) : BaseMoxyPresenter<OrdersListView>() {

    /**
     * Set only by onOrdersLoaded and false until then, so search stays hidden before the first
     * load.
     */
    private var hasOrders = false

    /**
     * Starts as ACTIVE until onFirstViewAttach or onTabSelected replaces it.
     */
    private var currentPageType: OrderPageType = OrderPageType.ACTIVE

    /**
     * linkedMapOf keeps insertion order, so position 0 is ACTIVE, 1 is COMPLETED and 2 is
     * RECIPIENT_POINTS. Every index lookup below through toList depends on this order.
     */
    private val pageTabs = linkedMapOf(
        OrderPageType.ACTIVE to strings.getString(R.string.orders_list_tab_active),
        OrderPageType.COMPLETED to strings.getString(R.string.orders_list_tab_history),
        OrderPageType.RECIPIENT_POINTS to strings.getString(R.string.orders_list_tab_incoming),
    )

    fun onPageHidden(pageType: OrderPageType) {
        // App bar handling applies only to the page matching the selected tab. Hiding another page
        // leaves the app bar alone.
        if (pageType == currentPageType) {
            viewState.collapseAppBarLocked()
        }
        // The buyout view belongs to the ACTIVE page, so it goes away whenever that page is
        // hidden, regardless of the selected tab.
        if (pageType == OrderPageType.ACTIVE) {
            viewState.hideBuyoutOrderView()
        }
    }

    fun onPageShown(pageType: OrderPageType) {
        if (pageType == currentPageType) {
            viewState.clearAppBarDragCallback()
        }
        // Needs both the ACTIVE page and the server-side flag. If the flag is off, nothing is
        // shown or hidden here.
        if (pageType == OrderPageType.ACTIVE &&
            configProvider.getServerLocal().isBuyoutAllowed
        ) {
            viewState.showBuyoutOrderView()
        }
    }

    fun updateSelectedTab() {
        // indexOfFirst would give -1 if currentPageType were not a key, and that value would be
        // passed on unchanged.
        val currentTabIndex = pageTabs.toList().indexOfFirst { it.first == currentPageType }
        viewState.setCurrentPage(currentTabIndex)
    }

    fun onTabSelected(pos: Int) {
        // pos must be 0..2; any other value throws IndexOutOfBoundsException from the list lookup.
        currentPageType = pageTabs.toList()[pos].first
        viewState.highlightTab(pos)
        when (currentPageType) {
            OrderPageType.ACTIVE -> viewState.hideSearch()
            // History search appears only after a non-empty load. Before that, this branch does
            // nothing and leaves search as it was.
            OrderPageType.COMPLETED -> if (hasOrders) viewState.showSearch()
            OrderPageType.RECIPIENT_POINTS -> viewState.hideSearch()
        }
    }

    fun getPageTitle(position: Int) = pageTabs.toList()[position].second

    fun getPageType(position: Int) = pageTabs.toList()[position].first

    @Suppress("MagicNumber", "ReturnCount")
    fun onSearchQueryChanged(query: String) {
        // Queries of one or two characters are ignored. For example, "ab" returns early, "" clears
        // the filter and "abc" is applied. "   " is applied too, but it hides the clear button
        // because it is blank.
        if (query.length <= 2 && query.isNotEmpty()) return
        viewState.applySearchQuery(query)
        if (query.isNotBlank()) viewState.showClearSearch() else viewState.hideClearSearch()
    }

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(R.string.orders_list_title))
        viewState.setSubtitle(strings.getString(R.string.orders_list_subtitle))
        viewState.showTabs()
        viewState.showNoInternet()
        viewState.setupPager()

        // Only NEW_YEAR and DIWALI add an icon; any other holiday or none adds nothing.
        when (holidayProvider.getCurrentHoliday()) {
            Holiday.NEW_YEAR -> {
                viewState.showBuyoutOrderIcon()
            }
            Holiday.DIWALI -> {
                viewState.showCreateOrderIcon()
            }
            else -> {}
        }

        // Moves to the page the fragment was opened with. If the page is not found, the ACTIVE
        // default stays and no tab is highlighted.
        val currentTabIndex = pageTabs.toList().indexOfFirst { it.first == initialPageType }
        if (currentTabIndex != -1) {
            currentPageType = pageTabs.toList()[currentTabIndex].first
            viewState.highlightTab(currentTabIndex)
        }

        // On a fresh attach hasOrders is usually still false, so search starts hidden until
        // onOrdersLoaded turns it on.
        if (currentPageType == OrderPageType.COMPLETED && hasOrders) {
            viewState.showSearch()
        } else {
            viewState.hideSearch()
        }
    }

    fun notifyCoordinator() {
        coordinator.onPromoShown()
    }

    fun onSearchCleared() {
        viewState.clearSearchText()
        // Sends the empty query straight to the view, skipping the length check in
        // onSearchQueryChanged.
        viewState.applySearchQuery("")
    }

    fun getPageCount(): Int = pageTabs.size

    fun onOrdersLoaded(orders: List<*>) {
        // This method only turns search on; hiding happens on tab change or first attach.
        hasOrders = orders.isNotEmpty()
        if (hasOrders && currentPageType == OrderPageType.COMPLETED) {
            viewState.showSearch()
        }
    }
}
