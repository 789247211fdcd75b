/*
 * Builds the notification permission presenter and takes the caller type from the fragment's
 * arguments, so the fragment must have been created through newInstance first.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import permissions.PermissionProvider
import com.github.terrakok.cicerone.Router
import app.ui.FragmentRouterResolver
import localization.StringProvider

class NotificationPermissionPresenterProvider() : FragmentRouterResolver() {
    fun providePresenter(
        fragment: NotificationPermissionFragment,
        strings: StringProvider,
        router: Router,
        permissionProvider: PermissionProvider
    ) = NotificationPermissionPresenter(
        router,
        strings,
        permissionProvider,
        fragment.callerType
    )
}
