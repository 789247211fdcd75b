/*
 * Wraps one incoming push and derives each typed field from the data map on every access, so
 * nothing is parsed or cached up front.
 */
package ru.mibetec.model.notifications

/**
 * One push message as it arrives from FCM or HMS: the data map of the message and the raw
 * message object (chat SDKs read their own payload from it). Every other field is read from the
 * data map; a missing or unparsable value is null (or empty text for title, message and text).
 */
data class PushNotification(
    val data: Map<String, String>,
    val chatPayload: Any?,
) {
    enum class ScreenType {
        ORDER,
        RECIPIENT_POINT,
        NOTIFICATION,
    }

    val type: String? get() = data["type"]

    val pushId: String? get() = data["push_id"]

    val title: String get() = data["title"].orEmpty()

    val message: String get() = data["message"].orEmpty()

    val text: String get() = data["text"].orEmpty()

    /**
     * The screen name matches an enum entry regardless of case, so "order" and "ORDER" both give
     * ORDER; an unknown name gives null.
     */
    val screenType: ScreenType?
        get() = data["screen"]?.let { screen ->
            ScreenType.entries.firstOrNull { it.name.equals(screen, ignoreCase = true) }
        }

    /**
     * Ids are parsed as Long: "42" gives 42, while "abc" or an empty value gives null.
     */
    val orderId: Long? get() = data["order_id"]?.toLongOrNull()

    val recipientPointId: Long? get() = data["recipient_point_id"]?.toLongOrNull()

    val notificationId: Long? get() = data["notification_id"]?.toLongOrNull()
}
