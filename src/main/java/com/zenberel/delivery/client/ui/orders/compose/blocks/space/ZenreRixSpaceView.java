package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.MvpView;

/**
 * Calls reach views through ZenreRixSpaceViewState, which replays the latest value of each.
 */
public interface ZenreRixSpaceView extends MvpView {
  void setMarginStart(int marginStartWidthDp, int marginColor);
  void setHeight(int height);
  void setColor(int color);
}
