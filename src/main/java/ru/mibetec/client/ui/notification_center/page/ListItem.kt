package ru.mibetec.client.ui.notification_center.page

/** A row of a notification center page. */
interface ListItem

/** The loading placeholder row shown while the first page loads. */
object NotificationPlaceholderItem : ListItem
