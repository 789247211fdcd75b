/*
 * Sets the subtitle fragment's presenter provider field; the fragment must expose that field to
 * this package.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import javax.inject.Provider;

public abstract class ZenreRixSubtitleFragmentMembersInjector {
  public static void injectPresenterProvider(ZenreRixSubtitleFragment instance,
      Provider<ZenreRixSubtitlePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
