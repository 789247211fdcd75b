/*
 * Calls a presenter makes on the notification permission dialog: four text setters, plus
 * requestNotificationPermission, which NotificationPermissionView$$State delivers only once.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import moxy.MvpView

/**
 * The dialog that asks for the notification permission.
 */
interface NotificationPermissionView : MvpView {
    fun setTitle(title: String)
    fun setMessage(message: String)
    fun setAllowButtonText(text: String)
    fun setSkipButtonText(text: String)
    fun requestNotificationPermission()
}
