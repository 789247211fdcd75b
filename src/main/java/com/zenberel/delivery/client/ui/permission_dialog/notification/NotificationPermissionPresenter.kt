/*
 * Drives the notification permission dialog: it fills the dialog's texts from string resources on
 * first attach, records that the permission was asked and leaves through the Cicerone router. The
 * caller that opened the dialog decides when the ask is recorded.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import permissions.PermissionProvider
import app.resources.StringResIds
import com.github.terrakok.cicerone.Router
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class NotificationPermissionPresenter(
    private val router: Router,
    private val strings: StringProvider,
    private val permissionProvider: PermissionProvider,
    private val callerType: CallerType
) : BaseMoxyPresenter<NotificationPermissionView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.notificationPermissionTitle))
        viewState.setMessage(strings.getString(StringResIds.notificationPermissionMessage))
        viewState.setAllowButtonText(strings.getString(StringResIds.notificationPermissionAllow))
        viewState.setSkipButtonText(strings.getString(StringResIds.notificationPermissionSkip))
    }

    fun onAllowClick() {
        // Allow records the ask only when the caller is MAIN_ACTIVITY; for DETAILS_ORDERS_FRAGMENT
        // nothing is recorded here.
        if (callerType == CallerType.MAIN_ACTIVITY) {
            permissionProvider.markPermissionAsked(callerType)
        }
        viewState.requestNotificationPermission()
    }

    fun onSkipClick() {
        // Skip records the ask for either caller before leaving.
        permissionProvider.markPermissionAsked(callerType)
        router.exit()
    }

    fun onPermissionRequestCancelled() {
        router.exit()
    }

    fun onPermissionRequestFinished() {
        router.exit()
    }
}
