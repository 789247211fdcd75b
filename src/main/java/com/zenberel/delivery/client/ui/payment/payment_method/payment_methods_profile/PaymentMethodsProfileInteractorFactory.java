/*
 * Dagger factory for the payment-methods profile interactor: it keeps the module and five
 * providers, and each get() pulls one value from every provider, casts it and passes them all to
 * the module's provideItemMapper. The static create and provideInteractor let generated component
 * code build the factory or reach the module without an instance. Nothing is cached here, so each
 * get() calls the module again.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import localization.StringProvider;

public final class PaymentMethodsProfileInteractorFactory implements Factory {
    private final PaymentMethodsProfileModule module;

    /**
     * Providers are raw, so the value types are fixed only by the casts in get(); a provider
     * yielding another type fails there with ClassCastException.
     */
    private final Provider resourcesProvider;

    private final Provider appConfigProvider;

    private final Provider authProvider;

    private final Provider dateFormatterProvider;

    private final Provider currencyFormatProvider;

    /**
     * The five providers map in order to string resources, app config, auth, date formatter and
     * currency format, and create passes them through unchanged.
     */
    public PaymentMethodsProfileInteractorFactory(
            PaymentMethodsProfileModule paymentMethodsProfileModule,
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5) {
        module = paymentMethodsProfileModule;
        resourcesProvider = provider;
        appConfigProvider = provider2;
        authProvider = provider3;
        dateFormatterProvider = provider4;
        currencyFormatProvider = provider5;
    }

    public static PaymentMethodsProfileInteractorFactory create(
            PaymentMethodsProfileModule paymentMethodsProfileModule,
            Provider provider,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5) {
        return new PaymentMethodsProfileInteractorFactory(paymentMethodsProfileModule, provider, provider2, provider3, provider4, provider5);
    }

    public static PaymentMethodsProfileInteractor provideInteractor(
            PaymentMethodsProfileModule paymentMethodsProfileModule, StringProvider stringProvider, AppConfigRepository appConfigRepository, AuthProviderContract authProviderContract, DateFormatter2 dateFormatter2, CurrencyFormatProvider currencyFormatProvider) {
        // Preconditions.checkNotNullFromProvides wraps the module result; the module must not return null.
        return Preconditions.checkNotNullFromProvides(paymentMethodsProfileModule.provideItemMapper(stringProvider, appConfigRepository, authProviderContract, dateFormatter2, currencyFormatProvider));
    }

    @Override
    public PaymentMethodsProfileInteractor get() {
        // Argument order must match provideInteractor's parameters; swapping two providers of
        // different types surfaces only at runtime, as a cast failure.
        return provideInteractor(module, (StringProvider) resourcesProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (AuthProviderContract) authProvider.get(),
                (DateFormatter2) dateFormatterProvider.get(),
                (CurrencyFormatProvider) currencyFormatProvider.get());
    }
}
