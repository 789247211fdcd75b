package com.zenberel.delivery.client.ui.orders.create.address_selection;

/** Address picker event listener. */
public interface AddressPickerListener {

  void onQueryChanged(String query);

  /**
   * zoomAttempt counts zoom changes made during the current query.
   */
  void onZoomChanged(String query, int zoomAttempt);

  /**
   * pinMoveAttempt counts pin moves, and total is the count of results shown.
   */
  void onMapPinMoved(String query, int pinMoveAttempt, int total);

  /**
   * manualSelection tells a user's pick apart from an automatic one.
   */
  void onItemSelected(String query, boolean manualSelection, int selectionAttempt, int total);

  void onFocusChanged(String query);

  void onRangeChanged(String query, int position, int total);
}
