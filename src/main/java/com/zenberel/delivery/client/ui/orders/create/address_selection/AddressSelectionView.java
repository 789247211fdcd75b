package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

public interface AddressSelectionView extends MvpView {

  void setSubmitEnabled(boolean enabled);

  void setNextButtonEnabled(boolean enabled);

  void setMapInteractive(boolean interactive);

  void setMapPinState(MapPinState mode);

  void moveMapTo(double latitude, double longitude, float zoom, boolean animate);

  void moveMapCamera(float zoom, boolean animate);

  void clearSuggestions();

  void clearAddressInput();

  void showLabel(String label);

  void showAddressHint(String placeholder);

  void showSearchQuery(String query);

  void setLoading(boolean loading);

  void setLoadingVisible(boolean visible);

  void setMapZoom(float zoom);

  void setMapRadius(float meters);

  void setMapLatitude(float latitude);

  void setMapAccuracy(float value);

  void showAddressSelected(String formattedAddress,
                           GeoLocation location,
                           String country,
                           String city,
                           Boolean isInCity,
                           String street,
                           String building,
                           int orderId,
                           AddressSelectionType selectionType,
                           Boolean isCenterItem,
                           AddressSuggestionsSource source,
                           String formattedStreet,
                           String apartment,
                           String floor);

  void hideKeyboard();

  void showCurrentLocation();

  void showAddressNotFound();

  void showSearchError(String errorMessage);

  void showSuggestions(List suggestions);

  void showEmptyState();

  void hideSuggestions();

  void showStreetError(String streetSuggestion);

  void hideProgress();

  void showProgress();

  void showCountry(String country);

  void showCity(String city);

  void showRegion(String region);

  void showPostalCode(String postalCode);

  void showStreet(String street);

  void showBuilding(String building);

  void showApartment(String apartment);

  void setHouseNumber(String houseNumber);

  void showEntrance(String entrance);

  void showFloor(String floor);

  void showNote(String note);

  void showAddressTitle(String address);

  void setSaveAsFavoriteChecked(boolean isFavorite);

  void showCorpus(String corpus);

  // Default parameter values for Java; bits of the mask mark parameters to replace with null
  abstract class DefaultArguments {
    /**
     * The mask bits follow parameter order, with bit 1 for the first parameter after the receiver.
     * A set bit passes null instead of the given value. For example, mask 0x06 nulls location and
     * country. formattedAddress, orderId and selectionType are always passed through, whatever
     * their bits hold.
     */
    public static void showAddressSelected(
        AddressSelectionView $this,
        String formattedAddress, GeoLocation location, String country, String city, Boolean isInCity, String street, String building, int orderId, AddressSelectionType selectionType, Boolean isCenterItem, AddressSuggestionsSource source, String formattedStreet, String apartment, String floor, int mask, Object superCall
    ) {
      // A non-null superCall is rejected, so this helper only serves direct calls on an instance.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: returnSuccess");
      }
      // orderId is an int and cannot be nulled, so it is forwarded as given even when its bit
      // (0x80) is set.
      $this.showAddressSelected(
          formattedAddress, (mask & 2) != 0 ? null : location, (mask & 4) != 0 ? null : country,
          (mask & 8) != 0 ? null : city, (mask & 0x10) != 0 ? null : isInCity,
          (mask & 0x20) != 0 ? null : street, (mask & 0x40) != 0 ? null : building, orderId, selectionType,
          (mask & 0x200) != 0 ? null : isCenterItem, (mask & 0x400) != 0 ? null : source,
          (mask & 0x800) != 0 ? null : formattedStreet, (mask & 0x1000) != 0 ? null : apartment,
          (mask & 0x2000) != 0 ? null : floor
      );
    }
  }
}
