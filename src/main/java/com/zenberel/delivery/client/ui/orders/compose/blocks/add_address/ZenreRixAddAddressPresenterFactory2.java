/*
 * Dagger factory for ZenreRixAddAddressPresenter. get() takes a ZenreRixForm and a StringProvider
 * from its two providers. It passes them to createPresenter on a
 * ZenreRixAddAddressPresenterFactory, which serves as the module here. A null result from
 * createPresenter throws in checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

@SuppressWarnings("unused")
public final class ZenreRixAddAddressPresenterFactory2
    implements Factory<ZenreRixAddAddressPresenter> {
  private final ZenreRixAddAddressPresenterFactory module;

  private final Provider<?> formProvider;

  /**
   * Supplies the StringProvider handed to createPresenter.
   */
  private final Provider<?> validatorProvider;

  public ZenreRixAddAddressPresenterFactory2(ZenreRixAddAddressPresenterFactory module,
      Provider<?> formProvider, Provider<?> validatorProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.validatorProvider = validatorProvider;
  }

  public static ZenreRixAddAddressPresenter providePresenter(
      ZenreRixAddAddressPresenterFactory instance, ZenreRixForm form,
      StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, stringProvider));
  }

  public static ZenreRixAddAddressPresenterFactory2 create(
      ZenreRixAddAddressPresenterFactory module, Provider<?> formProvider,
      Provider<?> validatorProvider) {
    return new ZenreRixAddAddressPresenterFactory2(module, formProvider, validatorProvider);
  }

  @Override
  public ZenreRixAddAddressPresenter get() {
    // Both providers are read again on every call, and both results are cast, so a provider of the
    // wrong type fails here with ClassCastException.
    return providePresenter(module, (ZenreRixForm) formProvider.get(), (StringProvider) validatorProvider.get());
  }
}
