/*
 * Dagger factory whose get() takes a value from the wrapped provider and casts it to an androidx
 * Fragment. It returns the form that the module resolves from that fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

/**
 * Resolves the ZenreRixForm from a fragment through ZenreRixFormProvider.
 */
@SuppressWarnings("unused")
public final class ZenreRixFormFactory
    implements Factory<ZenreRixForm> {
  private final ZenreRixFormProvider module;

  private final Provider<?> fragmentProvider;

  public ZenreRixFormFactory(ZenreRixFormProvider module,
      Provider<?> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ZenreRixFormFactory create(ZenreRixFormProvider module,
      Provider<?> fragmentProvider) {
    return new ZenreRixFormFactory(module, fragmentProvider);
  }

  public static ZenreRixForm provideZenreRixForm(ZenreRixFormProvider instance,
      Fragment fragment) {
    // checkNotNullFromProvides throws if resolveForm returns null, so get() never returns a null
    // form.
    return Preconditions.checkNotNullFromProvides(instance.resolveForm(fragment));
  }

  @Override
  public ZenreRixForm get() {
    // The provider is wildcard-typed, so this cast throws ClassCastException if it yields anything
    // other than a Fragment.
    return provideZenreRixForm(module, (Fragment) fragmentProvider.get());
  }
}
