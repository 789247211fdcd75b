/*
 * Retrofit endpoints for the notification center: the category list, paged notifications for one
 * category, one notification looked up by id, and marking notifications as read.
 */
package ru.mibetec.client.model.notification_center

import notifications.NotificationCategoriesResponse
import notifications.NotificationsResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationCenterApi {
    @GET("notification-categories")
    fun getNotificationCategories(): Single<NotificationCategoriesResponse>

    @GET("notifications")
    fun getNotifications(
        @Query(value = "category") category: String,
        @Query(value = "page") page: Int,
        @Query(value = "page_size") pageSize: Int
    ): Single<NotificationsResponse>

    /**
     * Same path as the paged call, filtered by notification_id; the provider reads only the first
     * item of the returned list.
     */
    @GET("notifications")
    fun getNotification(
        @Query(value = "notification_id") id: Long
    ): Single<NotificationsResponse>

    @POST("mark-notifications-as-read")
    fun markNotificationsAsRead(): Completable

}
