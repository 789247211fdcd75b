/*
 * Sits between the presenter and its DetailOrderMapV2FlowView instances. Every view method wraps
 * its arguments in a command, passes it to viewCommands, then forwards the call to each attached
 * view. The command is recorded before the check for attached views, so calls made while nothing
 * is attached are kept and reach the next view that attaches. Every command uses
 * AddToEndSingleStrategy with the method name as tag, so the queue holds at most one entry per
 * method: the latest call, placed at the end. The nested command classes only store arguments and
 * replay them through apply.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.mibetec.model.vehicle_type.local.VehicleTag;

/**
 * Keeps the DetailOrderMapV2FlowView calls for views attached later (what Moxy's processor would generate).
 */
public class DetailOrderMapV2FlowView$$State extends MvpViewState<DetailOrderMapV2FlowView> implements DetailOrderMapV2FlowView {
    /**
     * Only the newest count survives. For example, setUnreadCount(3) then setUnreadCount(5) while
     * detached replays just 5 to the next view.
     */
    public class SetUnreadCountCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        /**
         * Stored exactly as passed; zero or negative counts are not checked here.
         */
        public final int count;

        SetUnreadCountCommand(int count) {
            super("setUnreadCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setUnreadCount(count);
        }
    }

    /**
     * Every method below follows the same steps as this one: record, return early if detached,
     * forward to each view, then let the strategy finish.
     */
    @Override
    public void setUnreadCount(int count) {
        SetUnreadCountCommand command = new SetUnreadCountCommand(count);
        // beforeApply comes before the view check so that a count sent while the screen is hidden
        // is still queued. Checking first would lose it.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached. The queued command then waits for the next
        // attach, which replays it.
        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setUnreadCount(count);
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue as it is, so the command stays
        // stored for later replay.
        viewCommands.afterApply(command);
    }

    /**
     * Its tag differs from hideHelloPopup, so both can be queued. Show then hide gives [show,
     * hide], and replay ends with the popup hidden. A later show moves to the end, giving [hide,
     * show].
     */
    public class ShowHelloPopupCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        /**
         * Kept as given; a null header is not checked here.
         */
        public final String courierHeader;

