package ru.mibetec.client.ui.notification_center.page

/**
 * Data class equality drives the adapter's diffing, so every field counts when rows are compared.
 */
data class NotificationItem(
    val imageUrl: String?,
    val discount: String?,
    val title: String,
    val promocode: String?,
    val promocodeEnd: String?,
    val promocodeButtonText: String,
    val category: String,
) : ListItem
