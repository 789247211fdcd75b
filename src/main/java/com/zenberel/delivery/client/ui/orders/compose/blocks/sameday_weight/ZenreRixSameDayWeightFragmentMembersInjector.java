/*
 * Assigns the presenter provider to the same-day weight fragment's field during member injection
 * of that fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import javax.inject.Provider;

public abstract class ZenreRixSameDayWeightFragmentMembersInjector {
  public static void injectPresenterProvider(ZenreRixSameDayWeightFragment instance,
      Provider<ZenreRixSameDayWeightPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
