/*
 * Display contract for the cargo dimensions block: its value text, error text and hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.MvpView;

public interface CargoDimensionsView extends MvpView {
    void showCargoDimensionsError(CharSequence text);

    void showCargoDimensions(CharSequence text);

    void setCargoDimensionsHint(String hint);
}
