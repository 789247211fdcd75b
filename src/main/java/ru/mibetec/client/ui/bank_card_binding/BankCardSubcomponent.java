/*
 * A raw Dagger Android injector whose nested Builder extends AndroidInjector.Factory.
 */
package ru.mibetec.client.ui.bank_card_binding;

import dagger.android.AndroidInjector;

public interface BankCardSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
