package ru.mibetec.client.model.notification_center.local

/** A category of the notification centre, named by the key the server uses for it. */
data class NotificationCategory(val key: String)
