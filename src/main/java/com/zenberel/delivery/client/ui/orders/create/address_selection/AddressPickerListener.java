package com.zenberel.delivery.client.ui.orders.create.address_selection;

/** Address picker event listener. */
public interface AddressPickerListener {

  /** The address was typed in by hand. */
  void onQueryChanged(String query);

  /** Suggestions for requestAddress arrived; count is the number of suggestions. */
  void onSuggestionsLoaded(String requestAddress, int count);

  /** The address was chosen with the map pin. */
  void onMapPinMoved(String address);

  /**
   * isFinal tells a final address apart from one to refine; listSize and position are the row
   * count and the picked row.
   */
  void onSuggestionSelected(String address, boolean isFinal, int listSize, int position);

  void onRecentAddressSelected(String address, int listSize, int position);

  void onClientAddressSelected(String address, int listSize, int position);
}
