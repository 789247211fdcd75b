/*
 * Dagger Factory that builds a DetailRecipientPointPresenter by resolving eight providers, casting
 * each value to the type the module method expects, and handing them with a
 * DetailRecipientPointPresenterFactory to that object's createPresenter. The constructor and
 * static create only capture references, so no dependency is touched until get. Every get goes
 * through the static createPresenter, which wraps the module call in
 * Preconditions.checkNotNullFromProvides, so a null presenter surfaces as an exception during get.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import app.phone.CountryProvider2;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import clipboard.ClipboardProvider;

import localization.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.region.RegionRepository;

public final class DetailRecipientPointPresenterFactory2 implements Factory<DetailRecipientPointPresenter> {

    /**
     * Holds the construction logic; its createPresenter receives the fragment first, then strings,
     * date formatter, app config, clipboard, country provider and both repositories.
     */
    private final DetailRecipientPointPresenterFactory factory;

    /**
     * Providers are typed Provider<?>, so the compiler cannot check what they return; get casts
     * each value, and a binding of the wrong type fails as ClassCastException only when get runs.
     */
    private final javax.inject.Provider<?> fragmentProvider;

    private final javax.inject.Provider<?> stringProvider;

    private final javax.inject.Provider<?> dateFormatterProvider;

    private final javax.inject.Provider<?> appConfigProvider;

    private final javax.inject.Provider<?> clipboardProvider;

    /**
     * Its value is cast to CountryProvider2 in get, so the binding must supply that type.
     */
    private final javax.inject.Provider<?> countryProvider;

    private final javax.inject.Provider<?> regionRepositoryProvider;

    private final javax.inject.Provider<?> recipientPointRepositoryProvider;

    public DetailRecipientPointPresenterFactory2(
            DetailRecipientPointPresenterFactory factory, javax.inject.Provider<?> fragmentProvider,
            javax.inject.Provider<?> stringProvider, javax.inject.Provider<?> dateFormatterProvider,
            javax.inject.Provider<?> appConfigProvider, javax.inject.Provider<?> clipboardProvider,
            javax.inject.Provider<?> countryProvider, javax.inject.Provider<?> regionRepositoryProvider,
            javax.inject.Provider<?> recipientPointRepositoryProvider) {
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
        this.stringProvider = stringProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.appConfigProvider = appConfigProvider;
        this.clipboardProvider = clipboardProvider;
        this.countryProvider = countryProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.recipientPointRepositoryProvider = recipientPointRepositoryProvider;
    }

    /**
     * Resolves all eight providers on every call, in the same order as the createPresenter
     * parameters; whether the fragment or repositories are shared instances depends on their
     * bindings, not on this class.
     */
    @Override
    public DetailRecipientPointPresenter get() {
        return createPresenter(
                factory,
                (DetailRecipientPointFragment) fragmentProvider.get(),
                (StringProvider) stringProvider.get(),
                (DateFormatter2) dateFormatterProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (ClipboardProvider) clipboardProvider.get(),
                (CountryProvider2) countryProvider.get(),
                (RegionRepository) regionRepositoryProvider.get(),
                (RecipientPointRepository) recipientPointRepositoryProvider.get());
    }

    /**
     * Static counterpart of the constructor with identical parameter order; swapping two
     * Provider<?> arguments compiles but breaks the casts in get.
     */
    public static DetailRecipientPointPresenterFactory2 create(
            DetailRecipientPointPresenterFactory factory, javax.inject.Provider<?> fragmentProvider,
            javax.inject.Provider<?> stringProvider, javax.inject.Provider<?> dateFormatterProvider,
            javax.inject.Provider<?> appConfigProvider, javax.inject.Provider<?> clipboardProvider,
            javax.inject.Provider<?> countryProvider, javax.inject.Provider<?> regionRepositoryProvider,
            javax.inject.Provider<?> recipientPointRepositoryProvider) {
        return new DetailRecipientPointPresenterFactory2(
                factory,
                fragmentProvider,
                stringProvider,
                dateFormatterProvider,
                appConfigProvider,
                clipboardProvider,
                countryProvider,
                regionRepositoryProvider,
                recipientPointRepositoryProvider);
    }

    /**
     * Entry point for callers holding already resolved values; it adds nothing but the null check
     * around the module call.
     */
    public static DetailRecipientPointPresenter createPresenter(
            DetailRecipientPointPresenterFactory instance, DetailRecipientPointFragment fragment,
            StringProvider stringProvider, DateFormatter2 dateFormatter2, AppConfigRepository appConfigRepository,
            ClipboardProvider clipboardProvider, CountryProvider2 countryProvider,
            RegionRepository regionRepository, RecipientPointRepository recipientPointRepository) {
        // If instance.createPresenter returns null this throws, so get never returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(
                        fragment,
                        stringProvider,
                        dateFormatter2,
                        appConfigRepository,
                        clipboardProvider,
                        countryProvider,
                        regionRepository,
                        recipientPointRepository));
    }
}
