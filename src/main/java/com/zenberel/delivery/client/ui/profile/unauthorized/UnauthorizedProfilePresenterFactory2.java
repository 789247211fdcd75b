/*
 * Dagger Factory for the signed-out profile presenter: get resolves four raw providers for app
 * config, region repository, country and strings, then the static createPresenter forwards them to
 * UnauthorizedProfilePresenterFactory.createPresenter and rejects a null result. Unlike the
 * signed-in factory it takes no auth, phone mask, context, currency or payment inputs.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

import javax.inject.Provider;

public final class UnauthorizedProfilePresenterFactory2 implements Factory<UnauthorizedProfileMvpView> {

    /**
     * Holds the construction logic that receives the four resolved values.
     */
    private final UnauthorizedProfilePresenterFactory factory;

    /**
     * Raw providers; the casts in get must match what each binding supplies, or a
     * ClassCastException occurs at resolution time.
     */
    private final Provider appConfigProvider;

    private final Provider regionRepositoryProvider;

    private final Provider countryProvider;

    private final Provider stringProvider;

    public UnauthorizedProfilePresenterFactory2(
            UnauthorizedProfilePresenterFactory factory, Provider appConfigProvider,
            Provider regionRepositoryProvider, Provider countryProvider,
            Provider stringProvider) {
        this.factory = factory;
        this.appConfigProvider = appConfigProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.countryProvider = countryProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Resolves all four providers per call and keeps nothing between calls.
     */
    @Override
    public UnauthorizedProfileMvpView get() {
        return createPresenter(
                factory,
                (AppConfigRepository) appConfigProvider.get(),
                (RegionRepository) regionRepositoryProvider.get(),
                (Country) countryProvider.get(),
                (StringProvider) stringProvider.get());
    }

    /**
     * Equivalent to the constructor; no provider is invoked here.
     */
    public static UnauthorizedProfilePresenterFactory2 create(
            UnauthorizedProfilePresenterFactory factory, Provider appConfigProvider,
            Provider regionRepositoryProvider, Provider countryProvider,
            Provider stringProvider) {
        return new UnauthorizedProfilePresenterFactory2(
                factory,
                appConfigProvider,
                regionRepositoryProvider,
                countryProvider,
                stringProvider);
    }

    public static UnauthorizedProfileMvpView createPresenter(
            UnauthorizedProfilePresenterFactory instance, AppConfigRepository appConfigRepository,
            RegionRepository regionRepository, Country country, StringProvider stringProvider) {
        // Converts a null from the factory into an exception, so callers of get always receive a
        // presenter.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(appConfigRepository, regionRepository, country, stringProvider));
    }
}
