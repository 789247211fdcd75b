/*
 * Adapts PopUpViewTooltip's dismiss callback: when the tooltip is dismissed, it calls
 * onSurgeTooltipDismissed on the fragment it was built with.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.base.ui.views.PopUpViewTooltip;

public final class ZenreRixTooltipListener implements PopUpViewTooltip.TooltipListener {

    public final ZenreRixRootFragment fragment;

    public ZenreRixTooltipListener(ZenreRixRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTooltipDismissed() {
        fragment.onSurgeTooltipDismissed();
    }


}
