/*
 * Supplies TopUpBalanceFlowInteractor by calling provideTopUpScreen on the stored
 * ScreenFactoryModule. The module is fixed at construction. Each get repeats the call without
 * caching.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor;

public final class TopUpPresenterFactory implements Factory<TopUpBalanceFlowInteractor> {
  private final ScreenFactoryModule component;

  public TopUpPresenterFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static TopUpPresenterFactory create(ScreenFactoryModule component) {
    return new TopUpPresenterFactory(component);
  }

  /**
   * A null from provideTopUpScreen makes checkNotNullFromProvides throw instead of returning null.
   */
  public static TopUpBalanceFlowInteractor provideTopUpPresenter(ScreenFactoryModule instance) {
    return (ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor) Preconditions.checkNotNullFromProvides(
        instance.provideTopUpScreen());
  }

  @Override
  public TopUpBalanceFlowInteractor get() {
    return provideTopUpPresenter(component);
  }
}
