/*
 * Yields a BankCardBindingRepository for Dagger by calling provideBankCardBindingScreen on the
 * stored ScreenFactoryModule. The constructor and create() only capture the module, and get() goes
 * through the static proxy on each call without caching anything.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository;

public final class BankCardBindingFactory implements Factory<BankCardBindingRepository> {
  private final ScreenFactoryModule component;

  public BankCardBindingFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  @Override
  public BankCardBindingRepository get() {
    return proxyBankCardBinding(component);
  }

  public static BankCardBindingFactory create(ScreenFactoryModule component) {
    return new BankCardBindingFactory(component);
  }

  public static BankCardBindingRepository proxyBankCardBinding(ScreenFactoryModule instance) {
    // A null from provideBankCardBindingScreen fails here with NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBankCardBindingScreen());
  }
}
