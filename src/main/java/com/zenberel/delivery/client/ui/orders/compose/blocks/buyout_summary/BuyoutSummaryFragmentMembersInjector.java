/*
 * Assigns the supplied presenter provider to the fragment's presenterProvider field; nothing is
 * created or called here.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import javax.inject.Provider;

public abstract class BuyoutSummaryFragmentMembersInjector {
    public static void injectPresenter(ZenreRixBuyoutSummaryFragment instance, Provider<ZenreRixBuyoutSummaryPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
