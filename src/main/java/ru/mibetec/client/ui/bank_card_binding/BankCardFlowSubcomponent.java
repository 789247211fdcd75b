/*
 * A raw Dagger Android injector with a nested factory Builder and no members.
 */
package ru.mibetec.client.ui.bank_card_binding;

import dagger.android.AndroidInjector;

public interface BankCardFlowSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
