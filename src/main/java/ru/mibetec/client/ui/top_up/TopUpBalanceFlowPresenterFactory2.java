/*
 * Builds a TopUpBalanceFlowPresenter by taking a fragment, an interactor, an app config repository
 * and an auth contract from four providers and passing them to the module's createPresenter. The
 * providers are raw, so get() casts each value to its target type, and a provider that yields
 * another type fails there with ClassCastException. The constructor and create() only store their
 * arguments, so no dependency is resolved until get() runs.
 */
package ru.mibetec.client.ui.top_up;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

import ru.mibetec.model.appconfig.AppConfigRepository;

public final class TopUpBalanceFlowPresenterFactory2 implements Factory<TopUpBalanceFlowPresenter> {
    private final TopUpBalanceFlowPresenterFactory module;
    private final Provider fragmentProvider;
    /**
     * get() casts this provider's value to TopUpBalanceFlowInteractor, the second argument to the
     * module.
     */
    private final Provider routerProvider;
    private final Provider appConfigProvider;
    private final Provider authProviderSource;

    public TopUpBalanceFlowPresenterFactory2(TopUpBalanceFlowPresenterFactory module, Provider fragmentProvider, Provider routerProvider, Provider appConfigProvider, Provider authProviderSource) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.routerProvider = routerProvider;
        this.appConfigProvider = appConfigProvider;
        this.authProviderSource = authProviderSource;
    }

    public static TopUpBalanceFlowPresenterFactory2 create(TopUpBalanceFlowPresenterFactory module, Provider fragmentProvider, Provider routerProvider, Provider appConfigProvider, Provider authProviderSource) {
        return new TopUpBalanceFlowPresenterFactory2(module, fragmentProvider, routerProvider, appConfigProvider, authProviderSource);
    }

    /**
     * Static entry point so generated code can build the presenter without a factory instance. The
     * module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TopUpBalanceFlowPresenter provideTopUpBalanceFlowPresenter(TopUpBalanceFlowPresenterFactory module, TopUpBalanceFlowFragment fragment, TopUpBalanceFlowInteractor interactor, AppConfigRepository appConfig, AuthProviderContract contract) {
        return (TopUpBalanceFlowPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, interactor, appConfig, contract));
    }

    @Override
    public TopUpBalanceFlowPresenter get() {
        // Each call asks every provider once, in argument order, and calls the module once;
        // nothing is cached in this factory.
        return provideTopUpBalanceFlowPresenter(module,
                (TopUpBalanceFlowFragment) fragmentProvider.get(), (TopUpBalanceFlowInteractor) routerProvider.get(), (AppConfigRepository) appConfigProvider.get(), (AuthProviderContract) authProviderSource.get());
    }
}
