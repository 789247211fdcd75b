/*
 * Supplies a DetailRecipientPointIntentFactory by delegating to CoreModule.INSTANCE. Both get and
 * the static method go through one null-checked call. create always returns the same shared
 * factory object.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import yd.DetailRecipientPointIntentFactory;

public final class AnalyticsSingletonFactory implements Factory<DetailRecipientPointIntentFactory> {
  public static AnalyticsSingletonFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * If CoreModule returns null, checkNotNullFromProvides throws rather than passing null on.
   */
  public static DetailRecipientPointIntentFactory provideAnalyticsService() {
    return (DetailRecipientPointIntentFactory) Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideRecipientPointIntentFactory());
  }

  @Override
  public DetailRecipientPointIntentFactory get() {
    return provideAnalyticsService();
  }

  /**
   * Holder class delays building the shared instance until create first runs.
   */
  private static abstract class InstanceHolder {
    private static final AnalyticsSingletonFactory INSTANCE = new AnalyticsSingletonFactory();

    static AnalyticsSingletonFactory instance() {
      return INSTANCE;
    }
  }
}
