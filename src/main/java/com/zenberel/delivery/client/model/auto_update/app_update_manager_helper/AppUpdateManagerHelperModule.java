/*
 * Supplies the update helper contract by building a new AppUpdateManagerHelper on each call.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper;

public final class AppUpdateManagerHelperModule {

    public AppUpdateManagerHelperContract provideAppUpdateManagerHelper() {
        return new AppUpdateManagerHelper();
    }

}
