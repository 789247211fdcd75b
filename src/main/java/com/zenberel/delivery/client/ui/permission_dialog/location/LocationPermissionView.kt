/*
 * Calls a presenter makes on the location permission dialog; LocationPermissionView$$State decides
 * how each call is stored for replay.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import moxy.MvpView

/**
 * The dialog that explains why location access is needed and leads to the settings.
 */
interface LocationPermissionView : MvpView {
    fun setTitle(title: String)
    fun setMessage(message: String)
    fun setButtonText(text: String)
    fun setDescription(text: String)
    fun openSettings()
}
