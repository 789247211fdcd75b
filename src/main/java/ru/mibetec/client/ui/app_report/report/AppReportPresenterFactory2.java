/*
 * Dagger factory for AppReportPresenter that delegates to AppReportPresenterFactory's
 * createPresenter. get() resolves four providers on every call: the fragment, a StringProvider,
 * the AppReportContract and a LogExporter. It passes them in that order. The static
 * providePresenter lets code that already holds the four objects build a presenter without any
 * providers.
 */
package ru.mibetec.client.ui.app_report.report;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.app_report.AppReportContract;

import localization.StringProvider;

import app.logging.LogExporter;

public final class AppReportPresenterFactory2 implements Factory<AppReportPresenter> {
    private final AppReportPresenterFactory module;

    private final Provider<AppReportFragment> fragmentProvider;

    private final Provider<StringProvider> flowProvider;

    private final Provider<AppReportContract> reportRepository;

    /**
     * Supplies the LogExporter passed as the last argument to createPresenter.
     */
    private final Provider<LogExporter> photoProvider;

    public AppReportPresenterFactory2(AppReportPresenterFactory module, Provider<AppReportFragment> fragmentProvider, Provider<StringProvider> flowProvider, Provider<AppReportContract> reportRepository, Provider<LogExporter> photoProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.flowProvider = flowProvider;
        this.reportRepository = reportRepository;
        this.photoProvider = photoProvider;
    }

    public static AppReportPresenter providePresenter(AppReportPresenterFactory module, AppReportFragment fragmentProvider, StringProvider flowProvider, AppReportContract reportRepository, LogExporter photoProvider) {
        // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
        // a null result fails here instead of at the presenter's first use.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragmentProvider, flowProvider, reportRepository, photoProvider));
    }

    public static AppReportPresenterFactory2 create(AppReportPresenterFactory module, Provider<AppReportFragment> fragmentProvider, Provider<StringProvider> flowProvider, Provider<AppReportContract> reportRepository, Provider<LogExporter> photoProvider) {
        // Only captures references; no provider is resolved until get().
        return new AppReportPresenterFactory2(module, fragmentProvider, flowProvider, reportRepository, photoProvider);
    }

    @Override
    public AppReportPresenter get() {
        // Each provider is asked once per call, in argument order, and nothing is cached between
        // calls.
        return providePresenter(this.module, this.fragmentProvider.get(), this.flowProvider.get(), this.reportRepository.get(), this.photoProvider.get());
    }
}
