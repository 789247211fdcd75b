/*
 * Dagger factory that builds a DownloadDocumentsMapper by passing a StringProvider, taken from an
 * untyped provider, to the module's createFlowProvider. get() resolves the provider again on every
 * call, and the static provideFlowRouter does the build and rejects a null result.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

public final class DetailOrderV2FlowRouterFactory implements Factory<DownloadDocumentsMapper> {
  private final DetailOrderV2PresenterFactory module;

  /**
   * Typed only as Provider<?>. get() casts its value to StringProvider, so a value of any other
   * type throws ClassCastException there.
   */
  private final javax.inject.Provider<?> navigatorProvider;

  public DetailOrderV2FlowRouterFactory(DetailOrderV2PresenterFactory module,
      javax.inject.Provider<?> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static DetailOrderV2FlowRouterFactory create(DetailOrderV2PresenterFactory module,
      javax.inject.Provider<?> navigatorProvider) {
    return new DetailOrderV2FlowRouterFactory(module, navigatorProvider);
  }

  public static DownloadDocumentsMapper provideFlowRouter(DetailOrderV2PresenterFactory module,
      StringProvider navigator) {
    return (DownloadDocumentsMapper) Preconditions.checkNotNullFromProvides(module.createFlowProvider(navigator));
  }

  @Override
  public DownloadDocumentsMapper get() {
    return provideFlowRouter(module, (StringProvider) navigatorProvider.get());
  }
}
