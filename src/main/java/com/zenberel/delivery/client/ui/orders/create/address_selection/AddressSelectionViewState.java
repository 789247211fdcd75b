/*
 * Keeps the address selection screen in the state the presenter last asked for, even when the view
 * is absent, recreated or attached late. A presenter call first builds the matching inner command.
 * It then lets the command's strategy edit the inherited viewCommands queue through beforeApply,
 * calls the same method directly on each view in views, and finally calls afterApply. The queue
 * and the views set are shared by all methods here, so the order of the presenter's calls decides
 * the order of replay. Each inner command holds its call's arguments as final fields and repeats
 * the call from apply.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import ru.mibetec.base.ui.adapter.AdapterItem;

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
 * commands replayed. The four keyboard commands share the "keyboard" tag, so only the latest of
 * them is replayed; permission requests, the denied-permission dialog, close and the selected
 * address are delivered once.
 */
public class AddressSelectionViewState extends MvpViewState<AddressSelectionView> implements AddressSelectionView
{
    /**
     * Every method below follows the same four steps. The queue is edited before any view is
     * touched, so a view that attaches afterwards already finds this title among the commands it
     * will be given.
     */
    @Override
    public void setScreenTitle(String title)
    {
        SetScreenTitleCommand command = new SetScreenTitleCommand(title);
        // AddToEndSingleStrategy removes an earlier SetScreenTitleCommand, if queued, and appends
        // this one. Calling setScreenTitle("A") then setScreenTitle("B") leaves only the "B"
        // command to replay.
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before the loop and before afterApply. The
        // command stays queued and runs on the first view that attaches.
        if (hasNotView())
            return;

        // Views that are already attached get the call directly; the queue is not replayed to
        // them.
        for(AddressSelectionView view : views)
        {
            view.setScreenTitle(title);
        }
        // For AddToEndSingleStrategy, afterApply leaves the queue as it is. The command therefore
        // stays available for views attached later.
        viewCommands.afterApply(command);
    }

