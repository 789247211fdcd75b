/*
 * Drives the location permission dialog. On first attach it pushes four localized strings to the
 * view. Both buttons exit the router; grant then also asks the view to open the app settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import localization.StringProvider
import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class LocationPermissionPresenter(
    private val router: Router,
    private val strings: StringProvider,
    private val callerType: CallerType
) : BaseMoxyPresenter<LocationPermissionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.location_permission_title))
        viewState.setMessage(strings.getString(R.string.location_permission_message))
        viewState.setButtonText(strings.getString(R.string.location_permission_confirm))
        viewState.setDescription(strings.getString(R.string.location_permission_cancel))
    }

    fun onGrantClick() {
        // The router exits before openSettings is called, so the dialog is closed whether or not
        // the settings screen opens.
        router.exit()
        viewState.openSettings()
    }

    fun onCancelClick() {
        router.exit()
    }
}
