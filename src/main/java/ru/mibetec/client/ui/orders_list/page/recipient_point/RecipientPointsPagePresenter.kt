/*
 * Loads recipient points from the repository, turns each into a list item with a localized title,
 * status text and date, and drives the page's view state through progress, empty, error and
 * content states. loadMore either starts from the beginning or fetches the next portion, based on
 * flags that persist across calls: isLoading, hasLoadedItems, isEmptyList, isEndReached and
 * isPaused. A successful non-empty response replaces the cached recipientPoints list, and click
 * handling looks ids up in that cache. onPageShown tells the parent listener to show or hide the
 * page, then starts a refresh unless a load is already running or the page is paused.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import currency.CurrencyFormatProvider
import app.logging.LogFacade
import app.phone.CountryProvider2
import app.ui.injection.OrderScreenFactory
import app.ui.injection.StringResources
import maintenance.MaintenanceProvider
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.joda.time.Duration
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.recipient_point.RecipientPointItem
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import localization.StringProvider
import schedulers.SchedulerProvider

class RecipientPointsPagePresenter(
    private val coordinator: OrderScreenFactory.OrderActionCallbacks,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val recipientPointsProvider: RecipientPointRepository,
    val strings: StringProvider,
    val listener: OrderPageListener,
    private val dateFormatter: DateFormatter2,
    private val phoneFormatProvider: CountryProvider2,
    private val maintenanceProvider: MaintenanceProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository
) : BaseMvpPresenter<RecipientPointsPageView>() {

    /**
     * Set whenever a response comes back empty and cleared by the next non-empty one, so
     * loadMoreIfNeeded stops requesting further portions once the repository runs dry.
     */
    private var isEndReached = false
    /**
     * True after an empty response to a first load or a refresh; it affects which progress view
     * loadMore shows and makes onPageShown hide the page.
     */
    private var isEmptyList = false
    /**
     * True from subscription until the request finishes either way; onPageShown checks it so a
     * second refresh is not started while one is in flight.
     */
    private var isLoading = false
    /**
     * Once true, a non-refresh loadMore asks for more points instead of starting from the
     * beginning.
     */
    private var hasLoadedItems = false
    /**
     * Each loadMore overwrites this, so only the most recent request's disposable is kept.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Set by onPause and cleared by onResume or by any refresh result; while set, onPageShown does
     * not start a load.
     */
    private var isPaused = false

    /**
     * Offset added to totalItemCount in both scroll-button thresholds in onScrolled.
     */
    var prefetchThreshold: Int = 0

    /**
     * Domain objects behind the items last sent to the view, in the same order.
     */
    private val recipientPoints = mutableListOf<RecipientPoint>()

    private fun toItem(recipientPoint: RecipientPoint): RecipientPointItem {
        // The point's own region zone is used; if the region is unknown or has no zone, the
        // current region's zone is used instead.
        val regionTimeZone = regionsProvider.findRegion(recipientPoint.regionId)?.dateTimeZone
        val timeZone = regionTimeZone ?: regionsProvider.getCurrentRegion().dateTimeZone

        return RecipientPointItem(
            recipientPoint.id,
            strings.formatNamed(
                StringResources.recipientPointTitle,
                mapOf("number" to recipientPoint.orderName)
            ),
            recipientPoint.status,
            when (recipientPoint.status) {
                Order.Status.NEW -> strings.getString(StringResources.statusNew)
                Order.Status.AVAILABLE -> strings.getString(StringResources.statusAvailable)
                Order.Status.ACTIVE -> strings.getString(StringResources.statusActive)
                Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(StringResources.statusCourierIsOnHisWay)
                Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(StringResources.statusSuspendedOrderPlanned)
                Order.Status.PLANNED -> strings.getString(StringResources.statusPlanned)
                Order.Status.COMPLETED -> {
                    // With no visited date the placeholder gets an empty string, and trim drops
                    // the whitespace left around it.
                    val visitedDate = recipientPoint.visitedDateTime?.let {
                        dateFormatter.formatDate(
                            DateFormatter.Format.DATE_MEDIUM,
                            it,
                            timeZone
                        )
                    }.orEmpty()
                    strings.formatNamed(
                        StringResources.statusCompleted,
                        mapOf(
                            "date" to visitedDate,
                        )
                    ).trim()
                }
                Order.Status.CANCELED -> strings.getString(StringResources.statusCanceled)
                Order.Status.DELAYED -> strings.getString(StringResources.statusDelayed)
                Order.Status.REACTIVATED -> strings.getString(StringResources.statusReactivated)
            },
            recipientPoint.addressString!!,
        )
    }

    /** Запрещает запуск загрузки при показе страницы. */
    fun onPause() {
        isPaused = true
    }

    /**
     * Clears the pause so the next onPageShown may start a load again.
     */
    fun onResume() {
        isPaused = false
    }

    fun loadMore(
        refresh: Boolean = false,
        forceRefresh: Boolean = false,
        showProgressBar: Boolean = false,
    ) {
        // A refresh, or a call made before anything has loaded, goes to the beginning and passes
        // forceRefresh on; otherwise the repository is asked for the next portion.
        val request = if (refresh || !hasLoadedItems) {
            recipientPointsProvider.getRecipientPointsFromBegining(forceRefresh)
        } else {
            recipientPointsProvider.getMoreRecipientPoints()
        }

        loadDisposable = request.subscribeOn(SchedulerProvider.io())
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        // The first callback picks the progress form. After items have loaded, or
                        // after an empty result, and without showProgressBar, a refresh over
                        // loaded items or an empty cache shows full progress and anything else
                        // shows the footer. A first load, or any call with showProgressBar = true
                        // such as onPageShown's, shows the loading indicator.
                        if ((hasLoadedItems || isEmptyList) && !showProgressBar) {
                            if ((refresh && hasLoadedItems) || recipientPoints.isEmpty()) {
                                viewState.showProgress()
                            } else {
                                viewState.showLoadingFooter()
                            }
                        } else {
                            viewState.showLoadingIndicator()
                        }
                    },
                    {
                        // The second callback clears every progress form and shows the list
                        // content.
                        viewState.hideProgress()
                        viewState.hideRefreshing()
                        viewState.hideLoadingIndicator()
                        viewState.hideLoadingFooter()
                        viewState.showListContent()
                    },
                    Duration.ZERO
                )
            )
            .subscribe(
                Consumer { result ->
                    if (refresh) {
                        // Any refresh result lifts the pause set by onPause.
                        isPaused = false
                    }
                    val resultItems = when (result) {
                        is RecipientPointRepository.Result.Failure -> {
                            LogFacade.error(result.throwable) { "Failed to get orders" }
                            // The repository returns load errors as Failure, so the error is shown
                            // here; progress views are left to the transformer's completion callback.
                            viewState.showError(strings.getString(StringResources.loadError))
                            return@Consumer
                        }
                        is RecipientPointRepository.Result.Success -> result.data
                    }
                    // On a first load or a refresh, an empty result clears the cache and the list
                    // and hides the page. An empty result after a normal load only marks the end.
                    if (resultItems.isEmpty()) {
                        if (!hasLoadedItems || refresh) {
                            isEmptyList = true
                            viewState.showEmptyView()
                            viewState.hideLoadingFooter()
                            listener.hidePage(OrderPageType.RECIPIENT_POINTS)
                            recipientPoints.clear()
                            viewState.showItems(emptyList())
                        }
                        isEndReached = true
                        return@Consumer
                    } else {
                        // The empty view only needs hiding if nothing was shown before.
                        if (recipientPoints.isEmpty()) {
                            viewState.hideEmptyView()
                        }
                        hasLoadedItems = true
                        isEndReached = false
                        isEmptyList = false

                        viewState.hideLoadingIndicator()
                        viewState.showListContent()
                        listener.showPage(OrderPageType.RECIPIENT_POINTS)
                        val items = resultItems.map { toItem(it) }
                        // The cache is replaced rather than appended, so each response counts as
                        // the whole list and item positions match cache positions.
                        recipientPoints.clear()
                        recipientPoints.addAll(resultItems)
                        viewState.showItems(items)
                    }
                },
                Consumer { error ->
                    LogFacade.error(error) { "Failed to get notifications" }
                    viewState.showError(strings.getString(StringResources.loadError))
                    viewState.hideProgress()
                    viewState.hideRefreshing()
                }
            )
    }

    /**
     * A default loadMore fetches the next portion once items exist, or the first one otherwise.
     */
    fun loadMoreIfNeeded() {
        if (!isEndReached) {
            loadMore()
        }
    }

    fun onScrolled(lastVisibleItem: Int, totalItemCount: Int) {
        // With threshold 0 and 40 items, a last visible index of 15 gives 30 < 40, so the button
        // is shown. An index of 25 gives 50, which is not below 40, and 25 is not above 40, so
        // nothing changes. Hiding needs an index past 40.
        if (lastVisibleItem * 2 < totalItemCount + prefetchThreshold) {
            viewState.showScrollUpButton()
        } else if (lastVisibleItem > totalItemCount + prefetchThreshold) {
            viewState.hideScrollUpButton()
        }
    }

    fun onPageShown() {
        if (isEmptyList) {
            listener.hidePage(OrderPageType.RECIPIENT_POINTS)
        } else {
            listener.showPage(OrderPageType.RECIPIENT_POINTS)
        }
        // The refresh passes showProgressBar = true, so it shows the loading indicator.
        if (!isLoading && !isPaused) {
            loadMore(refresh = true, forceRefresh = false, showProgressBar = true)
        }
    }

    fun reset() {
        viewState.scrollToTop()
        // Besides scrolling up, the parent listener is told that the content was reset.
        listener.onContentReset()
    }

    /**
     * first throws NoSuchElementException if the id is not in the cached list.
     */
    fun onRecipientPointClicked(id: Long) {
        coordinator.onStatusChanged(
            recipientPoints.first { it.id.value == id }
        )
    }

    fun refresh() {
        loadMore(refresh = true)
    }

    fun onScrollUpClicked() {
        viewState.scrollToTop()
    }

    fun onListScrolledAway() {
        // Nested scrolling is on while the list is scrolled away from the top and off once it is
        // back at the top.
        viewState.enableNestedScrolling()
    }

    fun onListAtTop() {
        viewState.disableNestedScrolling()
    }

    override fun onFirstViewAttach() {
        // A missing or blank translation falls back to the key text itself.
        viewState.setEmptyText(
            strings.findTranslation("orders_page_empty_inbox")?.ifBlank { null }
                ?: "orders_page_empty_inbox"
        )
    }
}
