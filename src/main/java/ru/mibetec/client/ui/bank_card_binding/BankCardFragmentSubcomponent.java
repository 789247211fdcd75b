/*
 * A raw Dagger Android injector exposing only a nested factory Builder.
 */
package ru.mibetec.client.ui.bank_card_binding;

import dagger.android.AndroidInjector;

public interface BankCardFragmentSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
