/*
 * Dagger Factory that builds the signed-in profile presenter by resolving ten raw providers and
 * passing the results, with a ProfilePresenterFactory, to that object's createPresenter.
 * Construction and the static create only store references; get does every provider call, then
 * routes through the static createPresenter, which turns a null presenter into an exception via
 * Preconditions.checkNotNullFromProvides. The result has the same type
 * AuthorizedProfileFragmentMembersInjector writes into ProfileFragment.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

import currency.CurrencyFormatProvider;

import android.content.Context;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.white_label.WhiteLabelInteractor;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import ru.mibetec.model.region.RegionRepository;

public final class AuthorizedProfilePresenterFactory2 implements Factory<AuthorizedProfileMvpView> {

    /**
     * Holds the construction logic; its createPresenter receives the ten resolved values in the
     * same order get produces them.
     */
    private final ProfilePresenterFactory factory;

    /**
     * All providers share the raw type, so passing two of them in swapped positions to the
     * constructor or create compiles and only fails as a ClassCastException when get casts the
     * results.
     */
    private final Provider appConfigProvider;

    private final Provider regionRepositoryProvider;

    private final Provider phoneMaskProvider;

    private final Provider authProviderProvider;

    /**
     * Yields a Country value itself, not a repository, cast directly in get.
     */
    private final Provider countryProvider;

    private final Provider stringProvider;

    /**
     * Must yield an android.content.Context; it is the only Android framework type among the
     * inputs.
     */
    private final Provider contextProvider;

    private final Provider currencyFormatProvider;

    private final Provider whiteLabelProvider;

    private final Provider paymentMethodProvider;

    public AuthorizedProfilePresenterFactory2(
            ProfilePresenterFactory factory, Provider appConfigProvider,
            Provider regionRepositoryProvider, Provider phoneMaskProvider,
            Provider authProviderProvider, Provider countryProvider,
            Provider stringProvider, Provider contextProvider,
            Provider currencyFormatProvider, Provider whiteLabelProvider,
            Provider paymentMethodProvider) {
        this.factory = factory;
        this.appConfigProvider = appConfigProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.phoneMaskProvider = phoneMaskProvider;
        this.authProviderProvider = authProviderProvider;
        this.countryProvider = countryProvider;
        this.stringProvider = stringProvider;
        this.contextProvider = contextProvider;
        this.currencyFormatProvider = currencyFormatProvider;
        this.whiteLabelProvider = whiteLabelProvider;
        this.paymentMethodProvider = paymentMethodProvider;
    }

    /**
     * Calls each of the ten providers once per invocation, in field order; nothing is cached here,
     * so repeated calls repeat every lookup and build a fresh presenter as far as the factory's
     * createPresenter does.
     */
    @Override
    public AuthorizedProfileMvpView get() {
        return createPresenter(
                factory,
                (AppConfigRepository) appConfigProvider.get(),
                (RegionRepository) regionRepositoryProvider.get(),
                (BasePhoneMask) phoneMaskProvider.get(),
                (AuthProviderContract) authProviderProvider.get(),
                (Country) countryProvider.get(),
                (StringProvider) stringProvider.get(),
                (Context) contextProvider.get(),
                (CurrencyFormatProvider) currencyFormatProvider.get(),
                (WhiteLabelInteractor) whiteLabelProvider.get(),
                (PaymentMethodProvider) paymentMethodProvider.get());
    }

    /**
     * Same as the constructor; providers are stored, not invoked, so none of them is called until
     * get.
     */
    public static AuthorizedProfilePresenterFactory2 create(
            ProfilePresenterFactory factory, Provider appConfigProvider,
            Provider regionRepositoryProvider, Provider phoneMaskProvider,
            Provider authProviderProvider, Provider countryProvider,
            Provider stringProvider, Provider contextProvider,
            Provider currencyFormatProvider, Provider whiteLabelProvider,
            Provider paymentMethodProvider) {
        return new AuthorizedProfilePresenterFactory2(
                factory,
                appConfigProvider,
                regionRepositoryProvider,
                phoneMaskProvider,
                authProviderProvider,
                countryProvider,
                stringProvider,
                contextProvider,
                currencyFormatProvider,
                whiteLabelProvider,
                paymentMethodProvider);
    }

    /**
     * Static path for callers that already hold resolved values; arguments go to
     * instance.createPresenter unchanged and in the same order.
     */
    public static AuthorizedProfileMvpView createPresenter(
            ProfilePresenterFactory instance, AppConfigRepository appConfigRepository,
            RegionRepository regionRepository, BasePhoneMask phoneMask, AuthProviderContract authProvider,
            Country country, StringProvider stringProvider, Context context,
            CurrencyFormatProvider currencyFormatProvider, WhiteLabelInteractor whiteLabelInteractor,
            PaymentMethodProvider paymentMethodProvider) {
        // Throws if the factory's createPresenter returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(
                        appConfigRepository,
                        regionRepository,
                        phoneMask,
                        authProvider,
                        country,
                        stringProvider,
                        context,
                        currencyFormatProvider,
                        whiteLabelInteractor,
                        paymentMethodProvider));
    }
}
