package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.MvpView;
import ru.mibetec.base.utils.BottomPanelSelectionDialog;

/**
 * Calls here go through ZenreRixSameDayWeightViewState, which decides by strategy whether each
 * call is replayed.
 */
public interface ZenreRixSameDayWeightView extends MvpView {
  void showWeightOptions(String title, List<BottomPanelSelectionDialog.Item> items);
  void render(ZenreRixSameDayWeightViewModel viewModel);
}
