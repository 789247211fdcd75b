/*
 * Wires TopUpBalanceModule into Dagger: get takes an ApiFactory from its provider and hands both
 * to the static provide method, which calls createProvider.
 */
package topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

/**
 * Dagger factory for TopUpBalanceProvider; builds a new provider on every get() call.
 */
public final class TopUpBalanceProviderFactory implements Factory<TopUpBalanceProvider> {
  private final TopUpBalanceModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public TopUpBalanceProviderFactory(TopUpBalanceModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  public static TopUpBalanceProviderFactory create(TopUpBalanceModule module, Provider<ApiFactory> apiFactoryProvider) {
    return new TopUpBalanceProviderFactory(module, apiFactoryProvider);
  }

  /**
   * Static, so it can be called without creating a factory.
   */
  public static TopUpBalanceProvider provideTopUpBalanceProvider(TopUpBalanceModule instance, ApiFactory apiFactory) {
    // checkNotNullFromProvides throws NullPointerException if createProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.createProvider(apiFactory));
  }

  @Override
  public TopUpBalanceProvider get() {
    // apiFactoryProvider.get runs on every call, not once.
    return provideTopUpBalanceProvider(module, apiFactoryProvider.get());
  }
}
