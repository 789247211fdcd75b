/*
 * Records DetailRecipientPointMapFlowView calls so that a map screen that attaches later or is
 * recreated is brought to the current state. Each method queues its command with
 * viewCommands.beforeApply and returns when no view is attached; otherwise it calls every attached
 * view and then afterApply. State-like calls (panel height and position, popup, refresh info,
 * route button, icons, markers) use AddToEndSingleStrategy and keep their latest call per command
 * class. Camera moves and showing the route use OneExecutionStateStrategy and run once. Show and
 * hide calls are separate classes, so replay order follows the order of the most recent calls.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;
import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.model.vehicle_type.local.VehicleTag;

/**
 * Keeps the DetailRecipientPointMapFlowView calls for views attached later (what Moxy's processor would generate).
 */
public class DetailRecipientPointMapFlowView$$State extends MvpViewState<DetailRecipientPointMapFlowView> implements DetailRecipientPointMapFlowView {
    /**
     * Holds the height as an int exactly as the caller gave it; no range or unit is checked here.
     */
    public class SetDetailsMiddleHeightCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        public final int middleHeight;

        SetDetailsMiddleHeightCommand(int middleHeight) {
            // Only the last height survives: setDetailsMiddleHeight(300) then
            // setDetailsMiddleHeight(400) replays 400 alone.
            super("setDetailsMiddleHeight", AddToEndSingleStrategy.class);
            this.middleHeight = middleHeight;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.setDetailsMiddleHeight(middleHeight);
        }
    }

    @Override
    public void setDetailsMiddleHeight(int middleHeight) {
        SetDetailsMiddleHeightCommand command = new SetDetailsMiddleHeightCommand(middleHeight);
        viewCommands.beforeApply(command);

        // Without a view the method stops after queuing, so the height is applied when a view
        // attaches.
        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.setDetailsMiddleHeight(middleHeight);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide popup use different classes, so each removes only its own earlier copy and
     * both can be queued together.
     */
    public class ShowHelloPopupCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        public final String text;

        ShowHelloPopupCommand(String text) {
            super("showHelloPopup", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.showHelloPopup(text);
        }
    }

    @Override
    public void showHelloPopup(String text) {
        ShowHelloPopupCommand command = new ShowHelloPopupCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.showHelloPopup(text);
        }

        viewCommands.afterApply(command);
    }

    public class HideHelloPopupCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        HideHelloPopupCommand() {
            // Trace: showHelloPopup then hideHelloPopup queues [show, hide], so replay shows then
            // hides. Another showHelloPopup removes the old show and appends a new one, giving
            // [hide, show], so the popup ends visible.
            super("hideHelloPopup", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.hideHelloPopup();
        }
    }

    @Override
    public void hideHelloPopup() {
        HideHelloPopupCommand command = new HideHelloPopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.hideHelloPopup();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMapRefreshedInfoCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        /**
         * The refresh time arrives as a ready string; this command only stores it and passes it
         * on.
         */
        public final String updateTimeString;

        ShowMapRefreshedInfoCommand(String updateTimeString) {
            super("showMapRefreshedInfo", AddToEndSingleStrategy.class);
            this.updateTimeString = updateTimeString;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.showMapRefreshedInfo(updateTimeString);
        }
    }

    @Override
    public void showMapRefreshedInfo(String updateTimeString) {
        ShowMapRefreshedInfoCommand command = new ShowMapRefreshedInfoCommand(updateTimeString);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.showMapRefreshedInfo(updateTimeString);
        }

        viewCommands.afterApply(command);
    }

    public class HideMapRefreshedInfoCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        HideMapRefreshedInfoCommand() {
            // As with the popup pair, show and hide refresh info both stay queued and replay in
            // the order of their latest calls, so the one called last decides.
            super("hideMapRefreshedInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.hideMapRefreshedInfo();
        }
    }

    @Override
    public void hideMapRefreshedInfo() {
        HideMapRefreshedInfoCommand command = new HideMapRefreshedInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.hideMapRefreshedInfo();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRouteButtonCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        ShowRouteButtonCommand() {
            // Route button visibility is a show/hide pair of separate AddToEndSingle commands;
            // whichever was called last ends up last in the queue.
            super("showRouteButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.showRouteButton();
        }
    }

    @Override
    public void showRouteButton() {
        ShowRouteButtonCommand command = new ShowRouteButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.showRouteButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideRouteButtonCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        HideRouteButtonCommand() {
            super("hideRouteButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.hideRouteButton();
        }
    }

    @Override
    public void hideRouteButton() {
        HideRouteButtonCommand command = new HideRouteButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Calling hideRouteButton twice leaves one HideRouteButtonCommand, because same-class
        // commands replace each other.
        for (DetailRecipientPointMapFlowView view : views) {
            view.hideRouteButton();
        }

        viewCommands.afterApply(command);
    }

    public class ShowViewItemsCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        /**
         * Only the latest marker list is kept; it is stored without copying, so replay sees the
         * list's contents at that time.
         */
        public final List<MarkerViewItem> viewItems;

        ShowViewItemsCommand(List<MarkerViewItem> viewItems) {
            super("showViewItems", AddToEndSingleStrategy.class);
            this.viewItems = viewItems;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.showViewItems(viewItems);
        }
    }

    @Override
    public void showViewItems(List<MarkerViewItem> viewItems) {
        ShowViewItemsCommand command = new ShowViewItemsCommand(viewItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.showViewItems(viewItems);
        }

        viewCommands.afterApply(command);
    }

    public class SetPanelPositionCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        /**
         * Panel position commands replace each other, so a reattached view is set only to the last
         * position.
         */
        public final BottomPanelPosition position;

        SetPanelPositionCommand(BottomPanelPosition position) {
            super("setPanelPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.setPanelPosition(position);
        }
    }

    @Override
    public void setPanelPosition(BottomPanelPosition position) {
        SetPanelPositionCommand command = new SetPanelPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.setPanelPosition(position);
        }

        viewCommands.afterApply(command);
    }

    public class SetRouteIconDefaultCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        SetRouteIconDefaultCommand() {
            // The default route icon and the vehicle icon are different classes: setVehicleIcon(t)
            // then setRouteIconDefault() queues both, and replay ends on the default icon.
            super("setRouteIconDefault", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.setRouteIconDefault();
        }
    }

    @Override
    public void setRouteIconDefault() {
        SetRouteIconDefaultCommand command = new SetRouteIconDefaultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.setRouteIconDefault();
        }

        viewCommands.afterApply(command);
    }

    public class SetVehicleIconCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        public final VehicleTag vehicleTag;

        SetVehicleIconCommand(VehicleTag vehicleTag) {
            // A later setVehicleIcon replaces the earlier one but leaves any
            // SetRouteIconDefaultCommand queued, so the order of the last calls decides the icon.
            super("setVehicleIcon", AddToEndSingleStrategy.class);
            this.vehicleTag = vehicleTag;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.setVehicleIcon(vehicleTag);
        }
    }

    @Override
    public void setVehicleIcon(VehicleTag vehicleTag) {
        SetVehicleIconCommand command = new SetVehicleIconCommand(vehicleTag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.setVehicleIcon(vehicleTag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the full camera target, passed on unchanged: latitude and longitude as doubles,
     * zoomLevel as a float and the allowAutoZoomOut flag.
     */
    public class MoveMapCameraCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        public final double latitude;
        public final double longitude;
        public final float zoomLevel;
        public final boolean allowAutoZoomOut;

        MoveMapCameraCommand(double latitude, double longitude, float zoomLevel, boolean allowAutoZoomOut) {
            // Under OneExecutionStateStrategy the camera moves once, and a view recreated later is
            // not moved back to this target.
            super("moveMapCamera", OneExecutionStateStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoomLevel = zoomLevel;
            this.allowAutoZoomOut = allowAutoZoomOut;
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.moveMapCamera(latitude, longitude, zoomLevel, allowAutoZoomOut);
        }
    }

    @Override
    public void moveMapCamera(double latitude, double longitude, float zoomLevel, boolean allowAutoZoomOut) {
        MoveMapCameraCommand command = new MoveMapCameraCommand(latitude, longitude, zoomLevel, allowAutoZoomOut);
        // Moves made while no view is attached all stay queued, since this strategy does not
        // replace earlier commands; on attach they run in order and the last target is where the
        // camera ends.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.moveMapCamera(latitude, longitude, zoomLevel, allowAutoZoomOut);
        }

        // afterApply removes the move from the queue, as each attached view has already run it.
        viewCommands.afterApply(command);
    }

    public class ShowRouteOnMapCommand extends ViewCommand<DetailRecipientPointMapFlowView> {
        ShowRouteOnMapCommand() {
            // Showing the route is one-shot too; once a view has run it, it is removed and not
            // replayed.
            super("showRouteOnMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointMapFlowView mvpView) {
            mvpView.showRouteOnMap();
        }
    }

    @Override
    public void showRouteOnMap() {
        ShowRouteOnMapCommand command = new ShowRouteOnMapCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued and the route is shown when a view
        // attaches.
        if (hasNotView()) return;

        for (DetailRecipientPointMapFlowView view : views) {
            view.showRouteOnMap();
        }

        // The command is dropped here after delivery, so showRouteOnMap is not called again on
        // each reattach.
        viewCommands.afterApply(command);
    }
}
