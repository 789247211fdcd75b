/*
 * Moxy view contract for the address selection screen: titles and button states, the bottom
 * panel's three positions, the map pin and camera, the address input and suggestion list, the
 * entrance, floor, apartment and navigation-instruction fields, permission prompts, errors and
 * closing. Every method returns void, so the view reports nothing back through this interface.
 * showAddressSelected hands over the completed address with all its details in one call.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.ui.adapter.AdapterItem;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

public interface AddressSelectionView extends MvpView {

  void setScreenTitle(String title);

  void setConfirmButtonAlpha(float alpha);

  void setConfirmButtonTitle(String title);

  void setConfirmButtonState(boolean isEnabled);

  /**
   * Unlike setConfirmButtonAlpha, this takes an animated flag, so the caller chooses whether the
   * change is animated.
   */
  void setDoneButtonAlpha(float alpha, boolean animated);

  void setDoneButtonTitle(String title);

  /**
   * expandBottomPanel, moveBottomPanelToMiddle and collapseBottomPanel each take an animated flag
   * for the move.
   */
  void expandBottomPanel(boolean animated);

  void moveBottomPanelToMiddle(boolean animated);

  void collapseBottomPanel(boolean animated);

  void setButtonsAlpha(float alpha);

  void setSubmitButtonTitle(String title);

  void setMapPinState(MapPinState state);

  void moveMapTo(double lat, double lon, float zoom, boolean animated);

  void setAddressInputHint(String hint);

  void setAddressText(String text);

  void setRecyclerViewAlpha(float alpha);

  /**
   * Takes generic AdapterItem rows, so any AdapterItem, AddressSourceLogoViewItem included, can be
   * placed in the same list.
   */
  void showSuggestions(List<AdapterItem> searchResultList);

  void setMiddleContainerAlpha(float alpha);

  void setEntranceTitle(String title);

  void setEntrance(String entrance);

  void setFloorTitle(String title);

  void setFloor(String floor);

  void setApartmentTitle(String title);

  void setApartment(String apartment);

  void setInvisibleMileNavigationInstructionsHint(String hint);

  void setInvisibleMileNavigationInstructions(String invisibleMileInstructions);

  void showAddressHint(String hint);

  void setApartmentNumberRequired(boolean required);

  void setApartmentNumberAbsent(boolean absent);

  void focusAddressInput();

  void focusDetailsInput();

  void focusInvisibleMileNavigationInstructionsInput();

  void hideKeyboard();

  void requestLocationPermission();

  void showDeniedLocationPermissionDialog();

  void showError(String error);

  void showAdditionalError(String error);

  void showDetailsError(String error);

  void hideErrors();

  void hideDetailsError();

  void close();

  /**
   * Delivers the whole selected address at once; apartmentNumberAvailable and isExactAddress are
   * boxed Booleans and can therefore carry null besides true and false.
   */
  void showAddressSelected(String address,
                           GeoLocation addressLocation,
                           String entranceNumber,
                           String floorNumber,
                           Boolean apartmentNumberAvailable,
                           String apartmentNumber,
                           String invisibleMileNavigationInstructions,
                           int addressPosition,
                           AddressSelectionType addressSelectionType,
                           Boolean isExactAddress,
                           AddressSuggestionsSource suggestionProvider,
                           String phoneNumber,
                           String note,
                           String contactName);
}
