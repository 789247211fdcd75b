package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.PresenterProvider;
import routing.Router;
import localization.StringProvider;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

/**
 * Builds a new presenter on every get() call, pulling each dependency fresh from its provider at
 * that moment.
 */
public final class ComposeBuyoutOrderWebPresenter_Factory implements Factory<ComposeBuyoutOrderWebPresenter> {
    private final ComposeBuyoutOrderWebPresenterFactory module;

    private final PresenterProvider<Router> featureProvider;

    private final PresenterProvider<SurveyRepository> surveyProvider;

    private final PresenterProvider<AppConfigRepository> appConfigProvider;

    private final PresenterProvider<FirebaseConfigProviderContract> remoteConfigProvider;

    private final PresenterProvider<StringProvider> sessionProvider;

    private final PresenterProvider<AuthProviderContract> authProvider;

    private final PresenterProvider<OrderRepository> orderProvider;

    private final PresenterProvider<ZenreRixInfoProvider> orderInfoProvider;

    /**
     * Parameter order must match create() and the order get() passes values to the module;
     * swapping two same-typed slots would compile silently only if types matched.
     */
    public ComposeBuyoutOrderWebPresenter_Factory(ComposeBuyoutOrderWebPresenterFactory module,
            PresenterProvider<Router> featureProvider,
            PresenterProvider<SurveyRepository> surveyProvider,
            PresenterProvider<AppConfigRepository> appConfigProvider,
            PresenterProvider<FirebaseConfigProviderContract> remoteConfigProvider,
            PresenterProvider<StringProvider> sessionProvider,
            PresenterProvider<AuthProviderContract> authProvider,
            PresenterProvider<OrderRepository> orderProvider,
            PresenterProvider<ZenreRixInfoProvider> orderInfoProvider) {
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
     * The module must not return null; checkNotNullFromProvides throws instead of handing a null
     * presenter to the caller.
     */
    public static ComposeBuyoutOrderWebPresenter provideComposeBuyoutOrderWebPresenter(
            ComposeBuyoutOrderWebPresenterFactory module, Router featureRouter,
            SurveyRepository surveyRepository, AppConfigRepository appConfigProvider,
            FirebaseConfigProviderContract firebaseConfigProvider,
            StringProvider stringProvider, AuthProviderContract authProviderContract,
            OrderRepository orderRepository, ZenreRixInfoProvider orderInfoProvider) {
        // Arguments go to createPresenter positionally, so the string provider here comes from the
        // field named sessionProvider.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(featureRouter, surveyRepository, appConfigProvider,
                firebaseConfigProvider, stringProvider, authProviderContract, orderRepository,
                orderInfoProvider));
    }

    public static ComposeBuyoutOrderWebPresenter_Factory create(
            ComposeBuyoutOrderWebPresenterFactory module,
            PresenterProvider<Router> featureProvider,
            PresenterProvider<SurveyRepository> surveyProvider,
            PresenterProvider<AppConfigRepository> appConfigProvider,
            PresenterProvider<FirebaseConfigProviderContract> remoteConfigProvider,
            PresenterProvider<StringProvider> sessionProvider,
            PresenterProvider<AuthProviderContract> authProvider,
            PresenterProvider<OrderRepository> orderProvider,
            PresenterProvider<ZenreRixInfoProvider> orderInfoProvider) {
        return new ComposeBuyoutOrderWebPresenter_Factory(module, featureProvider, surveyProvider,
                appConfigProvider, remoteConfigProvider, sessionProvider, authProvider,
                orderProvider, orderInfoProvider);
    }

    /**
     * Each call resolves all eight providers in this order, so any provider that throws aborts
     * creation before the module is reached.
     */
    @Override
    public ComposeBuyoutOrderWebPresenter get() {
        return provideComposeBuyoutOrderWebPresenter(module, featureProvider.get(),
                surveyProvider.get(), appConfigProvider.get(), remoteConfigProvider.get(),
                sessionProvider.get(), authProvider.get(), orderProvider.get(),
                orderInfoProvider.get());
    }
}
