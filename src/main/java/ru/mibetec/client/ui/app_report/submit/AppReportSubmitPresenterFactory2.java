/*
 * Supplies AppReportSubmitPresenter instances as a Dagger Factory. Each get() call pulls a
 * fragment and an AppReportContract from its providers and passes them, with the stored module, to
 * the static provide method. That method delegates to the module's createPresenter and rejects a
 * null result. The static create method builds the factory, and the provide method can also be
 * called directly with ready-made arguments.
 */
package ru.mibetec.client.ui.app_report.submit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.app_report.AppReportContract;

public final class AppReportSubmitPresenterFactory2 implements Factory<AppReportSubmitPresenter> {
    /**
     * The module whose createPresenter builds the presenter. It is held for the factory's lifetime
     * and used by every get() call.
     */
    private final AppReportSubmitPresenterFactory module;

    private final Provider<AppReportSubmitFragment> fragmentProvider;

    private final Provider<AppReportContract> appReportProvider;

    public AppReportSubmitPresenterFactory2(
            AppReportSubmitPresenterFactory module,
            Provider<AppReportSubmitFragment> fragmentProvider,
            Provider<AppReportContract> appReportProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.appReportProvider = appReportProvider;
    }

    @Override
    public AppReportSubmitPresenter get() {
        // Both providers are resolved on every call, so whether the fragment or contract is new or
        // reused depends on their scoping.
        return provideAppReportSubmitPresenter(module, fragmentProvider.get(), appReportProvider.get());
    }

    public static AppReportSubmitPresenter provideAppReportSubmitPresenter(AppReportSubmitPresenterFactory instance, AppReportSubmitFragment fragment, AppReportContract appReport) {
        // A null from createPresenter throws NullPointerException here instead of reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, appReport));
    }

    public static AppReportSubmitPresenterFactory2 create(
            AppReportSubmitPresenterFactory module,
            Provider<AppReportSubmitFragment> fragmentProvider,
            Provider<AppReportContract> appReportProvider) {
        return new AppReportSubmitPresenterFactory2(module, fragmentProvider, appReportProvider);
    }
}
