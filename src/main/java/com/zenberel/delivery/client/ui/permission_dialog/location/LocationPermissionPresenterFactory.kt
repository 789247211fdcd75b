/*
 * Creates the permission presenter from the given router and strings. Reading fragment.callerType
 * here starts its lazy decode, so the fragment's arguments must already be set.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import app.ui.FragmentRouterResolver
import localization.StringProvider
import com.github.terrakok.cicerone.Router

class LocationPermissionPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: LocationPermissionFragment,
        strings: StringProvider,
        router: Router
    ): LocationPermissionPresenter {
        return LocationPermissionPresenter(router, strings, fragment.callerType)
    }
}
