/*
 * Dagger factory for ZenreRixCargoDimensionsPresenter. get() takes a form and a string provider
 * from its two providers and passes them to the static createPresenter. That method delegates to
 * the module's createPresenter and rejects a null result. Unlike the buyout summary factory, no
 * currency formatter is involved.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import localization.StringProvider;
import javax.inject.Provider;

public final class CargoDimensionsPresenterFactory implements Factory<ZenreRixCargoDimensionsPresenter>{
    private final ZenreRixCargoDimensionsPresenterFactory module;

    private final Provider<ZenreRixForm> formProvider;

    private final Provider<StringProvider> dependencyProvider;

    public CargoDimensionsPresenterFactory(ZenreRixCargoDimensionsPresenterFactory module,
                                           Provider<ZenreRixForm> formProvider,
                                           Provider<StringProvider> dependencyProvider) {
        this.module = module;
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ZenreRixCargoDimensionsPresenter get() {
        // Both providers are queried on each call, so whether the form instance is shared depends
        // on their scoping.
        return createPresenter(module, formProvider.get(), dependencyProvider.get());
    }

    public static ZenreRixCargoDimensionsPresenter createPresenter(
            ZenreRixCargoDimensionsPresenterFactory module,
            ZenreRixForm form, StringProvider dependency) {
        // checkNotNullFromProvides throws if the module returns null, so a missing presenter fails
        // here rather than at the injection site.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(form, dependency));
    }

    /**
     * Builds a factory around the given module and providers without calling either provider.
     */
    public static CargoDimensionsPresenterFactory create(
            ZenreRixCargoDimensionsPresenterFactory module,
            Provider<ZenreRixForm> formProvider,
            Provider<StringProvider> dependencyProvider) {
        return new CargoDimensionsPresenterFactory(module, formProvider, dependencyProvider);
    }
}
