/*
 * Answers whether notifications are enabled and records, per calling screen, that the notification
 * permission was asked for, so each screen can ask only once. The two screens are stored
 * differently: a flag for the main activity and a timestamp for order details.
 */
package permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import com.talledor.base.jsonstorage.nullableLongPreference
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

/**
 * The notification permission: whether it is granted, and from which screens it was already asked
 * for (kept in the "notification_permission_model" storage section).
 */
class PermissionProvider(
    private val context: Context,
    storage: JsonStorage2
) {
    private val section = storage.getSection("notification_permission_model")

    /**
     * The storage key differs from the property name; renaming the key makes a stored answer read
     * as its default.
     */
    private var askedFromMainActivity by section.booleanPreference("notificationPermissionDeniedFromMainActivity", false)

    /**
     * Null means not asked; otherwise it holds the time of asking in epoch milliseconds.
     */
    private var askedFromOrderDetailsAt by section.nullableLongPreference("detailOrderNotificationPermissionDenyDate")

    /** Notifications of this app are enabled (on Android 13 and later, the permission is granted). */
    fun isNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The permission was already asked for from this screen. */
    fun isRequested(callerType: CallerType): Boolean = when (callerType) {
        CallerType.MAIN_ACTIVITY -> askedFromMainActivity
        // Only whether a time is stored counts here; its value is not read.
        CallerType.DETAILS_ORDERS_FRAGMENT -> askedFromOrderDetailsAt != null
    }

    /** Remembers that the permission was asked for from this screen, so it is not asked again there. */
    fun markPermissionAsked(callerType: CallerType) {
        when (callerType) {
            CallerType.MAIN_ACTIVITY -> askedFromMainActivity = true
            CallerType.DETAILS_ORDERS_FRAGMENT -> askedFromOrderDetailsAt = System.currentTimeMillis()
        }
    }
}
