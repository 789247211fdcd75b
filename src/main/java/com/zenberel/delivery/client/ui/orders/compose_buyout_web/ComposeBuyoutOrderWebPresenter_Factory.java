/*
 * Builds ComposeBuyoutOrderWebPresenter objects for Dagger. The constructor, or create, keeps a
 * module and eight Providers. Each get() pulls one value from every Provider and passes them to
 * provideComposeBuyoutOrderWebPresenter. That static method leaves the actual construction to
 * module.createPresenter and rejects a null result through Preconditions.checkNotNullFromProvides.
 * The static method can also be called directly with ready instances, which bypasses the
 * Providers.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import buyout.ComposeBuyoutOrderWebProvider;
import localization.StringProvider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

public final class ComposeBuyoutOrderWebPresenter_Factory implements Factory<ComposeBuyoutOrderWebPresenter> {
    /**
     * The module whose createPresenter does the real construction; it is held directly rather than
     * behind a Provider, so every get() uses this same module object.
     */
    private final ComposeBuyoutOrderWebPresenterFactory module;

    private final Provider<ComposeBuyoutOrderWebProvider> featureProvider;

    private final Provider<SurveyRepository> surveyProvider;

    private final Provider<AppConfigRepository> appConfigProvider;

    private final Provider<FirebaseConfigProviderContract> remoteConfigProvider;

    /**
     * Holds the StringProvider dependency, which is passed fifth to createPresenter.
     */
    private final Provider<StringProvider> sessionProvider;

    private final Provider<AuthProviderContract> authProvider;

    private final Provider<OrderRepository> orderProvider;

    private final Provider<ZenreRixInfoProvider> orderInfoProvider;

    /**
     * Only stores the module and the Providers and resolves nothing here, so a Provider that fails
     * only shows up when get() runs.
     */
    public ComposeBuyoutOrderWebPresenter_Factory(ComposeBuyoutOrderWebPresenterFactory module,
            Provider<ComposeBuyoutOrderWebProvider> featureProvider,
            Provider<SurveyRepository> surveyProvider,
            Provider<AppConfigRepository> appConfigProvider,
            Provider<FirebaseConfigProviderContract> remoteConfigProvider,
            Provider<StringProvider> sessionProvider,
            Provider<AuthProviderContract> authProvider,
            Provider<OrderRepository> orderProvider,
            Provider<ZenreRixInfoProvider> orderInfoProvider) {
        this.module = module;
        this.featureProvider = featureProvider;
        this.surveyProvider = surveyProvider;
        this.appConfigProvider = appConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.orderProvider = orderProvider;
        this.orderInfoProvider = orderInfoProvider;
    }

    /**
     * Arguments are positional and must match createPresenter's parameter order: feature provider,
     * survey repository, app config, Firebase config, strings, auth, orders, order info. If
     * createPresenter returns null, checkNotNullFromProvides throws a NullPointerException instead
     * of returning null to the caller.
     */
    public static ComposeBuyoutOrderWebPresenter provideComposeBuyoutOrderWebPresenter(
            ComposeBuyoutOrderWebPresenterFactory module, ComposeBuyoutOrderWebProvider featureRouter,
            SurveyRepository surveyRepository, AppConfigRepository appConfigProvider,
            FirebaseConfigProviderContract firebaseConfigProvider,
            StringProvider stringProvider, AuthProviderContract authProviderContract,
            OrderRepository orderRepository, ZenreRixInfoProvider orderInfoProvider) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(featureRouter, surveyRepository, appConfigProvider,
                firebaseConfigProvider, stringProvider, authProviderContract, orderRepository,
                orderInfoProvider));
    }

    /**
     * Static entry point that builds the same object as the constructor, with the arguments in the
     * same order.
     */
    public static ComposeBuyoutOrderWebPresenter_Factory create(
            ComposeBuyoutOrderWebPresenterFactory module,
            Provider<ComposeBuyoutOrderWebProvider> featureProvider,
            Provider<SurveyRepository> surveyProvider,
            Provider<AppConfigRepository> appConfigProvider,
            Provider<FirebaseConfigProviderContract> remoteConfigProvider,
            Provider<StringProvider> sessionProvider,
            Provider<AuthProviderContract> authProvider,
            Provider<OrderRepository> orderProvider,
            Provider<ZenreRixInfoProvider> orderInfoProvider) {
        return new ComposeBuyoutOrderWebPresenter_Factory(module, featureProvider, surveyProvider,
                appConfigProvider, remoteConfigProvider, sessionProvider, authProvider,
                orderProvider, orderInfoProvider);
    }

    /**
     * Resolves every Provider and calls createPresenter again on each call, so whether two calls
     * share a presenter depends on createPresenter and the Providers, not on this class.
     */
    @Override
    public ComposeBuyoutOrderWebPresenter get() {
        return provideComposeBuyoutOrderWebPresenter(module, featureProvider.get(),
                surveyProvider.get(), appConfigProvider.get(), remoteConfigProvider.get(),
                sessionProvider.get(), authProvider.get(), orderProvider.get(),
                orderInfoProvider.get());
    }
}
