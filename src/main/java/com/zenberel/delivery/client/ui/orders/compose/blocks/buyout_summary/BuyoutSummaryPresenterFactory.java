/*
 * Dagger factory that builds a ZenreRixBuyoutSummaryPresenter. get() pulls a form, a string
 * provider and a currency format provider from its three providers and hands them to the static
 * createPresenter. createPresenter delegates construction to the module's providePresenter method
 * and adds a null check on the result. The static create method only wires providers into a new
 * factory instance.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import currency.CurrencyFormatProvider;
import localization.StringProvider;
import javax.inject.Provider;

public final class BuyoutSummaryPresenterFactory implements Factory<ZenreRixBuyoutSummaryPresenter> {
    /**
     * Module whose providePresenter method does the actual construction; the factory itself never
     * instantiates the presenter.
     */
    private final ZenreRixBuyoutSummaryPresenterFactory module;

    private final Provider<ZenreRixForm> formProvider;

    private final Provider<StringProvider> dependencyProvider;

    private final Provider<CurrencyFormatProvider> helperProvider;

    public BuyoutSummaryPresenterFactory(ZenreRixBuyoutSummaryPresenterFactory module,
                                         Provider<ZenreRixForm> formProvider,
                                         Provider<StringProvider> dependencyProvider,
                                         Provider<CurrencyFormatProvider> helperProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public ZenreRixBuyoutSummaryPresenter get() {
        // Each call queries every provider again, so how often the dependencies are reused depends
        // on how those providers are scoped.
        return createPresenter(module, formProvider.get(), dependencyProvider.get(), helperProvider.get());
    }

    public static ZenreRixBuyoutSummaryPresenter createPresenter(
            ZenreRixBuyoutSummaryPresenterFactory module,
            ZenreRixForm form, StringProvider dependency, CurrencyFormatProvider helper) {
        // checkNotNullFromProvides throws if the module method returns null, so a null presenter
        // never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(form, dependency, helper));
    }

    /**
     * Static equivalent of the constructor; it stores the providers without calling any of them.
     */
    public static BuyoutSummaryPresenterFactory create(
            ZenreRixBuyoutSummaryPresenterFactory module,
            Provider<ZenreRixForm> formProvider,
            Provider<StringProvider> dependencyProvider,
            Provider<CurrencyFormatProvider> helperProvider) {
        return new BuyoutSummaryPresenterFactory(module, formProvider, dependencyProvider, helperProvider);
    }
}
