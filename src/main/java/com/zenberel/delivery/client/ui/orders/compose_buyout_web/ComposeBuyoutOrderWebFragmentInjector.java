/*
 * Fills two fragment fields after the fragment is built: injectProvider sets
 * detailOrderIntentFactory, and injectNavigator sets presenterProvider, the Provider that yields
 * ComposeBuyoutOrderWebPresenter instances for the fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import javax.inject.Provider;
import md.DetailOrderIntentFactory;

// Field injection for the fragment's dependencies.
public abstract class ComposeBuyoutOrderWebFragmentInjector {

    public static void injectProvider(ComposeBuyoutOrderWebFragment fragment, DetailOrderIntentFactory detailOrderIntentFactory) {
        fragment.detailOrderIntentFactory = detailOrderIntentFactory;
    }

    public static void injectNavigator(ComposeBuyoutOrderWebFragment fragment, Provider<ComposeBuyoutOrderWebPresenter> provider) {
        fragment.presenterProvider = provider;
    }
}
