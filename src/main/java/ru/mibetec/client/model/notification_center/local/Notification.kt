package ru.mibetec.client.model.notification_center.local

/** A message of the notification centre; the category is the key of its category. */
data class Notification(
    val id: Long,
    val title: String,
    val category: String,
    val body: String?,
    val subtitle: String?,
    val promocode: NotificationPromocode?
)
