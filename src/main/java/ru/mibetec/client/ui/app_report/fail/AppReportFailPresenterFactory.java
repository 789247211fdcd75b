/*
 * Dagger factory for AppReportFailPresenter: get() fetches the fail fragment and a StringProvider
 * from their providers and passes both to the module's providePresenter. The static
 * providePresenter serves callers that already hold both objects.
 */
package ru.mibetec.client.ui.app_report.fail;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

public final class AppReportFailPresenterFactory implements Factory<AppReportFailPresenter> {
    private final AppReportFailPresenterProvider module;

    private final Provider<AppReportFailFragment> fragmentProvider;

    private final Provider<StringProvider> flowProvider;

    public AppReportFailPresenterFactory(AppReportFailPresenterProvider module, Provider<AppReportFailFragment> fragmentProvider, Provider<StringProvider> flowProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.flowProvider = flowProvider;
    }

    public static AppReportFailPresenter providePresenter(AppReportFailPresenterProvider module, AppReportFailFragment fragmentProvider, StringProvider flowProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // the failure surfaces at injection.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(fragmentProvider, flowProvider));
    }

    public static AppReportFailPresenterFactory create(AppReportFailPresenterProvider module, Provider<AppReportFailFragment> fragmentProvider, Provider<StringProvider> flowProvider) {
        // Only captures the providers; nothing is resolved until get() runs.
        return new AppReportFailPresenterFactory(module, fragmentProvider, flowProvider);
    }

    @Override
    public AppReportFailPresenter get() {
        // Both providers are queried on every call; no instance is cached here.
        return providePresenter(this.module, this.fragmentProvider.get(), this.flowProvider.get());
    }
}
