/*
 * Keeps notification categories and per-category notification lists in memory in front of
 * NotificationCenterApi. Each read is served from the cache when the cache already holds enough
 * data and forceRefresh is off. Otherwise it calls the API and merges the result into the cache,
 * and on an ApiException carrying a network error it falls back to whatever is cached.
 * Single-notification lookups search every category's list. Server DTOs are converted to local
 * Notification objects, with an optional promocode taken from their attachments.
 */
package ru.mibetec.client.model.notification_center

import notifications.NotificationDto

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import kotlin.math.min

import org.joda.time.DateTime

import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.model.notification_center.local.NotificationPromocode
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

class NotificationCenterProvider(private val api: NotificationCenterApi) : NotificationCenter {

    /**
     * This list itself is handed to callers, so a later refresh that clears and refills it also
     * changes lists already returned.
     */
    val categories = mutableListOf<NotificationCategory>()
    /**
     * Keyed by category key; the order within each list is the paging order used by
     * getCachedNotifications.
     */
    val notificationsByCategory = mutableMapOf<String, MutableList<Notification>>()

    override fun getNotificationCategories(forceRefresh: Boolean): Single<List<NotificationCategory>> {
        // The API is hit only when forced or when nothing is cached, so an empty server response
        // leads to a new request on every call.
        return if (forceRefresh || categories.isEmpty()) {
            api.getNotificationCategories()
                .map {
                    val newCategories = it.categories.map { categoryKey ->
                        NotificationCategory(categoryKey)
                    }
                    // The cache is replaced wholesale rather than merged, so categories the server
                    // no longer returns disappear.
                    categories.clear()
                    categories.addAll(newCategories)
                    newCategories
                }
                // On a network error fall back to the cached categories
                .onErrorResumeNext { error ->
                    if (error is ApiException && error.apiErrors.any { it.type == ApiErrorType.NETWORK_ERROR }) {
                        Single.just(categories)
                    } else {
                        Single.error(error)
                    }
                }
        } else {
            Single.just(categories)
        }
    }

    override fun markAsRead(categories: List<NotificationCategory>): Completable {
        return api.markNotificationsAsRead()
    }

    override fun getNotifications(
        category: NotificationCategory,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean
    ): Single<List<Notification>> {
        // A forced refresh of the first page drops the cached lists of every category, not just
        // this one.
        if (page == 1 && forceRefresh) {
            notificationsByCategory.clear()
        }
        if (!notificationsByCategory.containsKey(category.key)) {
            notificationsByCategory[category.key] = mutableListOf()
        }
        val cachedNotifications = notificationsByCategory[category.key]!!
        // A cache hit needs the whole requested page: page 2 of size 10 needs at least 20 cached
        // items, so 25 cached serves items 10 to 19, while 15 cached goes to the network.
        return if (!forceRefresh && page * pageSize <= cachedNotifications.size) {
            Single.just(getCachedNotifications(category, page, pageSize))
        } else {
            api.getNotifications(category.key.toString(), page, pageSize)
                .map {
                    val newNotifications = it.items.map { toNotification(it) }
                    // Replace cached entries that came back from the server
                    cachedNotifications.removeAll { cachedNotification ->
                        newNotifications.any { it.id == cachedNotification.id }
                    }
                    // Refreshed items are appended at the end, so their position in the cached
                    // list can shift.
                    cachedNotifications.addAll(newNotifications)
                    newNotifications
                }
                .onErrorResumeNext { error ->
                    if (error is ApiException && error.apiErrors.any { it.type == ApiErrorType.NETWORK_ERROR }) {
                        // Offline, a page beyond the cache comes back partial or empty instead of
                        // failing.
                        Single.just(getCachedNotifications(category, page, pageSize))
                    } else {
                        Single.error(error)
                    }
                }
        }
    }

    override fun getNotification(
        id: Long,
        forceRefresh: Boolean
    ): Maybe<Notification> {
        // Snapshot across all categories, taken before the request; the offline fallback searches
        // this same snapshot.
        val cache = notificationsByCategory.values.flatten()
        val cachedNotification = cache.firstOrNull { it.id == id }
        return if (cachedNotification == null || forceRefresh) {
            api.getNotification(id)
                .flatMapMaybe {
                    val result = toNotification(it.items.first())
                    if (cachedNotification != null &&
                        notificationsByCategory[result.category] != null
                    ) {
                        val cachedList = notificationsByCategory[result.category]!!
                        cachedList[cachedList.indexOfFirst { it.id == id }] = result
                    } else {
                        // An unknown notification is appended to its category's list, creating
                        // that list if needed.
                        if (!notificationsByCategory.containsKey(result.category)) {
                            notificationsByCategory[result.category] = mutableListOf()
                        }
                        notificationsByCategory[result.category]!!.add(result)
                    }
                    Maybe.just(result)
                }
                .onErrorResumeNext { error: Throwable ->
                    if (error is ApiException && error.apiErrors.any { it.type == ApiErrorType.NETWORK_ERROR }) {
                        cache.firstOrNull { it.id == id }?.let { Maybe.just(it) } ?: Maybe.empty()
                    } else {
                        Maybe.error(error)
                    }
                }
        } else {
            // Reached only when the lookup above found the id in this snapshot, so first finds a
            // match.
            Maybe.just(cache.first { it.id == id })
        }
    }

    private fun getCachedNotifications(
        category: NotificationCategory,
        page: Int,
        pageSize: Int
    ): List<Notification> {
        val list = notificationsByCategory[category.key]!!
        // Pages are 1-based: page 3 of size 10 over 25 items gives start 20 and subList(20, 25),
        // while page 4 gives start 30 and an empty list.
        val start = (page - 1) * pageSize
        return if (start < list.size)
            // subList returns a view over the cached list, not a copy.
            list.subList(start, min(page * pageSize, list.size))
        else
            emptyList()
    }

    private fun toNotification(dto: NotificationDto): Notification {
        // Only the first PROMOCODE attachment is used, and it is mapped only when it has a code.
        val notificationPromocode = dto.attachments.firstOrNull {
            it.type == NotificationAttachmentDto.Type.PROMOCODE
        }
        val code = notificationPromocode?.code
        val notificationPromocodeMapped =
            if (notificationPromocode != null && code != null)
                NotificationPromocode(
                    code,
                    notificationPromocode.discount,
                    notificationPromocode.amount?.let { Money(it) },
                    notificationPromocode.startDate?.let { DateTime.parse(it).toLocalDateTime() },
                    notificationPromocode.endDate?.let { DateTime.parse(it).toLocalDateTime() },
                    notificationPromocode.orderFormType?.let { OrderFormType.fromLabel(it) }
                )
            else
                null

        return Notification(
            dto.id,
            dto.title,
            dto.category,
            dto.body,
            dto.subtitle,
            notificationPromocodeMapped
        )
    }

}
