/*
 * Produces a RearrangeAddressPresenter on each get(). It resolves a RearrangeAddressFragment and a
 * StringProvider from two Providers and passes them to the held RearrangeAddressPresenterFactory's
 * createPresenter. The static providePresenter does the same call for callers that already hold
 * both values.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

public final class RearrangeAddressPresenterFactory2 implements Factory {
    /**
     * The object whose createPresenter builds the presenter; the constructor and create store it
     * unchanged.
     */
    private final RearrangeAddressPresenterFactory module;

    private final Provider fragmentProvider;

    private final Provider interactorProvider;

    public RearrangeAddressPresenterFactory2(RearrangeAddressPresenterFactory module,
        Provider fragmentProvider,
        Provider interactorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static RearrangeAddressPresenterFactory2 create(RearrangeAddressPresenterFactory module,
        Provider fragmentProvider,
        Provider interactorProvider) {
        return new RearrangeAddressPresenterFactory2(module, fragmentProvider, interactorProvider);
    }

    public static RearrangeAddressPresenter providePresenter(RearrangeAddressPresenterFactory instance,
        RearrangeAddressFragment fragment, StringProvider interactorProvider) {
        // checkNotNullFromProvides throws if createPresenter returns null; otherwise the value is
        // cast to RearrangeAddressPresenter.
        return (RearrangeAddressPresenter) Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, interactorProvider));
    }

    @Override
    public RearrangeAddressPresenter get() {
        return providePresenter(module, (RearrangeAddressFragment) fragmentProvider.get(),
            (StringProvider) interactorProvider.get());
    }
}
