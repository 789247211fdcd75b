/*
 * Lets a presenter open a weight choice with a title and options, or display a view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.MvpView;

public interface ZenreRixWeightView extends MvpView {

    void showWeightSelection(String title, List options);

    void displayViewModel(ZenreRixWeightViewModel viewModel);
}
