/*
 * Wraps AppUpdateManagerHelperModule in a Factory so a dependency graph can ask for the helper
 * contract. get delegates to the static provide method, which calls the module and rejects a null
 * result, and create builds the factory around a given module.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory implements Factory<AppUpdateManagerHelperContract> {
    /**
     * Module that builds the helper; it is stored once and asked again on every get.
     */
    private final AppUpdateManagerHelperModule module;

    public AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory(AppUpdateManagerHelperModule module) {
        this.module = module;
    }

    @Override
    public AppUpdateManagerHelperContract get() {
        // Each get reaches the module anew, and the module shown constructs a new
        // AppUpdateManagerHelper each time, so callers get separate instances.
        return provideAppUpdateManagerHelper(module);
    }

    public static AppUpdateManagerHelperContract provideAppUpdateManagerHelper(AppUpdateManagerHelperModule module) {
        // The result of the module method is passed through checkNotNullFromProvides before it is returned, so
        // a null helper fails right here.
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateManagerHelper());
    }

    /**
     * Only stores the module as given, with no null check, so a null module fails only when get
     * first dereferences it.
     */
    public static AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory create(AppUpdateManagerHelperModule module) {
        return new AppUpdateManagerHelperModule_ProvideAppUpdateManagerHelperFactory(module);
    }
}
