/*
 * Holds one notification row's data; data-class equality over all fields drives the adapter's
 * diffing.
 */
package ru.mibetec.client.ui.notification_center.page

data class NotificationItem(
    val title: String,
    val image: String?,
    val discount: String?,
    val promocode: String?,
    val promocodeDate: String?,
    val usePromocodeButtonText: String,
) : ListItem
