/*
 * Loads one category's notifications page by page and turns them into display items for the view,
 * keeping paging, loading and empty state in mutable fields. loadNextPage, refresh and
 * onResumeRefresh all lead into loadMore. loadMore fetches on the background scheduler and shows
 * placeholders or a refresh spinner while waiting. It then either fills the items list or switches
 * to the empty state and tells the host through the two listeners. The click, copy and use
 * handlers index into notifications by adapter position, so that list must stay in the same order
 * as the submitted items.
 */
package ru.mibetec.client.ui.notification_center.page

import clipboard.ClipboardProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.logging.LogFacade
import moxy.InjectViewState
import org.joda.time.Duration
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.notification_center.NotificationCenter
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationStringIds
import ru.mibetec.client.ui.notification_center.formatPromocodeCode
import ru.mibetec.client.ui.notification_center.formatPromocodeDate
import ru.mibetec.client.ui.notification_center.formatPromocodeDiscount
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.NotificationCenterEvents
import ru.mibetec.model.analytics.events.NotificationMessageOpenedEvent
import ru.mibetec.model.analytics.events.NotificationPromocodeUsedEvent
import schedulers.SchedulerProvider

@InjectViewState
class NotificationCenterPagePresenter(
    private val notificationCenterProvider: NotificationCenter,
    val strings: StringProvider,
    val category: NotificationCategory,
    private val unreadExists: Boolean,
    private val clipboardProvider: ClipboardProvider,
    val dateFormatter: DateFormatter2,
    val onEmptyMessageDisplayedListener: (category: NotificationCategory) -> Unit,
    val onEmptyMessageHiddenListener: (category: NotificationCategory) -> Unit,
    val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMvpPresenter<NotificationCenterView>() {

    /**
     * Last page number that returned data; requests start at 1, so 0 means nothing has loaded yet.
     */
    var page = 0
    private val pageSize = 20
    /**
     * Set when a page comes back empty and cleared by the next non-empty page; while set,
     * loadNextPage does nothing.
     */
    var allLoaded = false
    /**
     * Kept so onResumeRefresh can repeat the current empty-state signal to the host.
     */
    var emptyMessageShown = false
    /**
     * True from subscription until the request ends with success or error; this blocks overlapping
     * loads from loadNextPage and onResumeRefresh.
     */
    var loadingMore = false
    /**
     * Set by the first successful response and never cleared. After it is set, refreshes show the
     * refresh indicator, and onResumeRefresh no longer loads.
     */
    var responseReceived = false

    val notifications = mutableListOf<Notification>()

    // Loads the given page; a refresh replaces the already loaded items.
    fun loadMore(
        page: Int,
        refresh: Boolean = false
    ) {
        notificationCenterProvider
            .getNotifications(category, page, pageSize, refresh)
            .subscribeOn(SchedulerProvider.background())
            .doOnSubscribe { loadingMore = true }
            .doFinally { loadingMore = false }
            .compose(
                DelayedProgressSingleTransformer<List<Notification>>(
                    showProgress = {
                        if (refresh && responseReceived) {
                            // A first load called with refresh = true still shows placeholders,
                            // because responseReceived is false until a success arrives.
                            viewState.showRefreshing()
                        } else {
                            viewState.showPlaceholders()
                        }
                    },
                    hideProgress = {
                        viewState.hideRefreshing()
                        viewState.hidePlaceholders()
                        viewState.disableTracking()
                    },
                    delay = Duration.ZERO
                )
            )
            .subscribe(
                { data ->
                    responseReceived = true
                    if (data.isEmpty()) {
                        // Only an empty first page shows the empty state. An empty later page just
                        // marks the end: with 20 items loaded, an empty page 2 sets allLoaded and
                        // keeps the 20.
                        if (page == 1) {
                            emptyMessageShown = true
                            viewState.showEmptyState()
                            viewState.disableNestedScrolling()
                            onEmptyMessageDisplayedListener(category)
                            notifications.clear()
                            viewState.submitItems(emptyList())
                        }
                        allLoaded = true
                    } else {
                        // page moves forward only on non-empty data. A failed or empty request
                        // leaves it unchanged, so the next loadNextPage asks for the same page
                        // again.
                        this.page = page
                        allLoaded = false
                        emptyMessageShown = false
                        viewState.hideEmptyState()
                        viewState.enableNestedScrolling()
                        onEmptyMessageHiddenListener(category)
                        // A refresh clears the list before adding, so page 1 replaces the old
                        // items instead of being appended twice.
                        if (refresh) {
                            notifications.clear()
                        }
                        notifications.addAll(data)
                        // The whole accumulated list is mapped and submitted each time, not just
                        // the new page. Item indices therefore match notifications.
                        viewState.submitItems(
                            notifications.map { notification ->
                                NotificationItem(
                                    title = notification.title,
                                    image = null,
                                    discount = notification
                                        .formatPromocodeDiscount(strings, currencyFormatProvider),
                                    promocode = notification.formatPromocodeCode(),
                                    promocodeDate = notification
                                        .formatPromocodeDate(strings, dateFormatter),
                                    usePromocodeButtonText = strings.getString(NotificationStringIds.usePromocode),
                                )
                            }
                        )
                    }
                },
                { e ->
                    LogFacade.error(e) { "Failed to get notifications" }
                    // On error, page, allLoaded and responseReceived stay unchanged; only the
                    // progress indicators are hidden.
                    viewState.showError(strings.getString(NotificationStringIds.loadingError))
                    viewState.hideRefreshing()
                    viewState.hidePlaceholders()
                }
            )
    }

    fun loadNextPage() {
        // Paging needs at least one full page in memory. If page 1 returned 12 items, 12 < 20 and
        // nothing more is requested. With 25 items, page 3 is still requested; its empty response
        // then sets allLoaded.
        if (notifications.size >= pageSize && !allLoaded && !loadingMore) {
            loadMore(page + 1)
        }
    }

    /**
     * position must be a valid index into notifications, which holds the items in the order they
     * were submitted to the view.
     */
    fun onItemClick(position: Int) {
        val notification = notifications[position]
        viewState.showDetails(notification.id)
        Analytics.track(
            NotificationMessageOpenedEvent(
                trigger = NotificationCenterEvents.Trigger.USER,
                isUnread = unreadExists,
                messageId = notification.id,
            )
        )
    }

    fun onEmptyStateClick() {
    }

    /**
     * Each resume repeats this page's empty state to the host. The first load happens here, and
     * after a failed load responseReceived is still false, so the next resume tries again.
     */
    fun onResumeRefresh() {
        if (emptyMessageShown) {
            onEmptyMessageDisplayedListener(category)
        } else {
            onEmptyMessageHiddenListener(category)
        }
        if (!responseReceived && !loadingMore) {
            loadMore(1, true)
        }
    }

    override fun onFirstViewAttach() {
        // The translation key is built from category.key; a missing or blank translation falls
        // back to the generic empty message.
        val emptyStateMessage = strings.findTranslation("notification_category_empty_${category.key}")
        viewState.setEmptyText(
            if (emptyStateMessage.isNullOrBlank()) {
                strings.getString(NotificationStringIds.emptyMessage)
            } else {
                emptyStateMessage
            }
        )
    }

    fun onCopyPromocode(position: Int) {
        // Does nothing when the notification has no promocode or its code is null.
        notifications[position].promocode?.code?.let {
            clipboardProvider.copyToClipboard(it)
            viewState.showSuccess(strings.getString(NotificationStringIds.promocodeCopied))
        }
    }

    fun onUsePromocode(position: Int) {
        val notification = notifications[position]
        // Opening the promocode and the analytics event both happen only when the notification
        // carries a promocode.
        notification.promocode?.let { promocode ->
            viewState.openPromocode(promocode.orderFormType, promocode.code)
            Analytics.track(
                NotificationPromocodeUsedEvent(
                    promocode = promocode.code,
                    deeplink = null
                )
            )
        }
    }

    fun refresh() {
        loadMore(1, true)
    }
}
