/*
 * Builds RequiredUpdatePresenter from the given provider and update helper, adding the dev-menu
 * flag from AppDependencies.
 */
package com.zenberel.delivery.client.ui.auto_update

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider

import app.AppDependencies

class RequiredUpdatePresenterFactory {
    fun create(
        autoUpdateProvider: AutoUpdateProvider,
        appUpdateManagerHelper: AppUpdateManagerHelperContract,
    ): RequiredUpdatePresenter {
        // The flag is read when the presenter is built; a change made later does not reach that
        // presenter.
        return RequiredUpdatePresenter(
            autoUpdateProvider,
            appUpdateManagerHelper,
            AppDependencies.isDevMenuEnabled(),
        )
    }
}
