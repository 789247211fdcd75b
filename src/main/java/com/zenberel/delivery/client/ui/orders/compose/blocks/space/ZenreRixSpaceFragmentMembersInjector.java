/*
 * Assigns the presenter provider to the space fragment's field, the member injection step for that
 * fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import javax.inject.Provider;

public abstract class ZenreRixSpaceFragmentMembersInjector {
  public static void injectPresenterProvider(ZenreRixSpaceFragment instance,
      Provider<ZenreRixSpacePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
