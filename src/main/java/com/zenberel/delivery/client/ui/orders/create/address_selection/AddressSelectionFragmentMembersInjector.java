/*
 * Static hook that stores the presenter provider in an AddressSelectionFragment by writing its
 * presenterProvider field directly.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import javax.inject.Provider;

public abstract class AddressSelectionFragmentMembersInjector {
  public static void setPresenterProvider(AddressSelectionFragment instance,
      Provider<AddressSelectionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
