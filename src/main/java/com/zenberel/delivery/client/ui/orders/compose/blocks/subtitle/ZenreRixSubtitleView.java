/*
 * Declares the one text setter a subtitle block's view must handle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.MvpView;

public interface ZenreRixSubtitleView extends MvpView {
  void setText(String text);
}
