/*
 * Moxy view state that turns every call on the map view into a command and forwards it to each
 * attached view. A view that attaches later is replayed the latest position and marker list. Each
 * method follows the same order: build the command, register it with viewCommands, stop if no view
 * is attached, call every attached view, then report the command as applied.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderInfoMapViewState extends MvpViewState<OrderInfoMapView> implements OrderInfoMapView {

    @Override
    public void setDefaultMapPosition(double latitude, double longitude, float zoom) {
        SetDefaultMapPositionCommand command = new SetDefaultMapPositionCommand(latitude, longitude, zoom);
        // Registering the command before checking for views is what lets it be replayed to a view
        // that attaches later.
        viewCommands.beforeApply(command);

        // The command is already queued, so returning here with no view attached still keeps it
        // for replay.
        if (hasNotView()) return;

        for (OrderInfoMapView view: views) {
            view.setDefaultMapPosition(latitude, longitude, zoom);
        }

        viewCommands.afterApply(command);
    }

    public class SetDefaultMapPositionCommand extends ViewCommand<OrderInfoMapView> {

        public final double latitude;
        public final double longitude;
        public final float zoom;

        SetDefaultMapPositionCommand(double latitude, double longitude, float zoom) {
            // AddToEndSingleStrategy removes any earlier queued command of this type and appends
            // this one, so only the newest position is kept for replay.
            super("setDefaultMapPosition", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
        }

        @Override
        public void apply(OrderInfoMapView view) {
            view.setDefaultMapPosition(latitude, longitude, zoom);
        }
    }

    @Override
    public void onViewItemListUpdate(List items) {
        OnViewItemListUpdateCommand command = new OnViewItemListUpdateCommand(items);
        viewCommands.beforeApply(command);

        // Same early return as setDefaultMapPosition: the queued command waits for the next
        // attached view.
        if (hasNotView()) return;

        for (OrderInfoMapView view: views) {
            view.onViewItemListUpdate(items);
        }

        viewCommands.afterApply(command);
    }

    public class OnViewItemListUpdateCommand extends ViewCommand<OrderInfoMapView> {

        public final List items;

        OnViewItemListUpdateCommand(List items) {
            // Same strategy as the position command, so only the most recent marker list is
            // replayed.
            super("onViewItemListUpdate", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OrderInfoMapView view) {
            view.onViewItemListUpdate(items);
        }
    }

}
