/*
 * Lets a presenter set a single piece of text on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import moxy.MvpView;

public interface ZenreRixTitleView extends MvpView {
    void setText(String text);
}
