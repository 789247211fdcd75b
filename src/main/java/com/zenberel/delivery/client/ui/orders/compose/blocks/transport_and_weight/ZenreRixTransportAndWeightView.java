/*
 * Lets a presenter open a weight or transport type choice with a title and options, or display a
 * view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.MvpView;

public interface ZenreRixTransportAndWeightView extends MvpView {

    void showWeightSelection(String title, List options);

    void displayViewModel(ZenreRixTransportAndWeightViewModel viewModel);

    void showTransportTypeSelection(String title, List options);
}
