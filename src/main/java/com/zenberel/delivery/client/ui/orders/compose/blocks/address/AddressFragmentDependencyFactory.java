/*
 * Supplies a StringTransformer to the injection graph by asking
 * ZenreRixAddressPresenterFactory.createStringFormatter for one built from a
 * ZenreRixAddressFragment. get resolves the fragment on each call, while the static
 * provideAddressDependency takes a fragment that has already been resolved.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.utils.StringTransformer;

public final class AddressFragmentDependencyFactory implements Factory<StringTransformer> {
  private final ZenreRixAddressPresenterFactory module;

  private final Provider<ZenreRixAddressFragment> fragmentProvider;

  public AddressFragmentDependencyFactory(
      ZenreRixAddressPresenterFactory module, Provider<ZenreRixAddressFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StringTransformer get() {
    // The fragment provider is asked again on every get, so each call passes whatever instance it
    // returns right then. A null from createStringFormatter throws NullPointerException here and
    // never enters the graph.
    return (StringTransformer) Preconditions.checkNotNullFromProvides(
        module.createStringFormatter(
            fragmentProvider.get()));
  }

  public static AddressFragmentDependencyFactory create(ZenreRixAddressPresenterFactory module, Provider<ZenreRixAddressFragment> fragmentProvider) {
    return new AddressFragmentDependencyFactory(module, fragmentProvider);
  }

  /** Proxies {@link ZenreRixAddressPresenterFactory#createStringFormatter}. */
  public static StringTransformer provideAddressDependency(ZenreRixAddressPresenterFactory instance, ZenreRixAddressFragment fragment) {
    return (StringTransformer) Preconditions.checkNotNullFromProvides(
        instance.createStringFormatter(fragment));
  }
}
