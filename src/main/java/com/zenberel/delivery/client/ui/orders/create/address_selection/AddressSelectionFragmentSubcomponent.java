/*
 * Dagger subcomponent, built through its nested factory, that injects an
 * AddressSelectionFragment's members; it declares no modules or extra methods.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddressSelectionFragmentSubcomponent extends AndroidInjector<AddressSelectionFragment> {

  @Subcomponent.Factory
  interface AddressSelectionFragmentSubcomponentBuilder extends AndroidInjector.Factory<AddressSelectionFragment> {}
}
