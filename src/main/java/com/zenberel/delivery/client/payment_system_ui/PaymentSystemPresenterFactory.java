/*
 * Dagger factory producing PaymentSystemPresenter through the module's createPresenter, fed by
 * three providers: the fragment, the order repository and a StringProvider. get() resolves each
 * provider on every call and passes the values to newInstance, which rejects a null presenter;
 * nothing is cached between calls.
 */
package com.zenberel.delivery.client.payment_system_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.order.OrderRepository;

import localization.StringProvider;
import javax.inject.Provider;

public final class PaymentSystemPresenterFactory implements Factory<PaymentSystemPresenter> {
  private final PresenterFactory module;

  private final Provider<PaymentSystemFragment> fragmentProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<StringProvider> interactorProvider;

  public PaymentSystemPresenterFactory(PresenterFactory module,
      Provider<PaymentSystemFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StringProvider> interactorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Only captures the providers; none of them is called until get().
   */
  public static PaymentSystemPresenterFactory create(PresenterFactory module,
      Provider<PaymentSystemFragment> fragmentProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<StringProvider> interactorProvider) {
    return new PaymentSystemPresenterFactory(module, fragmentProvider, orderRepositoryProvider, interactorProvider);
  }

  /**
   * Builds the presenter directly from concrete dependencies, bypassing the providers.
   */
  public static PaymentSystemPresenter newInstance(PresenterFactory instance,
      PaymentSystemFragment fragment, OrderRepository orderRepository, StringProvider interactor) {
    // The created presenter goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, orderRepository, interactor));
  }

  @Override
  public PaymentSystemPresenter get() {
    // Providers are called left to right before the module is invoked, so an exception from any of
    // them means createPresenter never runs.
    return newInstance(module, fragmentProvider.get(), orderRepositoryProvider.get(), interactorProvider.get());
  }
}