        ShowHelloPopupCommand(String courierHeader) {
            super("showHelloPopup", AddToEndSingleStrategy.class);
            this.courierHeader = courierHeader;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.showHelloPopup(courierHeader);
        }
    }

    @Override
    public void showHelloPopup(String courierHeader) {
        ShowHelloPopupCommand command = new ShowHelloPopupCommand(courierHeader);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.showHelloPopup(courierHeader);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so repeated hides collapse into one queued entry, moved to the end on
     * each call.
     */
    public class HideHelloPopupCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        HideHelloPopupCommand() {
            super("hideHelloPopup", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.hideHelloPopup();
        }
    }

    @Override
    public void hideHelloPopup() {
        HideHelloPopupCommand command = new HideHelloPopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.hideHelloPopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call drops the earlier label. A view that attaches later sees only the most recent
     * update time.
     */
    public class ShowMapUpdateTimeCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final String timeLabel;

        ShowMapUpdateTimeCommand(String timeLabel) {
            super("showMapUpdateTime", AddToEndSingleStrategy.class);
            this.timeLabel = timeLabel;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.showMapUpdateTime(timeLabel);
        }
    }

    @Override
    public void showMapUpdateTime(String timeLabel) {
        ShowMapUpdateTimeCommand command = new ShowMapUpdateTimeCommand(timeLabel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.showMapUpdateTime(timeLabel);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. Any number of calls leave a single entry, whose place in the replay
     * order is that of the last call.
     */
    public class ShowMapRefreshedInfoButtonCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        ShowMapRefreshedInfoButtonCommand() {
            super("showMapRefreshedInfoButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.showMapRefreshedInfoButton();
        }
    }

    @Override
    public void showMapRefreshedInfoButton() {
        ShowMapRefreshedInfoButtonCommand command = new ShowMapRefreshedInfoButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.showMapRefreshedInfoButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The route button has three separate tags: show, update and icon. Calling show, icon, update
     * replays in that order. Calling show again afterwards makes it icon, update, show.
     */
    public class ShowRouteCourierButtonCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        ShowRouteCourierButtonCommand() {
            super("showRouteCourierButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.showRouteCourierButton();
        }
    }

    @Override
    public void showRouteCourierButton() {
        ShowRouteCourierButtonCommand command = new ShowRouteCourierButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.showRouteCourierButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept apart from showRouteCourierButton, so an update never removes the queued show. Both are
     * replayed.
     */
    public class UpdateRouteCourierButtonCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        UpdateRouteCourierButtonCommand() {
            super("updateRouteCourierButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.updateRouteCourierButton();
        }
    }

    @Override
    public void updateRouteCourierButton() {
        UpdateRouteCourierButtonCommand command = new UpdateRouteCourierButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.updateRouteCourierButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments. Only its position relative to the other route-button commands changes
     * between calls.
     */
    public class SetRouteCourierIconCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        SetRouteCourierIconCommand() {
            super("setRouteCourierIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setRouteCourierIcon();
        }
    }

    @Override
    public void setRouteCourierIcon() {
        SetRouteCourierIconCommand command = new SetRouteCourierIconCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setRouteCourierIcon();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest vehicleTag is replayed, so an attaching view never sees an intermediate
     * icon.
     */
    public class SetVehicleIconCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final VehicleTag vehicleTag;

        SetVehicleIconCommand(VehicleTag vehicleTag) {
            super("setVehicleIcon", AddToEndSingleStrategy.class);
            this.vehicleTag = vehicleTag;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setVehicleIcon(vehicleTag);
        }
    }

    @Override
    public void setVehicleIcon(VehicleTag vehicleTag) {
        SetVehicleIconCommand command = new SetVehicleIconCommand(vehicleTag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setVehicleIcon(vehicleTag);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The height is passed through unchanged; this state does no unit conversion or bounds check.
     */
    public class SetDetailsMiddleHeightCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final int height;

        SetDetailsMiddleHeightCommand(int height) {
            super("setDetailsMiddleHeight", AddToEndSingleStrategy.class);
            this.height = height;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setDetailsMiddleHeight(height);
        }
    }

    @Override
    public void setDetailsMiddleHeight(int height) {
        SetDetailsMiddleHeightCommand command = new SetDetailsMiddleHeightCommand(height);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setDetailsMiddleHeight(height);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The latest panel position replaces any earlier one, so a reattached view is placed once, not
     * stepped through past positions.
     */
    public class SetPanelPositionCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final BottomPanelPosition position;

        SetPanelPositionCommand(BottomPanelPosition position) {
            super("setPanelPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setPanelPosition(position);
        }
    }

    @Override
    public void setPanelPosition(BottomPanelPosition position) {
        SetPanelPositionCommand command = new SetPanelPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setPanelPosition(position);
        }

        viewCommands.afterApply(command);
    }

    /**
     * All four camera values live in one command, so a later call replaces the whole request. For
     * example, moving to (10.0, 20.0, 15f, true) and then to (11.0, 21.0, 12f, false) while
     * detached replays only the second.
     */
    public class MoveMapCameraCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final double latitude;
        public final double longitude;
        public final float zoom;
        /**
         * Replay passes the stored flag unchanged, whatever the view's state at attach time.
         */
        public final boolean animated;

        MoveMapCameraCommand(double latitude, double longitude, float zoom, boolean animated) {
            super("moveMapCamera", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
            this.animated = animated;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.moveMapCamera(latitude, longitude, zoom, animated);
        }
    }

    @Override
    public void moveMapCamera(double latitude, double longitude, float zoom, boolean animated) {
        MoveMapCameraCommand command = new MoveMapCameraCommand(latitude, longitude, zoom, animated);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.moveMapCamera(latitude, longitude, zoom, animated);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference it was given, not a copy. Changes made to that list after the call
     * are what a reattached view receives.
     */
    public class SetViewItemsCommand extends ViewCommand<DetailOrderMapV2FlowView> {
        public final List<MarkerViewItem> viewItemList;

        SetViewItemsCommand(List<MarkerViewItem> viewItemList) {
            super("setViewItems", AddToEndSingleStrategy.class);
            this.viewItemList = viewItemList;
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.setViewItems(viewItemList);
        }
    }

    @Override
    public void setViewItems(List<MarkerViewItem> viewItemList) {
        SetViewItemsCommand command = new SetViewItemsCommand(viewItemList);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.setViewItems(viewItemList);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag is separate from setViewItems, so both are replayed, in the order of their last
     * calls.
     */
    public class UpdateMapMarkersCommand extends ViewCommand<DetailOrderMapV2FlowView> {

        UpdateMapMarkersCommand() {
            super("updateMapMarkers", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailOrderMapV2FlowView mvpView) {
            mvpView.updateMapMarkers();
        }
    }

    @Override
    public void updateMapMarkers() {
        UpdateMapMarkersCommand command = new UpdateMapMarkersCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderMapV2FlowView view : views) {
            view.updateMapMarkers();
        }

        viewCommands.afterApply(command);
    }
}
