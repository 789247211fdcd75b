/*
 * Lets a presenter set a label text and a checked state on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.MvpView;

public interface ZenreRixSwitchView extends MvpView {
    void setDisplayName(String text);

    void setChecked(boolean checked);
}