    /**
     * The alpha reaches the view exactly as given, and no range is checked here. A value of 0.5f
     * is replayed as 0.5f.
     */
    @Override
    public void setConfirmButtonAlpha(float alpha)
    {
        SetConfirmButtonAlphaCommand command = new SetConfirmButtonAlphaCommand(alpha);
        // Alpha calls of the same kind replace each other in the queue. After 0f and then 1f, only
        // the 1f command is replayed to a new view.
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setConfirmButtonAlpha(alpha);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setConfirmButtonTitle(String title)
    {
        SetConfirmButtonTitleCommand command = new SetConfirmButtonTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setConfirmButtonTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The enabled flag is its own command class, separate from the confirm alpha and title
     * commands. Setting it therefore never drops those entries, and a new view replays all three.
     */
    @Override
    public void setConfirmButtonState(boolean isEnabled)
    {
        SetConfirmButtonStateCommand command = new SetConfirmButtonStateCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setConfirmButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Both the alpha and the animated flag are stored. A replay repeats whichever animation choice
     * was given last, not a fixed one.
     */
    @Override
    public void setDoneButtonAlpha(float alpha, boolean animated)
    {
        SetDoneButtonAlphaCommand command = new SetDoneButtonAlphaCommand(alpha, animated);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setDoneButtonAlpha(alpha, animated);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setDoneButtonTitle(String title)
    {
        SetDoneButtonTitleCommand command = new SetDoneButtonTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setDoneButtonTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The expand, middle and collapse commands are three different classes, so each keeps its own
     * latest entry. A new view replays them in the order they were last issued. For example,
     * expand, collapse, expand leaves Collapse then Expand in the queue, and the replayed panel
     * ends expanded.
     */
    @Override
    public void expandBottomPanel(boolean animated)
    {
        ExpandBottomPanelCommand command = new ExpandBottomPanelCommand(animated);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.expandBottomPanel(animated);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Calling middle and then collapse leaves Middle then Collapse queued. A newly attached view
     * is told to move to the middle first and then to collapse, so it ends collapsed.
     */
    @Override
    public void moveBottomPanelToMiddle(boolean animated)
    {
        MoveBottomPanelToMiddleCommand command = new MoveBottomPanelToMiddleCommand(animated);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.moveBottomPanelToMiddle(animated);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each panel command replays with the animated flag stored when it was issued. A collapse
     * requested with animation is therefore animated again on a newly attached view.
     */
    @Override
    public void collapseBottomPanel(boolean animated)
    {
        CollapseBottomPanelCommand command = new CollapseBottomPanelCommand(animated);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.collapseBottomPanel(animated);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This alpha is queued apart from the confirm button and done button alpha commands, because
     * each uses its own command class.
     */
    @Override
    public void setButtonsAlpha(float alpha)
    {
        SetButtonsAlphaCommand command = new SetButtonsAlphaCommand(alpha);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setButtonsAlpha(alpha);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitButtonTitle(String title)
    {
        SetSubmitButtonTitleCommand command = new SetSubmitButtonTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setSubmitButtonTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The MapPinState reference is stored as given. Only the latest state survives in the queue
     * for replay.
     */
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

    /**
     * All four arguments are captured in one command, so replay restores the last requested map
     * position in a single step. For example, moveMapTo(55.75, 37.62, 16f, true) reaches a new
     * view with the same coordinates, zoom and animation flag. Earlier moves are dropped from the
     * queue.
     */
    @Override
    public void moveMapTo(double lat, double lon, float zoom, boolean animated)
    {
        MoveMapToCommand command = new MoveMapToCommand(lat, lon, zoom, animated);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.moveMapTo(lat, lon, zoom, animated);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest hint is kept for replay. It is queued independently of the address text set
     * below.
     */
    @Override
    public void setAddressInputHint(String hint)
    {
        SetAddressInputHintCommand command = new SetAddressInputHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setAddressInputHint(hint);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the last text is replayed, so intermediate values typed or set before a view attaches
     * are not shown again.
     */
    @Override
    public void setAddressText(String text)
    {
        SetAddressTextCommand command = new SetAddressTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setAddressText(text);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The value is forwarded unchanged to each view, and only the latest one stays queued.
     */
    @Override
    public void setRecyclerViewAlpha(float alpha)
    {
        SetRecyclerViewAlphaCommand command = new SetRecyclerViewAlphaCommand(alpha);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setRecyclerViewAlpha(alpha);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command stores the list reference it receives, and no copy is made here. If the list's
     * owner changes it later, a replay shows the changed contents.
     */
    @Override
    public void showSuggestions(List<AdapterItem> searchResultList)
    {
        ShowSuggestionsCommand command = new ShowSuggestionsCommand(searchResultList);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showSuggestions(searchResultList);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This alpha keeps its own queue entry, separate from the recycler view and button alpha
     * commands.
     */
    @Override
    public void setMiddleContainerAlpha(float alpha)
    {
        SetMiddleContainerAlphaCommand command = new SetMiddleContainerAlphaCommand(alpha);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setMiddleContainerAlpha(alpha);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The entrance title and the entrance value are separate commands. Updating the value never
     * removes the title from the queue.
     */
    @Override
    public void setEntranceTitle(String title)
    {
        SetEntranceTitleCommand command = new SetEntranceTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setEntranceTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A null entrance is passed through unchanged to the view.
     */
    @Override
    public void setEntrance(String entrance)
    {
        SetEntranceCommand command = new SetEntranceCommand(entrance);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setEntrance(entrance);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The floor title follows the same rule: it is queued independently of the floor value below.
     */
    @Override
    public void setFloorTitle(String title)
    {
        SetFloorTitleCommand command = new SetFloorTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setFloorTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The floor value is a String and is forwarded as given, with no parsing or checks here.
     */
    @Override
    public void setFloor(String floor)
    {
        SetFloorCommand command = new SetFloorCommand(floor);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setFloor(floor);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The apartment title keeps its own entry, apart from the apartment value.
     */
    @Override
    public void setApartmentTitle(String title)
    {
        SetApartmentTitleCommand command = new SetApartmentTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setApartmentTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The apartment value keeps its own entry and is replaced only by a later call to this same
     * method.
     */
    @Override
    public void setApartment(String apartment)
    {
        SetApartmentCommand command = new SetApartmentCommand(apartment);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setApartment(apartment);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The hint for the instructions field is queued separately from the instructions text.
     */
    @Override
    public void setInvisibleMileNavigationInstructionsHint(String hint)
    {
        SetInvisibleMileNavigationInstructionsHintCommand command = new SetInvisibleMileNavigationInstructionsHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setInvisibleMileNavigationInstructionsHint(hint);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The latest instructions text is what a recreated view receives.
     */
    @Override
    public void setInvisibleMileNavigationInstructions(String invisibleMileInstructions)
    {
        SetInvisibleMileNavigationInstructionsCommand command = new SetInvisibleMileNavigationInstructionsCommand(invisibleMileInstructions);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setInvisibleMileNavigationInstructions(invisibleMileInstructions);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Because AddToEndSingleStrategy is used, the hint is shown again to any later view, not only
     * once. It stays queued until this method is called again.
     */
    @Override
    public void showAddressHint(String hint)
    {
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressHint(hint);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The required and absent flags are different command classes, so both latest values are
     * replayed. Their order follows the calls: required(true) then absent(false) is replayed in
     * that order.
     */
    @Override
    public void setApartmentNumberRequired(boolean required)
    {
        SetApartmentNumberRequiredCommand command = new SetApartmentNumberRequiredCommand(required);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setApartmentNumberRequired(required);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This flag is replaced only by a later call to this same method. Changing the required flag
     * leaves it queued.
     */
    @Override
    public void setApartmentNumberAbsent(boolean absent)
    {
        SetApartmentNumberAbsentCommand command = new SetApartmentNumberAbsentCommand(absent);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.setApartmentNumberAbsent(absent);
        }
        viewCommands.afterApply(command);
    }

    /**
     * For example, calling focusAddressInput and then hideKeyboard leaves only the hide command
     * queued. A new view is therefore not focused.
     */
    @Override
    public void focusAddressInput()
    {
        FocusAddressInputCommand command = new FocusAddressInputCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.focusAddressInput();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Switching the focus to the details input replaces a queued address-input focus, so a
     * recreated view focuses only this field.
     */
    @Override
    public void focusDetailsInput()
    {
        FocusDetailsInputCommand command = new FocusDetailsInputCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.focusDetailsInput();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Like the other focus calls, this one is superseded by any later keyboard-tagged call,
     * whatever its class.
     */
    @Override
    public void focusInvisibleMileNavigationInstructionsInput()
    {
        FocusInvisibleMileNavigationInstructionsInputCommand command = new FocusInvisibleMileNavigationInstructionsInputCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.focusInvisibleMileNavigationInstructionsInput();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Hiding the keyboard removes a pending focus request from the queue. A view attached
     * afterwards does not open the keyboard.
     */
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

    /**
     * With a view attached, afterApply removes this command right after the loop, so later views
     * do not ask again. With none attached, the early return keeps it queued, and the next view
     * runs it once. Two calls made while detached queue two entries, because this strategy does
     * not remove duplicates.
     */
    @Override
    public void requestLocationPermission()
    {
        RequestLocationPermissionCommand command = new RequestLocationPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.requestLocationPermission();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The dialog follows the same one-shot rule. It is shown by the current views, or by the next
     * view if none is attached, and is then removed from the queue.
     */
    @Override
    public void showDeniedLocationPermissionDialog()
    {
        ShowDeniedLocationPermissionDialogCommand command = new ShowDeniedLocationPermissionDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showDeniedLocationPermissionDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * An error is replayed to every later view until it is replaced by another showError call. The
     * queue order against hideErrors decides the outcome. showError then hideErrors replays as
     * show then hide. A later showError moves to the end, so a new view ends showing it.
     */
    @Override
    public void showError(String error)
    {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This error has its own command class, so it is kept and replaced independently of the main
     * error above.
     */
    @Override
    public void showAdditionalError(String error)
    {
        ShowAdditionalErrorCommand command = new ShowAdditionalErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAdditionalError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The details error is queued apart from the other errors. Only hideDetailsError or a later
     * showDetailsError changes what a new view ends with.
     */
    @Override
    public void showDetailsError(String error)
    {
        ShowDetailsErrorCommand command = new ShowDetailsErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showDetailsError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This command removes only an older HideErrorsCommand from the queue. Queued show-error
     * commands stay, and the net effect on replay depends on their order relative to this one.
     */
    @Override
    public void hideErrors()
    {
        HideErrorsCommand command = new HideErrorsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.hideErrors();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Here, too, a queued ShowDetailsErrorCommand is not removed. If the hide call came last, a
     * new view shows the details error and then hides it.
     */
    @Override
    public void hideDetailsError()
    {
        HideDetailsErrorCommand command = new HideDetailsErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.hideDetailsError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Close is one-shot. If no view is attached, it waits in the queue, and the next view to
     * attach closes as soon as it is restored.
     */
    @Override
    public void close()
    {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The selection result is one-shot. It is delivered to the current views, or kept until a view
     * attaches, and then removed, so a recreated screen does not receive it twice. The boxed
     * Boolean arguments may be null and are passed on unchanged.
     */
    @Override
    public void showAddressSelected(String address, GeoLocation addressLocation, String entranceNumber, String floorNumber, Boolean apartmentNumberAvailable, String apartmentNumber, String invisibleMileNavigationInstructions, int addressPosition, AddressSelectionType addressSelectionType, Boolean isExactAddress, AddressSuggestionsSource suggestionProvider, String phoneNumber, String note, String contactName)
    {
        // All fourteen values are captured before any view is called, so a delayed delivery uses
        // the values of this call.
        ShowAddressSelectedCommand command = new ShowAddressSelectedCommand(address, addressLocation, entranceNumber, floorNumber, apartmentNumberAvailable, apartmentNumber, invisibleMileNavigationInstructions, addressPosition, addressSelectionType, isExactAddress, suggestionProvider, phoneNumber, note, contactName);
        viewCommands.beforeApply(command);
        if (hasNotView())
            return;

        for(AddressSelectionView view : views)
        {
            view.showAddressSelected(address, addressLocation, entranceNumber, floorNumber, apartmentNumberAvailable, apartmentNumber, invisibleMileNavigationInstructions, addressPosition, addressSelectionType, isExactAddress, suggestionProvider, phoneNumber, note, contactName);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each inner command calls super with a tag and a strategy class. The outer method's strategy
     * behaviour comes from the class named here.
     */
    public class SetScreenTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetScreenTitleCommand(String title)
        {
            // The tag is the method name. AddToEndSingleStrategy matches older entries by command
            // class, so renaming the tag would not change which entry gets replaced.
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * apply runs when a newly attached view is restored. It repeats the original call with the
         * stored argument.
         */
        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setScreenTitle(title);
        }
    }

    public class SetConfirmButtonAlphaCommand extends ViewCommand<AddressSelectionView>
    {
        public final float alpha;

        SetConfirmButtonAlphaCommand(float alpha)
        {
            super("setConfirmButtonAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setConfirmButtonAlpha(alpha);
        }
    }

    public class SetConfirmButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetConfirmButtonTitleCommand(String title)
        {
            super("setConfirmButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setConfirmButtonTitle(title);
        }
    }

    public class SetConfirmButtonStateCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean isEnabled;

        SetConfirmButtonStateCommand(boolean isEnabled)
        {
            super("setConfirmButtonState", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setConfirmButtonState(isEnabled);
        }
    }

    /**
     * Both fields are replayed together, so the alpha and the animation choice cannot drift apart.
     */
    public class SetDoneButtonAlphaCommand extends ViewCommand<AddressSelectionView>
    {
        public final float alpha;
        public final boolean animated;

        SetDoneButtonAlphaCommand(float alpha, boolean animated)
        {
            super("setDoneButtonAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
            this.animated = animated;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setDoneButtonAlpha(alpha, animated);
        }
    }

    public class SetDoneButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetDoneButtonTitleCommand(String title)
        {
            super("setDoneButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setDoneButtonTitle(title);
        }
    }

    /**
     * ExpandBottomPanelCommand, MoveBottomPanelToMiddleCommand and CollapseBottomPanelCommand do
     * not replace one another, because their classes differ.
     */
    public class ExpandBottomPanelCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean animated;

        ExpandBottomPanelCommand(boolean animated)
        {
            super("expandBottomPanel", AddToEndSingleStrategy.class);
            this.animated = animated;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.expandBottomPanel(animated);
        }
    }

    public class MoveBottomPanelToMiddleCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean animated;

        MoveBottomPanelToMiddleCommand(boolean animated)
        {
            super("moveBottomPanelToMiddle", AddToEndSingleStrategy.class);
            this.animated = animated;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.moveBottomPanelToMiddle(animated);
        }
    }

    public class CollapseBottomPanelCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean animated;

        CollapseBottomPanelCommand(boolean animated)
        {
            super("collapseBottomPanel", AddToEndSingleStrategy.class);
            this.animated = animated;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.collapseBottomPanel(animated);
        }
    }

    public class SetButtonsAlphaCommand extends ViewCommand<AddressSelectionView>
    {
        public final float alpha;

        SetButtonsAlphaCommand(float alpha)
        {
            super("setButtonsAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setButtonsAlpha(alpha);
        }
    }

    public class SetSubmitButtonTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetSubmitButtonTitleCommand(String title)
        {
            super("setSubmitButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setSubmitButtonTitle(title);
        }
    }

    public class SetMapPinStateCommand extends ViewCommand<AddressSelectionView>
    {
        public final MapPinState state;

        SetMapPinStateCommand(MapPinState state)
        {
            super("setMapPinState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setMapPinState(state);
        }
    }

    /**
     * The lat, lon, zoom and animated fields are final and set once in the constructor. A queued
     * move can therefore not be altered after it is issued.
     */
    public class MoveMapToCommand extends ViewCommand<AddressSelectionView>
    {
        public final double lat;
        public final double lon;
        public final float zoom;
        public final boolean animated;

        MoveMapToCommand(double lat, double lon, float zoom, boolean animated)
        {
            super("moveMapTo", AddToEndSingleStrategy.class);
            this.lat = lat;
            this.lon = lon;
            this.zoom = zoom;
            this.animated = animated;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.moveMapTo(lat, lon, zoom, animated);
        }
    }

    public class SetAddressInputHintCommand extends ViewCommand<AddressSelectionView>
    {
        public final String hint;

        SetAddressInputHintCommand(String hint)
        {
            super("setAddressInputHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setAddressInputHint(hint);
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

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setAddressText(text);
        }
    }

    public class SetRecyclerViewAlphaCommand extends ViewCommand<AddressSelectionView>
    {
        public final float alpha;

        SetRecyclerViewAlphaCommand(float alpha)
        {
            super("setRecyclerViewAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setRecyclerViewAlpha(alpha);
        }
    }

    /**
     * searchResultList holds the caller's list itself. The command's final modifier fixes the
     * reference, not the list's contents.
     */
    public class ShowSuggestionsCommand extends ViewCommand<AddressSelectionView>
    {
        public final List<AdapterItem> searchResultList;

        ShowSuggestionsCommand(List<AdapterItem> searchResultList)
        {
            super("showSuggestions", AddToEndSingleStrategy.class);
            this.searchResultList = searchResultList;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showSuggestions(searchResultList);
        }
    }

    public class SetMiddleContainerAlphaCommand extends ViewCommand<AddressSelectionView>
    {
        public final float alpha;

        SetMiddleContainerAlphaCommand(float alpha)
        {
            super("setMiddleContainerAlpha", AddToEndSingleStrategy.class);
            this.alpha = alpha;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setMiddleContainerAlpha(alpha);
        }
    }

    public class SetEntranceTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetEntranceTitleCommand(String title)
        {
            super("setEntranceTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setEntranceTitle(title);
        }
    }

    public class SetEntranceCommand extends ViewCommand<AddressSelectionView>
    {
        public final String entrance;

        SetEntranceCommand(String entrance)
        {
            super("setEntrance", AddToEndSingleStrategy.class);
            this.entrance = entrance;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setEntrance(entrance);
        }
    }

    public class SetFloorTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetFloorTitleCommand(String title)
        {
            super("setFloorTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setFloorTitle(title);
        }
    }

    public class SetFloorCommand extends ViewCommand<AddressSelectionView>
    {
        public final String floor;

        SetFloorCommand(String floor)
        {
            super("setFloor", AddToEndSingleStrategy.class);
            this.floor = floor;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setFloor(floor);
        }
    }

    public class SetApartmentTitleCommand extends ViewCommand<AddressSelectionView>
    {
        public final String title;

        SetApartmentTitleCommand(String title)
        {
            super("setApartmentTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setApartmentTitle(title);
        }
    }

    public class SetApartmentCommand extends ViewCommand<AddressSelectionView>
    {
        public final String apartment;

        SetApartmentCommand(String apartment)
        {
            super("setApartment", AddToEndSingleStrategy.class);
            this.apartment = apartment;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setApartment(apartment);
        }
    }

    public class SetInvisibleMileNavigationInstructionsHintCommand extends ViewCommand<AddressSelectionView>
    {
        public final String hint;

        SetInvisibleMileNavigationInstructionsHintCommand(String hint)
        {
            super("setInvisibleMileNavigationInstructionsHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setInvisibleMileNavigationInstructionsHint(hint);
        }
    }

    public class SetInvisibleMileNavigationInstructionsCommand extends ViewCommand<AddressSelectionView>
    {
        public final String invisibleMileInstructions;

        SetInvisibleMileNavigationInstructionsCommand(String invisibleMileInstructions)
        {
            super("setInvisibleMileNavigationInstructions", AddToEndSingleStrategy.class);
            this.invisibleMileInstructions = invisibleMileInstructions;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setInvisibleMileNavigationInstructions(invisibleMileInstructions);
        }
    }

    /**
     * Unlike the one-shot commands below, this hint uses AddToEndSingleStrategy. It persists
     * across view recreation.
     */
    public class ShowAddressHintCommand extends ViewCommand<AddressSelectionView>
    {
        public final String hint;

        ShowAddressHintCommand(String hint)
        {
            super("showAddressHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showAddressHint(hint);
        }
    }

    public class SetApartmentNumberRequiredCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean required;

        SetApartmentNumberRequiredCommand(boolean required)
        {
            super("setApartmentNumberRequired", AddToEndSingleStrategy.class);
            this.required = required;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setApartmentNumberRequired(required);
        }
    }

    public class SetApartmentNumberAbsentCommand extends ViewCommand<AddressSelectionView>
    {
        public final boolean absent;

        SetApartmentNumberAbsentCommand(boolean absent)
        {
            super("setApartmentNumberAbsent", AddToEndSingleStrategy.class);
            this.absent = absent;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.setApartmentNumberAbsent(absent);
        }
    }

    /**
     * The four keyboard commands have no fields, because their effect is fully described by their
     * class.
     */
    public class FocusAddressInputCommand extends ViewCommand<AddressSelectionView>
    {

        FocusAddressInputCommand()
        {
            // Here the tag decides replacement. AddToEndSingleTagStrategy removes any queued entry
            // tagged "keyboard", whatever its class, before appending this one.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.focusAddressInput();
        }
    }

    public class FocusDetailsInputCommand extends ViewCommand<AddressSelectionView>
    {

        FocusDetailsInputCommand()
        {
            // The shared "keyboard" tag must stay identical in all four commands. A different
            // string would let two keyboard commands coexist in the queue.
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.focusDetailsInput();
        }
    }

    public class FocusInvisibleMileNavigationInstructionsInputCommand extends ViewCommand<AddressSelectionView>
    {

        FocusInvisibleMileNavigationInstructionsInputCommand()
        {
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.focusInvisibleMileNavigationInstructionsInput();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<AddressSelectionView>
    {

        HideKeyboardCommand()
        {
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.hideKeyboard();
        }
    }

    /**
     * The permission request carries no arguments. Its one-shot behaviour comes entirely from the
     * strategy chosen in the constructor.
     */
    public class RequestLocationPermissionCommand extends ViewCommand<AddressSelectionView>
    {

        RequestLocationPermissionCommand()
        {
            // OneExecutionStateStrategy appends on beforeApply and removes the command on
            // afterApply. The removal also happens after a replay to a newly attached view.
            super("requestLocationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.requestLocationPermission();
        }
    }

    public class ShowDeniedLocationPermissionDialogCommand extends ViewCommand<AddressSelectionView>
    {

        ShowDeniedLocationPermissionDialogCommand()
        {
            super("showDeniedLocationPermissionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showDeniedLocationPermissionDialog();
        }
    }

    /**
     * Error commands carry the message as a final String, which may be null. It is forwarded
     * unchanged.
     */
    public class ShowErrorCommand extends ViewCommand<AddressSelectionView>
    {
        public final String error;

        ShowErrorCommand(String error)
        {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showError(error);
        }
    }

    public class ShowAdditionalErrorCommand extends ViewCommand<AddressSelectionView>
    {
        public final String error;

        ShowAdditionalErrorCommand(String error)
        {
            super("showAdditionalError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showAdditionalError(error);
        }
    }

    public class ShowDetailsErrorCommand extends ViewCommand<AddressSelectionView>
    {
        public final String error;

        ShowDetailsErrorCommand(String error)
        {
            super("showDetailsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showDetailsError(error);
        }
    }

    /**
     * This command has no fields. Its queue entry only records that errors were hidden, at a given
     * position in the order.
     */
    public class HideErrorsCommand extends ViewCommand<AddressSelectionView>
    {

        HideErrorsCommand()
        {
            super("hideErrors", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.hideErrors();
        }
    }

    public class HideDetailsErrorCommand extends ViewCommand<AddressSelectionView>
    {

        HideDetailsErrorCommand()
        {
            super("hideDetailsError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.hideDetailsError();
        }
    }

    /**
     * CloseCommand is one-shot like the permission commands. A view restored after the close was
     * delivered does not close again.
     */
    public class CloseCommand extends ViewCommand<AddressSelectionView>
    {

        CloseCommand()
        {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.close();
        }
    }

    /**
     * The fields, the constructor and apply list the arguments in the same order as the interface
     * method. Adding a parameter means changing all of them and the outer showAddressSelected
     * together.
     */
    public class ShowAddressSelectedCommand extends ViewCommand<AddressSelectionView>
    {
        public final String address;
        public final GeoLocation addressLocation;
        public final String entranceNumber;
        public final String floorNumber;
        /**
         * Boolean is boxed here, so null is a possible stored value, unlike the primitive
         * addressPosition.
         */
        public final Boolean apartmentNumberAvailable;
        public final String apartmentNumber;
        public final String invisibleMileNavigationInstructions;
        /**
         * addressPosition is a primitive int and always has a value; it is copied as given.
         */
        public final int addressPosition;
        public final AddressSelectionType addressSelectionType;
        public final Boolean isExactAddress;
        public final AddressSuggestionsSource suggestionProvider;
        public final String phoneNumber;
        public final String note;
        public final String contactName;

        ShowAddressSelectedCommand(String address, GeoLocation addressLocation, String entranceNumber, String floorNumber, Boolean apartmentNumberAvailable, String apartmentNumber, String invisibleMileNavigationInstructions, int addressPosition, AddressSelectionType addressSelectionType, Boolean isExactAddress, AddressSuggestionsSource suggestionProvider, String phoneNumber, String note, String contactName)
        {
            // The one-shot strategy means that, once a view has handled this selection, the fields
            // below are dropped with the command.
            super("showAddressSelected", OneExecutionStateStrategy.class);
            this.address = address;
            this.addressLocation = addressLocation;
            this.entranceNumber = entranceNumber;
            this.floorNumber = floorNumber;
            this.apartmentNumberAvailable = apartmentNumberAvailable;
            this.apartmentNumber = apartmentNumber;
            this.invisibleMileNavigationInstructions = invisibleMileNavigationInstructions;
            this.addressPosition = addressPosition;
            this.addressSelectionType = addressSelectionType;
            this.isExactAddress = isExactAddress;
            this.suggestionProvider = suggestionProvider;
            this.phoneNumber = phoneNumber;
            this.note = note;
            this.contactName = contactName;
        }

        /**
         * Replay passes the same fourteen stored values, so a view attached late sees exactly the
         * selection made while it was absent.
         */
        @Override
        public void apply(AddressSelectionView mvpView)
        {
            mvpView.showAddressSelected(address, addressLocation, entranceNumber, floorNumber, apartmentNumberAvailable, apartmentNumber, invisibleMileNavigationInstructions, addressPosition, addressSelectionType, isExactAddress, suggestionProvider, phoneNumber, note, contactName);
        }
    }

}
