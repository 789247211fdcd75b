package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

/**
 * Moxy view state for the address selection screen. Each interface call is wrapped in a command,
 * queued by that command's strategy, and sent to every attached view. Later views get the queued
 * commands replayed, so commands must stay immutable snapshots of their arguments.
 */
public class AddressSelectionViewState extends MvpViewState<AddressSelectionView> implements AddressSelectionView
{
    /**
     * Live calls go through the same loop that replay uses, so every attached view receives the
     * call in attachment order.
     */
    @Override
    public void showProgress()
    {
        ClearGeneralErrorCommand command = new ClearGeneralErrorCommand();
        // The command is queued before the no-view check on purpose. If no view is attached, the
        // early return leaves it queued, and it is replayed when a view attaches. Moving this
        // below the check would drop calls made while detached.
        viewCommands.beforeApply(command);
        // With no attached views there is nothing to dispatch now. The queued command is the only
        // effect, and afterApply is skipped so the strategy does not treat it as delivered.
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showProgress();
        }
        // Runs only after every attached view has received the call. For one-execution commands
        // this is where the strategy removes them from the queue. Calling it earlier or skipping
        // it would change what a newly attached view gets replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void showStreetError(String error)
    {
        ApartmentNumberAvailableHintCommand command = new ApartmentNumberAvailableHintCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showStreetError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapZoom(float value)
    {
        SetSearchResultsAlphaCommand command = new SetSearchResultsAlphaCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapZoom(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setHouseNumber(String error)
    {
        ShowAddressRelatedErrorCommand command = new ShowAddressRelatedErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setHouseNumber(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress()
    {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapAccuracy(float value)
    {
        SetMapControlAlphaCommand command = new SetMapControlAlphaCommand(value);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapAccuracy(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCity(String hint)
    {
        InvisibleMileInstructionsHintCommand command = new InvisibleMileInstructionsHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showCity(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setNextButtonEnabled(boolean enabled)
    {
        SetConfirmButtonStateCommand command = new SetConfirmButtonStateCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setNextButtonEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEntrance(String hint)
    {
        SetFloorTitleCommand command = new SetFloorTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showEntrance(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapPinState(MapPinState state)
    {
        SetMapPinStateCommand command = new SetMapPinStateCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapPinState(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void moveMapCamera(float offsetRatio, boolean animate)
    {
        SetDoneButtonAlphaCommand command = new SetDoneButtonAlphaCommand(offsetRatio, animate);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.moveMapCamera(offsetRatio, animate);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressTitle(String errorMessage)
    {
        ShowGeneralMapErrorCommand command = new ShowGeneralMapErrorCommand(errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressTitle(errorMessage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearAddressInput()
    {
        ReturnFailureCommand command = new ReturnFailureCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.clearAddressInput();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchQuery(String searchText)
    {
        SetInvisibleMileInstructionsCommand command = new SetInvisibleMileInstructionsCommand(searchText);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showSearchQuery(searchText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showApartment(String hint)
    {
        SetMapButtonTitleCommand command = new SetMapButtonTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showApartment(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSaveAsFavoriteChecked(boolean saveAsFavoriteChecked)
    {
        ExpandBottomPanelCommand command = new ExpandBottomPanelCommand(saveAsFavoriteChecked);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setSaveAsFavoriteChecked(saveAsFavoriteChecked);
        }
        viewCommands.afterApply(command);
    }

    /**
     * All fourteen values go into one command. The whole selection is delivered as a single
     * one-shot event, and no field is updated on its own.
     */
    @Override
    public void showAddressSelected(String addressId, GeoLocation location, String shortAddress, String hint, Boolean saveAsFavoriteChecked, String zoneLabel, String additionalInfo, int requiredCarType, AddressSelectionType type, Boolean fromInvisibleMile, AddressSuggestionsSource addressProvider, String streetName, String houseNumber, String apartmentNumber)
    {
        ReturnSuccessCommand command = new ReturnSuccessCommand(addressId, location, shortAddress, hint, saveAsFavoriteChecked, zoneLabel, additionalInfo, requiredCarType, type, fromInvisibleMile, addressProvider, streetName, houseNumber, apartmentNumber);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressSelected(addressId, location, shortAddress, hint, saveAsFavoriteChecked, zoneLabel, additionalInfo, requiredCarType, type, fromInvisibleMile, addressProvider, streetName, houseNumber, apartmentNumber);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapRadius(float zoomProgress)
    {
        SetAddressDetailsAlphaCommand command = new SetAddressDetailsAlphaCommand(zoomProgress);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapRadius(zoomProgress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPostalCode(String hint)
    {
        SetEntranceTitleCommand command = new SetEntranceTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showPostalCode(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearSuggestions()
    {
        FocusKeyboardCommand command = new FocusKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.clearSuggestions();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressHint(String hint)
    {
        SetApartmentTitleCommand command = new SetApartmentTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressHint(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapLatitude(float offsetRatio)
    {
        SetConfirmButtonAlphaCommand command = new SetConfirmButtonAlphaCommand(offsetRatio);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapLatitude(offsetRatio);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard()
    {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean enabled)
    {
        CollapseBottomPanelToMiddleCommand command = new CollapseBottomPanelToMiddleCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setLoadingVisible(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFloor(String hint)
    {
        SetAddressHintCommand command = new SetAddressHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showFloor(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNote(String hint)
    {
        SetScreenTitleCommand command = new SetScreenTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showNote(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchError(String error)
    {
        SetEntranceCommand command = new SetEntranceCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showSearchError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState()
    {
        RequestLocationPermissionsCommand command = new RequestLocationPermissionsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void moveMapTo(double latitude, double longitude, float scale, boolean animate)
    {
        // All four arguments are captured at call time. Replay later uses these exact values, not
        // the current map state.
        SetMapToAddressCommand command = new SetMapToAddressCommand(latitude, longitude, scale, animate);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.moveMapTo(latitude, longitude, scale, animate);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRegion(String hint)
    {
        SetConfirmButtonTitleCommand command = new SetConfirmButtonTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showRegion(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSuggestions(List addresses)
    {
        // The list is passed to the command and to each view as the same reference.
        ShowSearchResultsCommand command = new ShowSearchResultsCommand(addresses);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showSuggestions(addresses);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLabel(String hint)
    {
        SetDoneButtonTitleCommand command = new SetDoneButtonTitleCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showLabel(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSuggestions()
    {
        ClearAddressRelatedErrorCommand command = new ClearAddressRelatedErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.hideSuggestions();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressNotFound()
    {
        ShowDeniedLocationPermissionDialogCommand command = new ShowDeniedLocationPermissionDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressNotFound();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCurrentLocation()
    {
        ShowKeyboardLaterCommand command = new ShowKeyboardLaterCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showCurrentLocation();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean enabled)
    {
        SetApartmentNumberAvailableCommand command = new SetApartmentNumberAvailableCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setSubmitEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBuilding(String hint)
    {
        SetFloorCommand command = new SetFloorCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showBuilding(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showStreet(String hint)
    {
        SetAddressTextCommand command = new SetAddressTextCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showStreet(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCountry(String error)
    {
        ShowGeneralTextErrorCommand command = new ShowGeneralTextErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showCountry(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setMapInteractive(boolean interactive)
    {
        CollapseBottomPanelCompletelyCommand command = new CollapseBottomPanelCompletelyCommand(interactive);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMapInteractive(interactive);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCorpus(String hint)
    {
        SetApartmentCommand command = new SetApartmentCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showCorpus(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean loading)
    {
        SetApartmentNumberAvailableVisibilityCommand command = new SetApartmentNumberAvailableVisibilityCommand(loading);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setLoading(loading);
        }
        viewCommands.afterApply(command);
    }
    public class SetScreenTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetScreenTitleCommand(String text)
        {
            // AddToEndSingleStrategy removes any queued command of this same class before adding
            // this one. Repeated showNote calls replay only the last text, moved to the end of the
            // queue. The same replacement rule applies to every AddToEndSingleStrategy command
            // below.
            super("setScreenTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        /**
         * dispatch is the single place that maps the stored fields back onto the view call. apply
         * simply delegates to it, so replay and live delivery behave the same.
         */
        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showNote(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetConfirmButtonAlphaCommand extends ViewCommand<AddressSelectionView>
    {
		public final float value;
		
        SetConfirmButtonAlphaCommand(float value)
        {
            super("setConfirmButtonAlpha", AddToEndSingleStrategy.class);
			this.value = value;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapLatitude(value);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetConfirmButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetConfirmButtonTitleCommand(String text)
        {
            super("setConfirmButtonTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showRegion(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetConfirmButtonStateCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        SetConfirmButtonStateCommand(boolean enabled)
        {
            super("setConfirmButtonState", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setNextButtonEnabled(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetDoneButtonAlphaCommand extends ViewCommand<AddressSelectionView>
    {
		public final float value;
		public final boolean animate;
		
        /**
         * The offsetRatio argument is stored in the field named value and passed back as the first
         * argument of moveMapCamera. Only the latest pair is kept for replay.
         */
        SetDoneButtonAlphaCommand(float offsetRatio, boolean animate)
        {
            super("setDoneButtonAlpha", AddToEndSingleStrategy.class);
			this.value = offsetRatio;
			this.animate = animate;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.moveMapCamera(value, animate);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetDoneButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetDoneButtonTitleCommand(String text)
        {
            super("setDoneButtonTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showLabel(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ExpandBottomPanelCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        ExpandBottomPanelCommand(boolean enabled)
        {
            super("expandBottomPanel", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setSaveAsFavoriteChecked(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class CollapseBottomPanelToMiddleCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        CollapseBottomPanelToMiddleCommand(boolean enabled)
        {
            super("collapseBottomPanelToMiddle", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setLoadingVisible(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class CollapseBottomPanelCompletelyCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        CollapseBottomPanelCompletelyCommand(boolean enabled)
        {
            super("collapseBottomPanelCompletely", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapInteractive(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetMapControlAlphaCommand extends ViewCommand<AddressSelectionView>
    {
		public final float value;
		
        SetMapControlAlphaCommand(float value)
        {
            super("setMapControlAlpha", AddToEndSingleStrategy.class);
			this.value = value;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapAccuracy(value);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetMapButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetMapButtonTitleCommand(String text)
        {
            super("setMapButtonTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showApartment(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetMapPinStateCommand extends ViewCommand<AddressSelectionView>
    {
		public final MapPinState state;
		
        SetMapPinStateCommand(MapPinState state)
        {
            // Only the latest pin state is replayed. A null state is stored and dispatched as is.
            super("setMapPinState", AddToEndSingleStrategy.class);
			this.state = state;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapPinState(state);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetMapToAddressCommand extends ViewCommand<AddressSelectionView>
    {
		public final double latitude;
		public final double longitude;
		public final float scale;
		public final boolean animate;
		
        SetMapToAddressCommand(double latitude, double longitude, float scale, boolean animate)
        {
            // Only the last moveMapTo is kept. Earlier coordinates are discarded, so a reattached
            // view jumps straight to the final position. The animate value is replayed as
            // originally given.
            super("setMapToAddress", AddToEndSingleStrategy.class);
			this.latitude = latitude;
			this.longitude = longitude;
			this.scale = scale;
			this.animate = animate;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.moveMapTo(latitude, longitude, scale, animate);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetAddressHintCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetAddressHintCommand(String text)
        {
            super("setAddressHint", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showFloor(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetAddressTextCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetAddressTextCommand(String text)
        {
            super("setAddressText", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showStreet(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetSearchResultsAlphaCommand extends ViewCommand<AddressSelectionView>
    {
		public final float value;
		
        SetSearchResultsAlphaCommand(float value)
        {
            super("setSearchResultsAlpha", AddToEndSingleStrategy.class);
			this.value = value;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapZoom(value);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowSearchResultsCommand extends ViewCommand<AddressSelectionView>
    {
		/**
		 * The list reference is stored as passed. Replay hands the same list object to a
		 * reattached view, so later changes to it by the caller are visible at replay time.
		 */
		public final List list;
		
        ShowSearchResultsCommand(List list)
        {
            // Only the most recent suggestions list is kept for replay. An earlier showSuggestions
            // command is removed when a new one is queued.
            super("showSearchResults", AddToEndSingleStrategy.class);
			this.list = list;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showSuggestions(list);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetAddressDetailsAlphaCommand extends ViewCommand<AddressSelectionView>
    {
		public final float value;
		
        SetAddressDetailsAlphaCommand(float value)
        {
            super("setAddressDetailsAlpha", AddToEndSingleStrategy.class);
			this.value = value;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setMapRadius(value);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetEntranceTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetEntranceTitleCommand(String text)
        {
            super("setEntranceTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showPostalCode(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetEntranceCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetEntranceCommand(String text)
        {
            super("setEntrance", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showSearchError(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetFloorTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetFloorTitleCommand(String text)
        {
            super("setFloorTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showEntrance(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetFloorCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetFloorCommand(String text)
        {
            super("setFloor", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showBuilding(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetApartmentTitleCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetApartmentTitleCommand(String text)
        {
            super("setApartmentTitle", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showAddressHint(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetApartmentCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetApartmentCommand(String text)
        {
            super("setApartment", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showCorpus(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class InvisibleMileInstructionsHintCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        InvisibleMileInstructionsHintCommand(String text)
        {
            super("setInvisibleMileInstructionsHint", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showCity(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetInvisibleMileInstructionsCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        SetInvisibleMileInstructionsCommand(String text)
        {
            super("setInvisibleMileInstructions", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showSearchQuery(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ApartmentNumberAvailableHintCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        ApartmentNumberAvailableHintCommand(String text)
        {
            super("setApartmentNumberAvailableHint", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showStreetError(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetApartmentNumberAvailableVisibilityCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        SetApartmentNumberAvailableVisibilityCommand(boolean enabled)
        {
            super("setApartmentNumberAvailableVisibility", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setLoading(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class SetApartmentNumberAvailableCommand extends ViewCommand<AddressSelectionView>
    {
		public final boolean enabled;
		
        SetApartmentNumberAvailableCommand(boolean enabled)
        {
            super("setApartmentNumberAvailable", AddToEndSingleStrategy.class);
			this.enabled = enabled;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setSubmitEnabled(enabled);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    /**
     * Tagged group member that carries hideProgress into the queue. It is evicted by any later
     * "keyboard"-tagged command.
     */
    public class ShowKeyboardCommand extends ViewCommand<AddressSelectionView>
    {
        ShowKeyboardCommand()
        {
            // The four commands built with the shared "keyboard" tag use
            // AddToEndSingleTagStrategy. Queuing any one of them removes every earlier queued
            // command with that tag. Only the latest of hideProgress, showCurrentLocation,
            // clearSuggestions and hideKeyboard is replayed. Changing this tag string detaches a
            // command from that group.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.hideProgress();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowKeyboardLaterCommand extends ViewCommand<AddressSelectionView>
    {
        ShowKeyboardLaterCommand()
        {
            // Shares the "keyboard" tag, so it replaces any queued hideProgress, clearSuggestions
            // or hideKeyboard command, and they replace it.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showCurrentLocation();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class FocusKeyboardCommand extends ViewCommand<AddressSelectionView>
    {
        FocusKeyboardCommand()
        {
            // Shares the "keyboard" tag. A later hideProgress, showCurrentLocation or hideKeyboard
            // evicts this clearSuggestions command from the replay queue.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.clearSuggestions();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<AddressSelectionView>
    {
        HideKeyboardCommand()
        {
            // Shares the "keyboard" tag with the three commands above. Whichever of the four was
            // queued last is the only one a reattached view sees.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.hideKeyboard();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class RequestLocationPermissionsCommand extends ViewCommand<AddressSelectionView>
    {
        RequestLocationPermissionsCommand()
        {
            // OneExecutionStateStrategy leaves this queued until it has been applied once, then
            // removes it in afterApply. A view attached later does not see showEmptyState again
            // after delivery. If no view was attached when it was issued, the first view to attach
            // still receives it.
            super("requestLocationPermissions", OneExecutionStateStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showEmptyState();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowDeniedLocationPermissionDialogCommand extends ViewCommand<AddressSelectionView>
    {
        ShowDeniedLocationPermissionDialogCommand()
        {
            // One-execution like the permission request above. showAddressNotFound is delivered
            // once and is not replayed on later reattachment.
            super("showDeniedLocationPermissionDialog", OneExecutionStateStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showAddressNotFound();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowGeneralMapErrorCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        ShowGeneralMapErrorCommand(String text)
        {
            super("showGeneralMapError", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showAddressTitle(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowGeneralTextErrorCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        ShowGeneralTextErrorCommand(String text)
        {
            super("showGeneralTextError", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showCountry(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ShowAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView>
    {
		public final String text;
		
        ShowAddressRelatedErrorCommand(String text)
        {
            super("showAddressRelatedError", AddToEndSingleStrategy.class);
			this.text = text;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.setHouseNumber(text);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ClearGeneralErrorCommand extends ViewCommand<AddressSelectionView>
    {
        ClearGeneralErrorCommand()
        {
            // Replays showProgress on reattach. It is a separate class from ShowKeyboardCommand,
            // which carries hideProgress, so each keeps its own latest entry and replay order
            // decides the final state.
            super("clearGeneralError", AddToEndSingleStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showProgress();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ClearAddressRelatedErrorCommand extends ViewCommand<AddressSelectionView>
    {
        ClearAddressRelatedErrorCommand()
        {
            // Kept for replay as the latest hideSuggestions call. It is a different class from
            // ShowSearchResultsCommand, so it does not evict a queued showSuggestions. Both replay
            // in queue order, and the later one wins on screen.
            super("clearAddressRelatedError", AddToEndSingleStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.hideSuggestions();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ReturnFailureCommand extends ViewCommand<AddressSelectionView>
    {
        ReturnFailureCommand()
        {
            // One-execution, so clearAddressInput runs once per call and is not repeated when the
            // view is recreated after delivery.
            super("returnFailure", OneExecutionStateStrategy.class);
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.clearAddressInput();
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    public class ReturnSuccessCommand extends ViewCommand<AddressSelectionView>
    {
		public final String addressId;
		public final GeoLocation location;
		public final String shortAddress;
		public final String hint;
		public final Boolean saveAsFavoriteChecked;
		public final String zoneLabel;
		public final String additionalInfo;
		public final int requiredCarType;
		public final AddressSelectionType type;
		public final Boolean fromInvisibleMile;
		public final AddressSuggestionsSource addressProvider;
		public final String streetName;
		public final String houseNumber;
		public final String apartmentNumber;
		
        /**
         * Holds all fourteen arguments as given, without copying. Mutable objects such as location
         * are shared with the caller. Boolean fields may be null because boxed types are accepted.
         */
        ReturnSuccessCommand(String addressId, GeoLocation location, String shortAddress, String hint, Boolean saveAsFavoriteChecked, String zoneLabel, String additionalInfo, int requiredCarType, AddressSelectionType type, Boolean fromInvisibleMile, AddressSuggestionsSource addressProvider, String streetName, String houseNumber, String apartmentNumber)
        {
            // One-execution. The selected address reaches a view exactly once, even across view
            // recreation. A pending result issued while detached is still delivered on the next
            // attach.
            super("returnSuccess", OneExecutionStateStrategy.class);
			this.addressId = addressId;
			this.location = location;
			this.shortAddress = shortAddress;
			this.hint = hint;
			this.saveAsFavoriteChecked = saveAsFavoriteChecked;
			this.zoneLabel = zoneLabel;
			this.additionalInfo = additionalInfo;
			this.requiredCarType = requiredCarType;
			this.type = type;
			this.fromInvisibleMile = fromInvisibleMile;
			this.addressProvider = addressProvider;
			this.streetName = streetName;
			this.houseNumber = houseNumber;
			this.apartmentNumber = apartmentNumber;
        }

        public void dispatch(AddressSelectionView mvpView)
        {
            mvpView.showAddressSelected(addressId, location, shortAddress, hint, saveAsFavoriteChecked, zoneLabel, additionalInfo, requiredCarType, type, fromInvisibleMile, addressProvider, streetName, houseNumber, apartmentNumber);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            dispatch(mvpView);
        }
    }

    
}
