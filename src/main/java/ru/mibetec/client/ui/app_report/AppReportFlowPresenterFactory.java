/*
 * Dagger factory that builds an AppReportFlowPresenter: get() pulls the fragment and the navigator
 * from their providers and hands both to the module's providePresenter. The static
 * providePresenter lets code that already holds both objects skip the providers.
 */
package ru.mibetec.client.ui.app_report;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppReportFlowPresenterFactory implements Factory<AppReportFlowPresenter> {
    private final AppReportFlowPresenterProvider module;

    private final Provider<AppReportFlowFragment> fragment;

    private final Provider<AppReportFlowNavigation> navigator;

    public AppReportFlowPresenterFactory(AppReportFlowPresenterProvider module, Provider<AppReportFlowFragment> fragment, Provider<AppReportFlowNavigation> navigator) {
        this.module = module;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    public static AppReportFlowPresenterFactory create(AppReportFlowPresenterProvider module, Provider<AppReportFlowFragment> fragment, Provider<AppReportFlowNavigation> navigator) {
        // Only captures references; nothing is resolved until get() runs.
        return new AppReportFlowPresenterFactory(module, fragment, navigator);
    }

    public static AppReportFlowPresenter providePresenter(AppReportFlowPresenterProvider module, AppReportFlowFragment fragment, AppReportFlowNavigation navigator) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // bad binding fails at injection rather than on first use.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(fragment, navigator));
    }

    @Override
    public AppReportFlowPresenter get() {
        // Providers are queried on each call, so this factory itself caches nothing.
        return providePresenter(this.module, this.fragment.get(), this.navigator.get());
    }
}
