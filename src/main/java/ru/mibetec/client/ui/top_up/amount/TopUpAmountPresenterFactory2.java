/*
 * Builds a TopUpAmountPresenter. get() takes a fragment, a string provider, a top-up balance
 * provider, an app config repository and a currency format provider from five stored providers,
 * casts each from the raw Provider type, and passes them to the module's createPresenter. The
 * constructor and create() only store references, so no dependency is resolved before get() runs.
 */
package ru.mibetec.client.ui.top_up.amount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import topup.TopUpBalanceProvider;

import localization.StringProvider;

import ru.mibetec.model.appconfig.AppConfigRepository;

import currency.CurrencyFormatProvider;

public final class TopUpAmountPresenterFactory2 implements Factory<TopUpAmountPresenter> {
    private final TopUpAmountPresenterFactory module;
    private final Provider fragmentProvider;
    /**
     * get() casts this provider's value to StringProvider, the second argument to the module.
     */
    private final Provider balanceFlowProvider;
    /**
     * Its value is cast to TopUpBalanceProvider, the third module argument.
     */
    private final Provider moduleProvider;
    private final Provider appConfigProvider;
    /**
     * Its value is cast to CurrencyFormatProvider, the last module argument.
     */
    private final Provider userInfoProvider;

    public TopUpAmountPresenterFactory2(TopUpAmountPresenterFactory module, Provider fragmentProvider, Provider balanceFlowProvider, Provider moduleProvider, Provider appConfigProvider, Provider userInfoProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.balanceFlowProvider = balanceFlowProvider;
        this.moduleProvider = moduleProvider;
        this.appConfigProvider = appConfigProvider;
        this.userInfoProvider = userInfoProvider;
    }

    public static TopUpAmountPresenterFactory2 create(TopUpAmountPresenterFactory module, Provider fragmentProvider, Provider balanceFlowProvider, Provider moduleProvider, Provider appConfigProvider, Provider userInfoProvider) {
        return new TopUpAmountPresenterFactory2(module, fragmentProvider, balanceFlowProvider, moduleProvider, appConfigProvider, userInfoProvider);
    }

    /**
     * Static entry point that delegates creation to the module. The result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TopUpAmountPresenter provideTopUpAmountPresenter(TopUpAmountPresenterFactory module, TopUpAmountFragment fragment, StringProvider stringProvider, TopUpBalanceProvider topUpBalanceProvider, AppConfigRepository appConfig, CurrencyFormatProvider currencyFormatProvider) {
        return (TopUpAmountPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, stringProvider, topUpBalanceProvider, appConfig, currencyFormatProvider));
    }

    @Override
    public TopUpAmountPresenter get() {
        // Each provider is asked once per call, in argument order; a value of the wrong type
        // throws ClassCastException here.
        return provideTopUpAmountPresenter(module,
                (TopUpAmountFragment) fragmentProvider.get(), (StringProvider) balanceFlowProvider.get(), (TopUpBalanceProvider) moduleProvider.get(), (AppConfigRepository) appConfigProvider.get(), (CurrencyFormatProvider) userInfoProvider.get());
    }
}
