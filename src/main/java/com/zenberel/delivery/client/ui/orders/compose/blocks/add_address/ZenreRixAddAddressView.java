/*
 * Moxy view contract for the add-address block; its only method is setText, which takes a string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import moxy.MvpView;

public interface ZenreRixAddAddressView extends MvpView {

    void setText(String text);
}
