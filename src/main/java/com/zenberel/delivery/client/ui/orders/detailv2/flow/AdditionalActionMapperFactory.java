/*
 * Supplies an AdditionalActionMapper to Dagger by fetching a StringProvider and passing it to the
 * component's createMapper. The instance get() and the static provideAdditionalActionMapper take
 * one route, so both paths apply the same non-null check.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


import localization.StringProvider;

public final class AdditionalActionMapperFactory implements Factory {
  private final DetailOrderFlowV2Factory component;

  /**
   * Untyped, so the type is fixed only by the cast in get(): this provider must yield a
   * StringProvider or get() throws ClassCastException.
   */
  private final javax.inject.Provider<?> provider;

  public AdditionalActionMapperFactory(
      DetailOrderFlowV2Factory component, javax.inject.Provider<?> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static AdditionalActionMapper provideAdditionalActionMapper(
      DetailOrderFlowV2Factory component, StringProvider stringProvider) {
    // checkNotNullFromProvides throws NullPointerException when createMapper returns null, so
    // callers never receive a null mapper.
    return Preconditions.checkNotNullFromProvides(component.createMapper(stringProvider));
  }

  public static AdditionalActionMapperFactory create(
      DetailOrderFlowV2Factory component, javax.inject.Provider<?> provider) {
    return new AdditionalActionMapperFactory(component, provider);
  }

  @Override
  public AdditionalActionMapper get() {
    // provider.get() runs on every call rather than once in the constructor, so the StringProvider
    // is fetched afresh each time.
    return provideAdditionalActionMapper(component, (StringProvider) provider.get());
  }
}
