/*
 * Supplies AppReportSuccessPresenter instances as a Dagger Factory. Each get() call resolves a
 * fragment and a StringProvider and passes them to the module's createPresenter through the static
 * provide method, which checks the result for null. The static create method wires the factory
 * from a module and two providers.
 */
package ru.mibetec.client.ui.app_report.success;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

public final class AppReportSuccessPresenterFactory implements Factory<AppReportSuccessPresenter> {
    private final AppReportSuccessPresenterProvider module;

    private final Provider<AppReportSuccessFragment> fragmentProvider;

    /**
     * Supplies the StringProvider that is passed to createPresenter as its second argument.
     */
    private final Provider<StringProvider> sessionProvider;

    public AppReportSuccessPresenterFactory(
            AppReportSuccessPresenterProvider module,
            Provider<AppReportSuccessFragment> fragmentProvider,
            Provider<StringProvider> sessionProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AppReportSuccessPresenter get() {
        // Both providers are resolved on each call, in the order that createPresenter takes its
        // parameters.
        return provideAppReportSuccessPresenter(module, fragmentProvider.get(), sessionProvider.get());
    }

    public static AppReportSuccessPresenter provideAppReportSuccessPresenter(AppReportSuccessPresenterProvider instance, AppReportSuccessFragment fragment, StringProvider stringProvider) {
        // A null presenter from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, stringProvider));
    }

    public static AppReportSuccessPresenterFactory create(
            AppReportSuccessPresenterProvider module,
            Provider<AppReportSuccessFragment> fragmentProvider,
            Provider<StringProvider> sessionProvider) {
        return new AppReportSuccessPresenterFactory(module, fragmentProvider, sessionProvider);
    }
}
