/*
 * Drives one page of the orders list, either active or completed, chosen by `type`. It fetches
 * orders from `OrderRepository` as RxJava streams and turns each `Order` into an `OrderItem` row
 * through `createOrderItem`. It then pushes rows, progress indicators and empty states to the Moxy
 * view state. `onFirstViewAttach` sets the static texts and opens a long-lived updates stream,
 * while `loadOrders` does first-page and next-page fetches. The `orders` list, `searchQuery` and
 * the `pageLoaded`, `endReached`, `loaded` and `loadInProgress` flags are shared between these
 * paths and the tap, refresh and scroll handlers.
 */
package ru.mibetec.client.ui.orders_list.page.order

import ru.mibetec.base.ui.adapter.AdapterItem
import android.annotation.SuppressLint
import android.net.Uri
import currency.CurrencyFormatProvider
import holidays.HolidayIconController
import io.reactivex.disposables.Disposable
import java.util.Locale
import localization.StringProvider
import app.logging.LogFacade
import maintenance.MaintenanceProvider
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import app.phone.CountryProvider2
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem
import ru.mibetec.client.ui.orders_list.page.list.DaltaTraItem
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ActiveOrderTappedEvent
import ru.mibetec.model.analytics.events.DonationCountryChosenEvent
import ru.mibetec.model.analytics.events.DonationTappedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import schedulers.SchedulerProvider
import app.ui.injection.OrderScreenFactory
import app.ui.injection.StringResources

