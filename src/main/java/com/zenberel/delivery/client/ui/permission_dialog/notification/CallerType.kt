/*
 * Names which screen opened the notification permission dialog; it is passed between screens by
 * ordinal.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

enum class CallerType {
    MAIN_ACTIVITY,
    DETAILS_ORDERS_FRAGMENT
}
