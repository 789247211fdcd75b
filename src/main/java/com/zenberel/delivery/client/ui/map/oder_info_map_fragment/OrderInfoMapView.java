/*
 * Moxy view contract for the order map: one method sets a default camera position and one passes a
 * replacement list of marker items.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.MvpView;

public interface OrderInfoMapView extends MvpView {

    void setDefaultMapPosition(double latitude, double longitude, float zoom);

    void onViewItemListUpdate(List<MarkerViewItem> items);
}
