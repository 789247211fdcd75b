package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import provider.PresenterProvider;

/**
 * Sets the space fragment's presenter provider; the field must stay reachable from this package.
 */
public abstract class ZenreRixSpaceFragmentMembersInjector {
  public static void injectPresenterProvider(ZenreRixSpaceFragment instance,
      PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
