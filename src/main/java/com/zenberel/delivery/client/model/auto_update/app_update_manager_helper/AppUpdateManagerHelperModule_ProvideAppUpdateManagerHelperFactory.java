package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper;

import dagger.internal.c_2;
import dagger.internal.f_2;

/**
 * Each get() goes through the module again, so it creates a fresh AppUpdateManagerHelper unless
 * the caller caches the result.
 */
public final class AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory implements c_2<AppUpdateManagerHelperContract> {
    private final AppUpdateManagerHelperModule module;

    public AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory(AppUpdateManagerHelperModule module) {
        this.module = module;
    }

    @Override
    public AppUpdateManagerHelperContract get() {
        return provideAppUpdateManagerHelper(module);
    }

    public static AppUpdateManagerHelperContract provideAppUpdateManagerHelper(AppUpdateManagerHelperModule module) {
        // The result of the module method is passed through f_2.e before it is returned, so
        // whatever check f_2.e makes is applied to every helper it hands out.
        return f_2.e(module.provideAppUpdateManagerHelper());
    }

    public static AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory create(AppUpdateManagerHelperModule module) {
        return new AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory(module);
    }
}
