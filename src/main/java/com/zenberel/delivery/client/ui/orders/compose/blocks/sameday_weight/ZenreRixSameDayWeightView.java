package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.MvpView;

/**
 * Calls here go through ZenreRixSameDayWeightViewState, which decides by strategy whether each
 * call is replayed.
 */
public interface ZenreRixSameDayWeightView extends MvpView {
  void displayWeightSelection(String currentWeight, List<String> weightOptions);
  void displayViewModel(ZenreRixSameDayWeightViewModel viewModel);
}
