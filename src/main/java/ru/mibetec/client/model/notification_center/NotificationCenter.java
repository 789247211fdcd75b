/*
 * Contract for the notification center: mark categories as read, page through a category's
 * notifications, list categories, and fetch one notification by id. Each call returns an RxJava
 * type and takes a refresh flag.
 */
package ru.mibetec.client.model.notification_center;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import ru.mibetec.client.model.notification_center.local.Notification;
import ru.mibetec.client.model.notification_center.local.NotificationCategory;

public interface NotificationCenter {
    io.reactivex.Completable markAsRead(List<NotificationCategory> list);

    Single<List<Notification>> getNotifications(NotificationCategory category, int page, int pageSize, boolean forceRefresh);

    Single<List<NotificationCategory>> getNotificationCategories(boolean forceRefresh);

    Maybe<Notification> getNotification(long id, boolean refresh);

    // Entry point for calls that leave the refresh argument at its default value
    abstract class DefaultImpls {
        public static Maybe<Notification> getNotification$default(NotificationCenter center, long id, boolean refresh, int mask, Object handler) {
            // A non-null handler marks a super call, which this default-argument path rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotification");
            }
            // Bit 2 of mask marks refresh as omitted, which turns it into false. For example, mask
            // 2 calls getNotification(id, false) whatever refresh holds, while mask 0 passes
            // refresh through.
            return center.getNotification(id, (mask & 2) != 0 ? false : refresh);
        }
    }
}
