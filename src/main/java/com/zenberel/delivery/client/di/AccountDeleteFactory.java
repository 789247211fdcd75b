/*
 * Produces a DeleteAccountFlowFactory for Dagger by calling provideAccountDeleteScreen on the held
 * ScreenFactoryModule. get() and the static proxy share this one path, and nothing is cached, so
 * each get() asks the module again.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDeleteFactory implements Factory<DeleteAccountFlowFactory> {
  private final ScreenFactoryModule component;

  public AccountDeleteFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  @Override
  public DeleteAccountFlowFactory get() {
    return proxyAccountDelete(component);
  }

  public static AccountDeleteFactory create(ScreenFactoryModule component) {
    return new AccountDeleteFactory(component);
  }

  public static DeleteAccountFlowFactory proxyAccountDelete(ScreenFactoryModule instance) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDeleteScreen());
  }
}
