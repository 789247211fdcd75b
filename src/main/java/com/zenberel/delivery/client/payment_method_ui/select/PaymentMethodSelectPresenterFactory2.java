/*
 * Dagger factory for PaymentMethodSelectPresenter. get() fetches the fragment and a StringProvider
 * from the held providers and passes both to createPresenter on the module.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

public final class PaymentMethodSelectPresenterFactory2 implements Factory {
  private final PaymentMethodSelectPresenterFactory module;

  private final Provider fragmentProvider;

  private final Provider interactorProvider;

  public PaymentMethodSelectPresenterFactory2(PaymentMethodSelectPresenterFactory module,
      Provider fragmentProvider, Provider interactorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PaymentMethodSelectPresenterFactory2 create(
      PaymentMethodSelectPresenterFactory module, Provider fragmentProvider,
      Provider interactorProvider) {
    return new PaymentMethodSelectPresenterFactory2(module, fragmentProvider, interactorProvider);
  }

  public static PaymentMethodSelectPresenter provideInstance(
      PaymentMethodSelectPresenterFactory module, PaymentMethodSelectFragment fragment,
      StringProvider interactor) {
    // A null from createPresenter becomes a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, interactor));
  }

  @Override
  public PaymentMethodSelectPresenter get() {
    // The provider kept as interactorProvider must supply a StringProvider, which is passed as the
    // presenter's second argument. Any other type fails the cast.
    return provideInstance(module, (PaymentMethodSelectFragment) fragmentProvider.get(), (StringProvider) interactorProvider.get());
  }
}