class OrdersPagePresenter(
    private val coordinator: OrderScreenFactory.OrderActionCallbacks,
    private val configProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val ordersProvider: OrderRepository,
    private val strings: StringProvider,
    private val type: OrderPageType,
    private val listener: OrderPageListener,
    private val dateFormatter: DateFormatter2,
    private val phoneFormatProvider: CountryProvider2,
    private val maintenanceProvider: MaintenanceProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository,
    private val holidayProvider: HolidayIconController
) : BaseMoxyPresenter<OrdersListView>() {
    /**
     * Orders behind the rows now shown. Each successful load or update replaces the whole list
     * with the data it received, and the tap handlers search it by `orderId`.
     */
    private val orders: MutableList<Order> = mutableListOf()
    /**
     * Query of the last successful load; null means no filter. `onSearchQueryChanged` compares
     * against it to skip a repeated query, and `loadMoreOrders` reuses it for the next page.
     */
    private var searchQuery: String? = null
    /**
     * True while the empty state is displayed. `showEmptyState` sets it and showing orders clears
     * it, and `onRefresh` uses it to tell the listener which state is visible.
     */
    private var loaded: Boolean = false
    /**
     * Set after the first non-empty page. While false, `loadOrders` requests from the beginning
     * instead of the next page.
     */
    private var pageLoaded: Boolean = false
    /**
     * Kept so that `onSearchQueryChanged` can dispose an in-flight load before starting one for a
     * new query.
     */
    private var loadSubscription: Disposable? = null
    private var updatesSubscription: Disposable? = null
    /**
     * Brackets a running `loadOrders` call; `refreshOrders` and `onRefresh` do not start another
     * load while it is true.
     */
    private var loadInProgress: Boolean = false
    /**
     * Set when a load returns no orders, which stops `loadMoreOrders` from requesting further
     * pages until a non-empty result clears it.
     */
    private var endReached: Boolean = false

    /**
     * Added to the last visible position in `onScrolled` before comparing.
     */
    private var listOffset = 0

    /**
     * Orders addresses by `visitedDateTime` ascending; `compareValues` places null times before
     * any non-null time.
     */
    class OrderDateComparator : Comparator<OrderAddress> {
        override fun compare(a: OrderAddress, b: OrderAddress): Int {
            return compareValues(a.visitedDateTime, b.visitedDateTime)
        }
    }

    /**
     * Builds the list row for one order, or returns null for an invalid order so that callers drop
     * it through `mapNotNull` or `filterNotNull`. The row previews two addresses: a status address
     * and a courier address.
     */
    private fun createOrderItem(order: Order): AdapterItem? {
        if (!order.isValid()) {
            LogFacade.error { "Invalid order. Skipping" }
            return null
        } else {
            // The most recently completed address: completed stops sorted by completedAt
            // ascending, last one taken; null when none is completed.
            val lastCompletedAddress = order.addresses
                .filter { it.isVisited }
                .sortedWith(OrderDateComparator())
                .lastOrNull()
            // For an order that is not completed, this is the visited address with the latest
            // `visitedDateTime`. Completed orders, and orders with no visited address, fall back
            // to the first address. Example: A visited at 10:00, B visited at 11:00, C not
            // visited, status ACTIVE gives B.
            val statusAddress =
                lastCompletedAddress.takeIf { order.status != Order.Status.COMPLETED }
                    ?: order.addresses[0]
            // Among the unvisited addresses other than the status address, prefers one whose
            // execution has started, otherwise the first one. If none remain, it falls back to the
            // second address, which is null for a single-address order. In the example above this
            // gives C.
            val courierAddress = order.addresses
                .asSequence()
                .minus(statusAddress)
                .filterNot { it.isVisited }
                .let { active ->
                    active.firstOrNull { it.isExecutionStarted } ?: active.firstOrNull()
                }
                ?: order.addresses.elementAtOrNull(1)
            val orderId = order.id
            val courierAddressOnTheWay =
                courierAddress?.takeIf { !it.isVisited && it.isExecutionStarted }
            // The displayed status becomes COURIER_IS_ON_HIS_WAY whenever the courier address is
            // unvisited and its execution has started, whatever the stored status.
            val status = if (courierAddressOnTheWay != null) {
                Order.Status.COURIER_IS_ON_HIS_WAY
            } else {
                order.status
            }
            // Falls back to the current region when the order's region is unknown. That region's
            // time zone is used for all the date and time formatting below.
            val orderRegion = regionsProvider.findRegion(order.regionId)
                ?: regionsProvider.currentRegion
            val orderTimeZone = orderRegion.dateTimeZone
            val price = currencyFormatProvider.currencyFormatUtils.formatMoney(order.payment)
            val name = strings.formatNamed(
                StringResources.orderNumber,
                mapOf("number" to order.name.toString())
            )
            // Status text precedence: courier arrival time first, then the suspended-until time,
            // then a text chosen by status. A courier assignment with a null `dateTime` yields
            // null here and falls through to the next source.
            val order_status_text = order.courierAssigment?.let {
                it.dateTime?.let { arrivingDate ->
                    val daysBetweenNow = Days.daysBetween(
                        DateTime.now(orderTimeZone).toLocalDate(),
                        arrivingDate.withZone(orderTimeZone).toLocalDate()
                    ).days.takeIf { it != 0 }
                    // `daysBetweenNow` is null when the arrival falls on today in the order's
                    // zone. In that case the day part is empty and the text carries only the time;
                    // the later `trim` removes the leftover space.
                    val shortDate = daysBetweenNow?.let {
                        dateFormatter.format(DateFormatter.Format.DATE_SMART, arrivingDate, orderTimeZone)
                    }.orEmpty()
                    val time =
                        DateFormatter.getInstance().formatTime(arrivingDate, orderTimeZone)
                    // The day-and-time text is lowercased with the default locale and trimmed,
                    // then embedded into the courier-arrival string.
                    strings.formatNamed(
                        StringResources.courierArrivalDayTime,
                        mapOf("day" to shortDate, "time" to time)
                    ).lowercase(Locale.getDefault())
                        .trim()
                        .let { datetime ->
                            strings.formatNamed(
                                StringResources.courierArrival,
                                mapOf("datetime" to datetime)

                            )
                        }
                }
            }
                ?: order.suspendedUntil?.let { time ->
                    val datetimeString = dateFormatter.format(
                        DateFormatter.Format.DATE_TIME_MEDIUM,
                        time,
                        orderTimeZone,
                    )
                        .lowercase(Locale.getDefault())
                    strings.formatNamed(
                        StringResources.suspendedUntil,
                        mapOf(
                            "time" to datetimeString
                        )
                    )
                }
                ?: when (status) {
                    Order.Status.ACTIVE -> strings.getString(StringResources.statusActive)
                    Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(
                        StringResources.statusCourierOnTheWay
                    )

                    // An order without `finishedAt` gets an empty date, and `trim` drops the space
                    // the placeholder would have separated.
                    Order.Status.COMPLETED -> {
                        val dateString = order.finishedAt?.let {
                            dateFormatter.formatDate(
                                DateFormatter.Format.DATE_MEDIUM,
                                it,
                                orderTimeZone
                            )
                        }.orEmpty()

                        strings.formatNamed(StringResources.statusCompleted, mapOf("date" to dateString)).trim()
                    }

                    Order.Status.AVAILABLE -> strings.getString(StringResources.statusAvailable)
                    Order.Status.NEW -> strings.getString(StringResources.statusNew)
                    Order.Status.REACTIVATED -> strings.getString(StringResources.statusReactivated)
                    Order.Status.DELAYED -> strings.getString(StringResources.statusDelayed)
                    Order.Status.PLANNED -> strings.getString(StringResources.statusPlanned)
                    Order.Status.CANCELED -> strings.getString(StringResources.statusCanceled)
                    Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(StringResources.statusSuspendedOrderPlanned)
                }

            // The return badge text is present only while a return is in progress, otherwise it is
            // null.
            val returnToOrderText = strings.getString(StringResources.returnInProgress)
                .takeIf { order.isReturnInProgress }

            // Requires the status address to have a non-null `address`; the `!!` throws otherwise.
            val firstAddress = statusAddress.address!!
            val secondAddress = courierAddress?.address

            // A FILLED dot marks a visited address and an OUTLINED dot an unvisited one. The
            // second dot is NONE when there is no courier address.
            val firstDot = if (statusAddress.isVisited)
                OrderItem.DotType.FILLED
            else
                OrderItem.DotType.OUTLINED

            val secondDot = if (courierAddress != null)
                if (courierAddress.isVisited)
                    OrderItem.DotType.FILLED
                else
                    OrderItem.DotType.OUTLINED
            else
                OrderItem.DotType.NONE

            // Shows "courier at address" when an arrival with a waiting fee is recorded and the
            // address is still unvisited. Otherwise it shows the delivery window when both bounds
            // exist. The `takeIf` drops either result for completed and canceled orders.
            val firstWindow =
                if (statusAddress.waitingFee?.arrivalDateTime != null && !statusAddress.isVisited) {
                    LabeledText(
                        strings.getString(StringResources.courierAtAddress),
                        "",
                        separateWithDoubleColon = false
                    )
                } else {
                    if (statusAddress.deliveryFrom != null && statusAddress.deliveryTo != null) {
                        // The label is formatted with a single space as its time and then trimmed,
                        // leaving only the label words.
                        val label =
                            strings.formatNamed(StringResources.timeWindowLabel, mapOf("time" to " ")).trim()
                        val from = dateFormatter.formatTime(
                            statusAddress.deliveryFrom!!,
                            orderTimeZone,
                        )
                        val to = dateFormatter.formatTime(
                            statusAddress.deliveryTo!!,
                            orderTimeZone,
                        )
                        val value =
                            strings.formatNamed(
                                StringResources.timeWindowRange,
                                mapOf("from" to from, "to" to to)
                            )
                        LabeledText(label, value, separateWithDoubleColon = false)
                    } else {
                        null
                    }
                }
                    .takeIf { order.status != Order.Status.COMPLETED && order.status != Order.Status.CANCELED }

            // Follows the same rules for the courier address, but without the completed or
            // canceled suppression applied to the first window.
            val secondWindow =
                if (courierAddress?.waitingFee?.arrivalDateTime != null && !courierAddress.isVisited) {
                    LabeledText(
                        strings.getString(StringResources.courierAtAddress),
                        "",
                        separateWithDoubleColon = false
                    )
                } else {
                    if (courierAddress?.deliveryFrom != null && courierAddress.deliveryTo != null) {
                        val label =
                            strings.formatNamed(StringResources.timeWindowLabel, mapOf("time" to " ")).trim()
                        val from = dateFormatter.formatTime(
                            courierAddress.deliveryFrom!!,
                            orderTimeZone,
                        )
                        val to = dateFormatter.formatTime(
                            courierAddress.deliveryTo!!,
                            orderTimeZone,
                        )
                        val value =
                            strings.formatNamed(
                                StringResources.timeWindowRange,
                                mapOf("from" to from, "to" to to)
                            )
                        LabeledText(label, value, separateWithDoubleColon = false)
                    } else {
                        null
                    }
                }
            // Count of visited stops hidden before the preview: visited count minus one. It is
            // zero for two-address orders and for orders where every address is visited. Example:
            // 5 addresses with 3 visited gives 2, shown as "+2".
            val hiddenStopsCount = if (order.addresses.size == 2) {
                0
            } else {
                if (order.addresses.count { it.isVisited } != order.addresses.size) {
                    order.addresses.count { it.isVisited }
                        .minus(1)
                } else {
                    0
                }
            }
            val hiddenStopsLabel = hiddenStopsCount.takeIf { it > 0 }
                ?.let {
                    "+$it"
                }

            // Count of stops hidden after the preview. With every address visited or none visited
            // it is size minus 2; otherwise it is the unvisited count minus one. Examples: 5
            // addresses with 3 visited gives 1; 5 with none visited gives 3.
            val notCompletedHiddenStopsCount = if (order.addresses.size == 2) {
                0
            } else {
                if (order.addresses.count { it.isVisited } == order.addresses.size) {
                    order.addresses.size - 2
                } else {
                    if (order.addresses.count { !it.isVisited } != order.addresses.size) {
                        order.addresses.count { !it.isVisited }
                            .minus(1)
                    } else {
                        order.addresses.size - 2
                    }
                }
            }
            val notCompletedHiddenStopsLabel = notCompletedHiddenStopsCount.takeIf { it > 0 }
                ?.let {
                    "+$it"
                }

            // The rating is shown only when one exists and the order is either still rateable or
            // has a positive rating.
            val showRating = order.rating != null && (order.isRateable || order.rating!! > 0)
            val rateOrderText = strings.getString(StringResources.rateOrder).takeIf {
                order.isRateable
            }
            // -1 stands for "no rating" in the row.
            val ratingValue = order.rating ?: -1
            // Stars are clickable only when the order is rateable and has not been rated yet.
            val isRateable = order.isRateable && order.rating == null

            // The missing visit confirmation is checked before the missing payment confirmation.
            // Either hint is kept only for a visited status address on an order not displayed as
            // COMPLETED.
            val firstAddressUncompletedHint: String? = when {
                !statusAddress.visitConfirmation.isConfirmed -> strings.getString(StringResources.visitNotConfirmedHint)
                !statusAddress.paymentConfirmation.isConfirmed -> strings.getString(StringResources.paymentNotConfirmedHint)
                else -> null
            }?.takeIf { statusAddress.isVisited && status != Order.Status.COMPLETED }
            val hasUnreadMessage = order.unreadMessagesCount > 0

            return OrderItem(
                orderId = orderId,
                price = price,
                number = name,
                status = status,
                statusText = order_status_text,
                returnBadgeText = returnToOrderText,
                firstAddress = firstAddress,
                secondAddress = secondAddress,
                firstDotType = firstDot,
                secondDotType = secondDot,
                firstAddressEta = firstWindow,
                secondAddressEta = secondWindow,
                recipientLabel = null,
                prevPointsCountText = hiddenStopsLabel,
                nextPointsCountText = notCompletedHiddenStopsLabel,
                shouldShowRating = showRating,
                rateLabelText = rateOrderText,
                ratingStars = ratingValue,
                isRatingClickable = isRateable,
                courierInstructionText = firstAddressUncompletedHint,
                shouldShowNotificaitonIndicator = hasUnreadMessage
            )
        }
    }

    /**
     * True when donations are enabled and at least one donation URL is configured. It gates the
     * donate banner in `onFirstViewAttach`.
     */
    private fun hasHelpLinks(): Boolean {
        val clientConfig = configProvider.clientLocal
        return clientConfig.isDonationsEnabled() &&
                (clientConfig.donationForTurkeyUrl != null ||
                        clientConfig.donationForSyriaUrl != null)
    }

    /**
     * Formats string resource and replaces "{flag}" placeholder with flag emoji,
     * joining the emoji to the previous word with a non-breaking space.
     */
    private fun formatWithFlag(stringResId: Int, flagEmoji: String): String {
        var resourceString = strings.getString(stringResId)

        // Find "{flag}" placeholder
        val flagIndex = resourceString.indexOf("{flag}")
        if (flagIndex != -1) {
            // Replace the character before "{flag}" with a non-breaking space
            if (flagIndex > 0) {
                // Example: with "Help {flag}" the index is 5, so the space at 4 becomes a
                // non-breaking space. Whatever character precedes the placeholder is replaced, and
                // only the first placeholder gets this treatment while `replace` substitutes all
                // of them.
                resourceString = resourceString.replaceRange(flagIndex - 1, flagIndex, "\u00A0")
            }

            // Replace "{flag}" with the flag emoji
            resourceString = resourceString.replace("{flag}", flagEmoji)
        }

        return resourceString
    }

    /**
     * Builds one option per configured donation URL and tracks the tap with the option count. With
     * two options it asks the view for a choice; otherwise it opens the first option's URI
     * directly.
     */
    fun showLinkOptions() {
        val turkeyLink = configProvider.clientLocal.donationForTurkeyUrl?.let { url ->
            PageLinkOption(
                name = formatWithFlag(StringResources.donationTurkey, "🇹🇷"),
                uri = Uri.parse(url)
            )
        }

        val syriaLink = configProvider.clientLocal.donationForSyriaUrl?.let { url ->
            PageLinkOption(
                name = formatWithFlag(StringResources.donationSyria, "🇸🇾"),
                uri = Uri.parse(url)
            )
        }

        val options = listOfNotNull(turkeyLink, syriaLink)

        Analytics.track(
            DonationTappedEvent(
                trigger = "orderList",
                optionsCount = options.size
            )
        )
        if (options.size > 1) {
            viewState.showDonationUriSelectionDialog(options)
        } else {
            viewState.openUri(options[0].uri)
        }
    }

    fun getSearchQuery(): String? {
        return searchQuery
    }

    /**
     * Returns the backing list itself, so it reflects every later replacement.
     */
    fun getOrders(): List<Order> {
        return orders
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    fun setLoaded(value: Boolean) {
        loaded = value
    }

    fun setSearchQuery(value: String?) {
        searchQuery = value
    }

    fun setPageLoaded(value: Boolean) {
        pageLoaded = value
    }

    fun setLoadInProgress(value: Boolean) {
        loadInProgress = value
    }

    fun setEndReached(value: Boolean) {
        endReached = value
    }

    /**
     * Marks the empty state as shown. The active page shows the empty view and its actions, hiding
     * buyout when the server disallows it; the completed page hides the empty view. Either way the
     * held orders and rows are cleared.
     */
    fun showEmptyState() {
        setLoaded(true)
        if (type == OrderPageType.ACTIVE) {
            viewState.showEmpty()
            viewState.showEmptyActions()
            if (configProvider.serverLocal.isBuyoutAllowed.not()) {
                viewState.hideBuyoutAction()
            }
            viewState.showDaltaTra()
        } else {
            viewState.hideEmpty()
        }
        viewState.startScrolling()
        listener.onEmptyStateShown(type)
        orders.clear()
        viewState.setItems(emptyList())
    }

    @SuppressLint("CheckResult")
    fun loadOrders(
        refresh: Boolean = false,
        courierRequired: Boolean = false,
        query: String? = null,
        showProgressBar: Boolean = false,
    ) {
        // A refresh, or no page loaded yet, fetches from the beginning; otherwise it fetches the
        // next page. Any page type other than ACTIVE or COMPLETED throws.
        val single = when (type) {
            OrderPageType.ACTIVE ->
                if (refresh || !pageLoaded) {
                    ordersProvider.getActiveOrdersFromBegining(courierRequired)
                } else {
                    ordersProvider.getMoreActiveOrders()
                }

            OrderPageType.COMPLETED -> if (refresh || !pageLoaded) {
                ordersProvider.getCompletedOrdersFromBegining(query, courierRequired)
            } else {
                ordersProvider.getMoreCompletedOrders(query)
            }

            else -> throw RuntimeException("Wrong page type")
        }

        // `doOnSubscribe` and `doFinally` bracket `loadInProgress` around the request. Results are
        // observed on the main thread, where the view calls and state changes below happen.
        loadSubscription = single
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                setLoadInProgress(true)
            }
            .doFinally {
                loadInProgress = false
            }
            .compose(
                DelayedProgressSingleTransformer(
                    delay = Duration.ZERO,
                    showProgress = {
                        if (showProgressBar || (!isPageLoaded() && !isLoaded())) {
                            // The full-screen progress bar is used when requested, or when neither
                            // a page nor the empty state has been shown yet.
                            viewState.showProgressBar()
                        } else {
                            // `&&` binds tighter than `||`, so an empty `orders` list alone also
                            // selects the pull-to-refresh indicator. A refresh with a new query
                            // that differs from the stored one shows the top loader, and anything
                            // else shows the loading-more indicator.
                            if (refresh && isPageLoaded() && query == null && searchQuery == null || orders.isEmpty()) {
                                viewState.startRefreshing()
                            } else {
                                if (query != null && refresh && query != getSearchQuery()) {
                                    viewState.showLoadingTop()
                                } else {
                                    viewState.showLoadingMore()
                                }
                            }
                        }
                    },
                    hideProgress = {
                        viewState.stopRefreshing()
                        viewState.hideLoadingMore()
                        viewState.hideProgressBar()
                        viewState.hideLoadingTop()
                        viewState.onLoadingFinished()
                    }
                )
            )
            .subscribe({ it ->
                when (it) {
                    is OrderRepository.OrdersLoadResult.Success -> {
                        val listTmp = it.data
                        // The query is recorded on every success, including an empty result.
                        setSearchQuery(query)
                        if (listTmp.isEmpty()) {
                            // An empty result shows the empty state only for a first page or a
                            // refresh. An empty later page just marks the end of the list.
                            if (!isPageLoaded() || refresh) {
                                showEmptyState()
                            }
                            setEndReached(true)
                            return@subscribe
                        } else if (orders.isEmpty()) {
                            // Scrolls to the top when rows arrive into a previously empty list.
                            viewState.scrollUp()
                        }
                        setPageLoaded(true)
                        setEndReached(false)
                        setLoaded(false)
                        viewState.hideEmptyActions()
                        viewState.hideDaltaTra()
                        viewState.hideEmpty()
                        listener.onOrdersShown(type)
                        val suggestionItems =
                            listTmp
                                .mapNotNull { createOrderItem(it) }
                                .toMutableList()
                        if (type == OrderPageType.ACTIVE) {
                            // The active page always puts `DaltaTraItem` first, ahead of the order
                            // rows.
                            suggestionItems.add(0, DaltaTraItem)
                        }
                        // The held orders become exactly the returned data, in step with the rows
                        // just built.
                        orders.clear()
                        orders.addAll(listTmp)
                        viewState.setItems(suggestionItems)
                        if (type == OrderPageType.COMPLETED) {
                            listener.onCompletedOrdersLoaded(orders)
                        }
                    }

                    is OrderRepository.OrdersLoadResult.Failure -> {
                        // A Failure result is only logged; unlike the error callback, no message
                        // is shown to the user.
                        LogFacade.error(it.throwable) { "Failed to get orders" }
                    }
                }
            },
                {
                    // On an error the user sees the load-error message, and the refresh and
                    // loading-more indicators are stopped.
                    LogFacade.error(it) { "Failed to get notifications" }
                    viewState.showErrorMessage(
                        strings.getString(
                            StringResources.loadOrdersError
                        )
                    )
                    viewState.stopRefreshing()
                    viewState.hideLoadingMore()
                })
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        val stringProvider = strings
        // Unsupported page types throw here, as in `loadOrders`.
        val emptyScreenMessageKey = when (type) {
            OrderPageType.ACTIVE -> "orders_page_empty_active"
            OrderPageType.COMPLETED -> "orders_page_empty_completed"
            else -> throw RuntimeException("Wrong page type")
        }
        // A missing or blank translation falls back to showing the key itself.
        val emptyScreenMessage =
            stringProvider.findTranslation(emptyScreenMessageKey)
                ?.takeIf { it.isNotBlank() }
                ?: emptyScreenMessageKey
        viewState.setEmptyCaptionText(emptyScreenMessage)
        if (hasHelpLinks()) {
            viewState.setDonateActionVisible(true)
            viewState.setDonateActionTitle(strings.getString(StringResources.donationBannerTitle))
            viewState.setDonateActionText(strings.getString(StringResources.donationBannerButton))
        } else {
            viewState.setDonateActionVisible(false)
        }
        viewState.setCreateOrderActionText(strings.getString(StringResources.createOrderText))
        viewState.setCreateBuyoutOrderActionText(strings.getString(StringResources.buyoutText))

        // Only NEW_YEAR and DIWALI change the view; any other holiday value leaves it as is.
        when (holidayProvider.getCurrentHoliday()) {
            Holiday.NEW_YEAR -> {
                viewState.setNewYearMode()
            }

            Holiday.DIWALI -> {
                viewState.showDiwaliMode()
            }

            else -> {}
        }

        // The active page follows `loadCourierDashboard` and the completed page follows
        // `loadDraftOrder`. An empty emission shows the empty state; otherwise the emission
        // replaces orders and rows. Unlike `loadOrders`, this path leaves `pageLoaded` and
        // `endReached` untouched.
        updatesSubscription = when (type) {
            OrderPageType.ACTIVE -> {
                ordersProvider.loadCourierDashboard()
            }

            OrderPageType.COMPLETED -> {
                ordersProvider.loadDraftOrder()
            }

            else -> throw RuntimeException("Wrong page type")
        }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                if (it.isEmpty()) {
                    showEmptyState()
                } else {
                    orders.clear()
                    orders.addAll(it)
                    viewState.setItems(
                        listOfNotNull<AdapterItem>(DaltaTraItem.takeIf { type == OrderPageType.ACTIVE }) +
                            orders.map { createOrderItem(it) }.filterNotNull()
                    )
                    setLoaded(false)
                    viewState.hideEmptyActions()
                    viewState.hideDaltaTra()
                    viewState.hideEmpty()
                    listener.onOrdersShown(type)
                }
            },
                {
                    LogFacade.error(it) { "Failed to handle order update" }
                })
    }

    override fun onDestroy() {
        // The updates stream is disposed before the base presenter's own teardown.
        updatesSubscription?.dispose()
        super.onDestroy()
    }

    fun reloadOrders() {
        loadOrders(refresh = true)
    }

    fun onNewOrderClick() {
        coordinator.onCancel()
    }

    /**
     * The id must belong to a held order, because `first` throws `NoSuchElementException`
     * otherwise. Analytics is tracked only on the active page.
     */
    fun onActiveOrderTapped(orderId: Long) {
        val order = orders.first {
            it.orderId == orderId
        }
        coordinator.onOrderTaken(order)
        if (type == OrderPageType.ACTIVE) {
            Analytics.track(ActiveOrderTappedEvent(order.id.toString(), order.orderSourceApplicationType, OrderFormEvents.FormType.fromOrderFormType(order.formType)))
        }
    }

    fun onOrderRated(orderId: Long, rating: Int) {
        val order = orders.first {
            it.orderId == orderId
        }
        coordinator.onStepChosen(order, rating)
    }

    fun onSearchQueryChanged(query: String) {
        // An unchanged query does nothing. Otherwise the in-flight load is disposed so that its
        // result cannot land after the new one, and a blank query is sent as null, meaning no
        // filter.
        if (query == searchQuery) {
            return
        }
        loadSubscription?.dispose()
        loadOrders(refresh = true, query = query.takeIf { it.isNotBlank() })
    }

    fun refreshOrders() {
        // Skipped while a load is running; this refresh passes `courierRequired`.
        if (!loadInProgress) {
            loadOrders(refresh = true, courierRequired = true)
        }
    }
    fun onRefresh() {
        // Tells the listener which state is showing before reloading with the full-screen progress
        // bar.
        if (loaded) {
            listener.onEmptyStateShown(type)
        } else {
            listener.onOrdersShown(type)
        }
        if (!loadInProgress) {
            loadOrders(refresh = true, showProgressBar = true)
        }
    }

    fun onScrollUpClick() {
        viewState.scrollUp()
        listener.onScrollUpRequested()
    }

    fun onCloseClick() {
        coordinator.onPromoShown()
    }

    fun loadMoreOrders() {
        // Requests the next page with the current query. If no page has loaded yet, `loadOrders`
        // fetches the first page instead.
        if (!endReached) {
            loadOrders(query = searchQuery)
        }
    }

    fun openOrderById(id: Long) {
        // Does nothing when the id is not among the held orders.
        val order = orders.firstOrNull { it.orderId == id }
        if (order != null) {
            coordinator.onOrderDone(order)
        }
    }

    fun setListOffset(w: Int) {
        listOffset = w
    }

    fun onScrolled(first: Int, last: Int) {
        // Example with offset 0: first 3 and last 10 shows the button (6 < 10), while first 12 and
        // last 10 hides it. First 8 and last 10 meets neither test and leaves the button
        // unchanged.
        if (first * 2 < last + listOffset) {
            viewState.showScrollUpButton()
        } else {
            if (first > last + listOffset) {
                viewState.hideScrollUpButton()
            }
        }
    }

    fun onOptionSelected(option: PageLinkOption) {
        // The chosen URL is tracked before the view opens it.
        Analytics.track(DonationCountryChosenEvent(url = option.uri.toString()))
        viewState.openUri(option.uri)
    }
}
