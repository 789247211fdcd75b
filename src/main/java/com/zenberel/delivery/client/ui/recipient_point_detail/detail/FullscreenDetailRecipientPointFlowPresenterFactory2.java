/*
 * Dagger Factory for FullscreenDetailRecipientPointFlowPresenter: get resolves a router, fragment
 * and string provider, casts them, and the static createPresenter passes them to
 * FullscreenDetailRecipientPointFlowPresenterFactory.createPresenter, throwing if that returns
 * null.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

public final class FullscreenDetailRecipientPointFlowPresenterFactory2 implements Factory<FullscreenDetailRecipientPointFlowPresenter> {

    private final FullscreenDetailRecipientPointFlowPresenterFactory factory;

    /**
     * Must yield a FullscreenDetailRecipientPointFlowProvider, whose getRouter returns a Cicerone
     * Screen.
     */
    private final javax.inject.Provider<?> routerProvider;

    private final javax.inject.Provider<?> fragmentProvider;

    private final javax.inject.Provider<?> stringProvider;

    public FullscreenDetailRecipientPointFlowPresenterFactory2(
            FullscreenDetailRecipientPointFlowPresenterFactory factory, javax.inject.Provider<?> routerProvider,
            javax.inject.Provider<?> fragmentProvider, javax.inject.Provider<?> stringProvider) {
        this.factory = factory;
        this.routerProvider = routerProvider;
        this.fragmentProvider = fragmentProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Resolves all three providers per call and keeps nothing between calls; the fragment is
     * passed as the presenter's view argument.
     */
    @Override
    public FullscreenDetailRecipientPointFlowPresenter get() {
        return createPresenter(
                factory,
                (FullscreenDetailRecipientPointFlowProvider) routerProvider.get(),
                (FullscreenDetailRecipientPointFlowFragment) fragmentProvider.get(),
                (StringProvider) stringProvider.get());
    }

    /**
     * Stores providers only; wildcard types mean a swapped argument compiles and fails at the cast
     * in get.
     */
    public static FullscreenDetailRecipientPointFlowPresenterFactory2 create(
            FullscreenDetailRecipientPointFlowPresenterFactory factory,
            javax.inject.Provider<?> routerProvider,
            javax.inject.Provider<?> fragmentProvider,
            javax.inject.Provider<?> stringProvider) {
        return new FullscreenDetailRecipientPointFlowPresenterFactory2(
                factory,
                routerProvider,
                fragmentProvider,
                stringProvider);
    }

    public static FullscreenDetailRecipientPointFlowPresenter createPresenter(
            FullscreenDetailRecipientPointFlowPresenterFactory instance,
            FullscreenDetailRecipientPointFlowProvider router,
            FullscreenDetailRecipientPointFlowFragment view,
            StringProvider stringProvider) {
        // A null from the factory becomes an exception, so get never returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(router, view, stringProvider));
    }
}
