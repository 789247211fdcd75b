/*
 * Records every call made on the order-detail view interface as a replayable command, so the
 * screen can be rebuilt after its view is detached and attached again. Each interface method
 * builds a command that holds its arguments and passes it to the inherited viewCommands queue
 * through beforeApply. If any view is attached, it then calls the same method on each view in the
 * inherited views set and finishes with afterApply. Most commands use AddToEndSingleStrategy, so a
 * newer call of the same kind takes the place of the older queued one. openDial, openWhatsApp and
 * showDownloadDocumentsDialog use OneExecutionStateStrategy and reach a view once. Set, show and
 * hide calls are separate command kinds, so several of them stay queued together and replay in the
 * order they were last called.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.LabeledText;

/**
 * All shared state comes from the superclass: viewCommands is the ordered queue that the library
 * replays into a view when it attaches, and views holds the views currently attached, which live
 * calls fan out to. The class declares no fields of its own, so that queue is the only record of
 * what the screen should show.
 */
public class DetailOrderViewState extends MvpViewState<DetailOrderV2View> implements DetailOrderV2View {


    @Override
    public void setOrderPrice(String price) {
        // The command is built and queued before the view check below, so the price is recorded
        // even when no screen is attached and is applied when one attaches later.
        SetOrderPriceCommand setOrderPriceCommand = new SetOrderPriceCommand(price);
        // beforeApply lets the command's strategy edit the queue first. With
        // AddToEndSingleStrategy an earlier SetOrderPriceCommand is removed and this one is
        // appended, so the calls setOrderPrice("10"), hideOrderNumber(), setOrderPrice("12") leave
        // the tail of the queue as hideOrderNumber followed by price "12".
        viewCommands.beforeApply(setOrderPriceCommand);

        // With no attached view the method stops here. The command is already queued and
        // afterApply is skipped, which is what keeps one-shot commands elsewhere in this class
        // waiting for the next view.
        if (hasNotView()) {
            return;
        }

        // The live path calls the view method directly rather than going through the command, and
        // it passes the same price that the command stores for later replay.
        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setOrderPrice(price);
        }

        // afterApply runs after the views have been updated. AddToEndSingleStrategy leaves the
        // command in the queue at this point, so a view that attaches later still receives the
        // price.
        viewCommands.afterApply(setOrderPriceCommand);
    }

    /**
     * Replayable record of one setOrderPrice call. It is an inner, non-static class, so each
     * instance also keeps a reference to the enclosing view state.
     */
    public class SetOrderPriceCommand extends ViewCommand<DetailOrderV2View> {
        /**
         * Final, so the price used on replay is the one passed to the original call.
         */
        public final String price;

        SetOrderPriceCommand(String price) {
            // The first argument is the command's tag string. The second names the strategy class
            // that decides how this command is added to and removed from the queue.
            super("setOrderPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            // The library calls this when replaying the queue into a newly attached view, and it
            // repeats the original call with the stored price.
            mvpView.setOrderPrice(price);
        }
    }

    @Override
    public void setOrderNumber(String number) {
        // Same queue-then-forward sequence as setOrderPrice. The number string reaches the view
        // unchanged, with no check for null or empty input here.
        SetOrderNumberCommand setOrderNumberCommand = new SetOrderNumberCommand(number);
        viewCommands.beforeApply(setOrderNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setOrderNumber(number);
        }

        viewCommands.afterApply(setOrderNumberCommand);
    }

    public class SetOrderNumberCommand extends ViewCommand<DetailOrderV2View> {
        public final String number;

        SetOrderNumberCommand(String number) {
            // The tag matches the view method name, and AddToEndSingleStrategy keeps only the
            // newest order-number command in the queue.
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.number = number;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setOrderNumber(number);
        }
    }

    @Override
    public void hideOrderNumber() {
        // Hiding is a separate command kind from SetOrderNumberCommand, so queuing it does not
        // remove a queued number. On replay the number is set and then hidden in queue order. A
        // later setOrderNumber call moves its command behind this one, and the number then ends up
        // visible.
        HideOrderNumberCommand hideOrderNumberCommand = new HideOrderNumberCommand();
        viewCommands.beforeApply(hideOrderNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideOrderNumber();
        }

        viewCommands.afterApply(hideOrderNumberCommand);
    }

    /**
     * Carries no data; the call itself is the whole state it restores.
     */
    public class HideOrderNumberCommand extends ViewCommand<DetailOrderV2View> {

        HideOrderNumberCommand() {
            super("hideOrderNumber", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideOrderNumber();
        }
    }

    @Override
    public void setActivePoint(int index) {
        // No bounds check is made on the index. It reaches the attached views now and replayed
        // views later exactly as given, including negative values.
        SetActivePointCommand setActivePointCommand = new SetActivePointCommand(index);
        viewCommands.beforeApply(setActivePointCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setActivePoint(index);
        }

        viewCommands.afterApply(setActivePointCommand);
    }

    public class SetActivePointCommand extends ViewCommand<DetailOrderV2View> {
        /**
         * Primitive copy of the index, so later changes to the caller's variable cannot affect
         * replay.
         */
        public final int index;

        SetActivePointCommand(int index) {
            super("setActivePoint", AddToEndSingleStrategy.class);
            this.index = index;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setActivePoint(index);
        }
    }

    @Override
    public void setNoActivePoint() {
        // Kept apart from SetActivePointCommand, so both may sit in the queue. Whichever was
        // called last is nearer the end and wins on replay. For example, setActivePoint(2)
        // followed by setNoActivePoint() replays as point 2 selected and then cleared.
        SetNoActivePointCommand setNoActivePointCommand = new SetNoActivePointCommand();
        viewCommands.beforeApply(setNoActivePointCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setNoActivePoint();
        }

        viewCommands.afterApply(setNoActivePointCommand);
    }

    public class SetNoActivePointCommand extends ViewCommand<DetailOrderV2View> {

        SetNoActivePointCommand() {
            super("setNoActivePoint", AddToEndSingleStrategy.class);
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setNoActivePoint();
        }
    }

    @Override
    public void setOrderStatus(String status, int statusColor) {
        // Text and colour travel in one command, so one newer status call replaces both together
        // and a replayed view never mixes the text of one call with the colour of another.
        SetOrderStatusCommand setOrderStatusCommand = new SetOrderStatusCommand(status, statusColor);
        viewCommands.beforeApply(setOrderStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setOrderStatus(status, statusColor);
        }

        viewCommands.afterApply(setOrderStatusCommand);
    }

    public class SetOrderStatusCommand extends ViewCommand<DetailOrderV2View> {
        public final String status;
        /**
         * Holds the statusColor argument under the name statusCode and passes it back as the
         * second argument of setOrderStatus on replay.
         */
        public final int statusCode;

        SetOrderStatusCommand(String status, int statusCode) {
            super("setOrderStatus", AddToEndSingleStrategy.class);
            this.status = status;
            this.statusCode = statusCode;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setOrderStatus(status, statusCode);
        }
    }

    @Override
    public void setReturnInProgress(String returnAddressString) {
        // Stores the return address string in the command's field named value, so it can be
        // replayed when a view attaches later.
        SetReturnInProgressCommand setReturnInProgressCommand = new SetReturnInProgressCommand(returnAddressString);
        viewCommands.beforeApply(setReturnInProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setReturnInProgress(returnAddressString);
        }

        viewCommands.afterApply(setReturnInProgressCommand);
    }

    public class SetReturnInProgressCommand extends ViewCommand<DetailOrderV2View> {
        /**
         * Holds the returnAddressString argument; apply passes it back to setReturnInProgress
         * unchanged.
         */
        public final String value;

        SetReturnInProgressCommand(String returnAddressString) {
            super("setReturnInProgress", AddToEndSingleStrategy.class);
            this.value = returnAddressString;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setReturnInProgress(value);
        }
    }

    @Override
    public void setCurrentAddress(String address) {
        // The address is queued with AddToEndSingleStrategy, so only the most recent address
        // string is replayed.
        SetCurrentAddressCommand setCurrentAddressCommand = new SetCurrentAddressCommand(address);
        viewCommands.beforeApply(setCurrentAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCurrentAddress(address);
        }

        viewCommands.afterApply(setCurrentAddressCommand);
    }

    public class SetCurrentAddressCommand extends ViewCommand<DetailOrderV2View> {
        public final String address;

        SetCurrentAddressCommand(String address) {
            super("setCurrentAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCurrentAddress(address);
        }
    }

    @Override
    public void hideCurrentAddress() {
        // Separate from SetCurrentAddressCommand; if hideCurrentAddress is the later call, a
        // replayed view first receives the address and then hides it.
        HideCurrentAddressCommand hideCurrentAddressCommand = new HideCurrentAddressCommand();
        viewCommands.beforeApply(hideCurrentAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCurrentAddress();
        }

        viewCommands.afterApply(hideCurrentAddressCommand);
    }

    public class HideCurrentAddressCommand extends ViewCommand<DetailOrderV2View> {

        HideCurrentAddressCommand() {
            super("hideCurrentAddress", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCurrentAddress();
        }
    }

    @Override
    public void setEstimatedTime(LabeledText range) {
        // The LabeledText argument is stored by reference, not copied here, so replay hands the
        // view the same object that was passed to this call.
        SetEstimatedTimeCommand setEstimatedTimeCommand = new SetEstimatedTimeCommand(range);
        viewCommands.beforeApply(setEstimatedTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setEstimatedTime(range);
        }

        viewCommands.afterApply(setEstimatedTimeCommand);
    }

    public class SetEstimatedTimeCommand extends ViewCommand<DetailOrderV2View> {
        /**
         * Field named time holds the range argument.
         */
        public final LabeledText time;

        SetEstimatedTimeCommand(LabeledText range) {
            super("setEstimatedTime", AddToEndSingleStrategy.class);
            this.time = range;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setEstimatedTime(time);
        }
    }

    @Override
    public void setNoEstimatedTime() {
        // Paired with setEstimatedTime as a separate kind. The relative order of their most recent
        // calls decides whether a replayed view ends with a time or without one.
        SetNoEstimatedTimeCommand setNoEstimatedTimeCommand = new SetNoEstimatedTimeCommand();
        viewCommands.beforeApply(setNoEstimatedTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setNoEstimatedTime();
        }

        viewCommands.afterApply(setNoEstimatedTimeCommand);
    }

    public class SetNoEstimatedTimeCommand extends ViewCommand<DetailOrderV2View> {

        SetNoEstimatedTimeCommand() {
            super("setNoEstimatedTime", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setNoEstimatedTime();
        }
    }

    @Override
    public void measureTopSectionHeight() {
        // Has no arguments, but AddToEndSingleStrategy keeps it queued, so a newly attached view
        // measures again. It replays in its queue position: commands queued after it, for example
        // a later setOrderPrice, reach the view only after the measurement.
        MeasureTopSectionHeightCommand measureTopSectionHeightCommand = new MeasureTopSectionHeightCommand();
        viewCommands.beforeApply(measureTopSectionHeightCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.measureTopSectionHeight();
        }

        viewCommands.afterApply(measureTopSectionHeightCommand);
    }

    public class MeasureTopSectionHeightCommand extends ViewCommand<DetailOrderV2View> {

        MeasureTopSectionHeightCommand() {
            super("measureTopSectionHeight", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.measureTopSectionHeight();
        }
    }

    @Override
    public void appendEditButton(String title) {
        // The title is stored in the command's label field and replayed to appendEditButton.
        AppendEditButtonCommand appendEditButtonCommand = new AppendEditButtonCommand(title);
        viewCommands.beforeApply(appendEditButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.appendEditButton(title);
        }

        viewCommands.afterApply(appendEditButtonCommand);
    }

    public class AppendEditButtonCommand extends ViewCommand<DetailOrderV2View> {
        public final String label;

        AppendEditButtonCommand(String title) {
            // AddToEndSingleStrategy keeps one append command queued, so a view that attaches
            // later gets a single append call carrying the latest title rather than one per
            // earlier call.
            super("appendEditButton", AddToEndSingleStrategy.class);
            this.label = title;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.appendEditButton(label);
        }
    }

    @Override
    public void hideEditButton() {
        // Queued separately from AppendEditButtonCommand, so an append and a hide can both be
        // replayed, in the order of their last calls.
        HideEditButtonCommand hideEditButtonCommand = new HideEditButtonCommand();
        viewCommands.beforeApply(hideEditButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideEditButton();
        }

        viewCommands.afterApply(hideEditButtonCommand);
    }

    public class HideEditButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideEditButtonCommand() {
            super("hideEditButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideEditButton();
        }
    }

    @Override
    public void appendAdditionalActionsButton() {
        // No arguments; only whether it was called, and when relative to
        // hideAdditionalActionsButton, affects the replayed view.
        AppendAdditionalActionsButtonCommand appendAdditionalActionsButtonCommand = new AppendAdditionalActionsButtonCommand();
        viewCommands.beforeApply(appendAdditionalActionsButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.appendAdditionalActionsButton();
        }

        viewCommands.afterApply(appendAdditionalActionsButtonCommand);
    }

    public class AppendAdditionalActionsButtonCommand extends ViewCommand<DetailOrderV2View> {

        AppendAdditionalActionsButtonCommand() {
            super("appendAdditionalActionsButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.appendAdditionalActionsButton();
        }
    }

    @Override
    public void hideAdditionalActionsButton() {
        // Kept in the queue after running, so a replayed view hides the button again if this call
        // came after the last append.
        HideAdditionalActionsButtonCommand hideAdditionalActionsButtonCommand = new HideAdditionalActionsButtonCommand();
        viewCommands.beforeApply(hideAdditionalActionsButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideAdditionalActionsButton();
        }

        viewCommands.afterApply(hideAdditionalActionsButtonCommand);
    }

    public class HideAdditionalActionsButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideAdditionalActionsButtonCommand() {
            super("hideAdditionalActionsButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideAdditionalActionsButton();
        }
    }

    @Override
    public void appendRepeatButton(String label) {
        // Same queue-then-forward sequence as appendEditButton, with the repeat button's label as
        // the stored value.
        AppendRepeatButtonCommand appendRepeatButtonCommand = new AppendRepeatButtonCommand(label);
        viewCommands.beforeApply(appendRepeatButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.appendRepeatButton(label);
        }

        viewCommands.afterApply(appendRepeatButtonCommand);
    }

    public class AppendRepeatButtonCommand extends ViewCommand<DetailOrderV2View> {
        public final String label;

        AppendRepeatButtonCommand(String label) {
            super("appendRepeatButton", AddToEndSingleStrategy.class);
            this.label = label;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.appendRepeatButton(label);
        }
    }

    @Override
    public void hideRepeatButton() {
        // Separate kind from AppendRepeatButtonCommand; the later of the two calls determines what
        // a replayed view ends with.
        HideRepeatButtonCommand hideRepeatButtonCommand = new HideRepeatButtonCommand();
        viewCommands.beforeApply(hideRepeatButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideRepeatButton();
        }

        viewCommands.afterApply(hideRepeatButtonCommand);
    }

    public class HideRepeatButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideRepeatButtonCommand() {
            super("hideRepeatButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideRepeatButton();
        }
    }

    @Override
    public void setCourierAvatar(String courierAvatarUrl) {
        // The avatar URL string is passed through as given; this class does not load or validate
        // it.
        SetCourierAvatarCommand setCourierAvatarCommand = new SetCourierAvatarCommand(courierAvatarUrl);
        viewCommands.beforeApply(setCourierAvatarCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCourierAvatar(courierAvatarUrl);
        }

        viewCommands.afterApply(setCourierAvatarCommand);
    }

    public class SetCourierAvatarCommand extends ViewCommand<DetailOrderV2View> {
        public final String avatarUrl;

        SetCourierAvatarCommand(String courierAvatarUrl) {
            super("setCourierAvatar", AddToEndSingleStrategy.class);
            this.avatarUrl = courierAvatarUrl;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCourierAvatar(avatarUrl);
        }
    }

    @Override
    public void showCourierAvatarPlaceholder() {
        // Avatar image, placeholder and hide are three separate kinds, so all three can be queued
        // at once. A replayed view applies them in the order of their most recent calls, and the
        // last one decides what shows.
        ShowCourierAvatarPlaceholderCommand showCourierAvatarPlaceholderCommand = new ShowCourierAvatarPlaceholderCommand();
        viewCommands.beforeApply(showCourierAvatarPlaceholderCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showCourierAvatarPlaceholder();
        }

        viewCommands.afterApply(showCourierAvatarPlaceholderCommand);
    }

    public class ShowCourierAvatarPlaceholderCommand extends ViewCommand<DetailOrderV2View> {

        ShowCourierAvatarPlaceholderCommand() {
            super("showCourierAvatarPlaceholder", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showCourierAvatarPlaceholder();
        }
    }

    @Override
    public void hideCourierAvatar() {
        // Hiding does not remove a queued SetCourierAvatarCommand or placeholder command; it only
        // comes after them in the replay order when it was the later call.
        HideCourierAvatarCommand hideCourierAvatarCommand = new HideCourierAvatarCommand();
        viewCommands.beforeApply(hideCourierAvatarCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCourierAvatar();
        }

        viewCommands.afterApply(hideCourierAvatarCommand);
    }

    public class HideCourierAvatarCommand extends ViewCommand<DetailOrderV2View> {

        HideCourierAvatarCommand() {
            super("hideCourierAvatar", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCourierAvatar();
        }
    }

    @Override
    public void showDeafMuteIcon() {
        // No arguments. It stays queued so a newly attached view shows the icon again, unless a
        // later hideDeafMuteIcon call follows it in the queue.
        ShowDeafMuteIconCommand showDeafMuteIconCommand = new ShowDeafMuteIconCommand();
        viewCommands.beforeApply(showDeafMuteIconCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showDeafMuteIcon();
        }

        viewCommands.afterApply(showDeafMuteIconCommand);
    }

    public class ShowDeafMuteIconCommand extends ViewCommand<DetailOrderV2View> {

        ShowDeafMuteIconCommand() {
            super("showDeafMuteIcon", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showDeafMuteIcon();
        }
    }

    @Override
    public void hideDeafMuteIcon() {
        // Paired with showDeafMuteIcon; both kinds persist and replay in call order.
        HideDeafMuteIconCommand hideDeafMuteIconCommand = new HideDeafMuteIconCommand();
        viewCommands.beforeApply(hideDeafMuteIconCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideDeafMuteIcon();
        }

        viewCommands.afterApply(hideDeafMuteIconCommand);
    }

    public class HideDeafMuteIconCommand extends ViewCommand<DetailOrderV2View> {

        HideDeafMuteIconCommand() {
            super("hideDeafMuteIcon", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideDeafMuteIcon();
        }
    }

    @Override
    public void setCourierLabel(String message) {
        // The message argument is stored as the command's label field and passed back unchanged.
        SetCourierLabelCommand setCourierLabelCommand = new SetCourierLabelCommand(message);
        viewCommands.beforeApply(setCourierLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCourierLabel(message);
        }

        viewCommands.afterApply(setCourierLabelCommand);
    }

    public class SetCourierLabelCommand extends ViewCommand<DetailOrderV2View> {
        public final String label;

        SetCourierLabelCommand(String message) {
            super("setCourierLabel", AddToEndSingleStrategy.class);
            this.label = message;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCourierLabel(label);
        }
    }

    @Override
    public void hideCourierLabel() {
        // Separate kind from SetCourierLabelCommand, so the queued label text is kept alongside
        // the hide.
        HideCourierLabelCommand hideCourierLabelCommand = new HideCourierLabelCommand();
        viewCommands.beforeApply(hideCourierLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCourierLabel();
        }

        viewCommands.afterApply(hideCourierLabelCommand);
    }

    public class HideCourierLabelCommand extends ViewCommand<DetailOrderV2View> {

        HideCourierLabelCommand() {
            super("hideCourierLabel", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCourierLabel();
        }
    }

    @Override
    public void setCouriersName(String courierName) {
        // The view method is setCouriersName, while its command class and tag spell it
        // setCourierName; search for both when tracing this call.
        SetCourierNameCommand setCourierNameCommand = new SetCourierNameCommand(courierName);
        viewCommands.beforeApply(setCourierNameCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCouriersName(courierName);
        }

        viewCommands.afterApply(setCourierNameCommand);
    }

    public class SetCourierNameCommand extends ViewCommand<DetailOrderV2View> {
        public final String name;

        SetCourierNameCommand(String courierName) {
            // Tag string differs from the interface method name; only the strategy class and the
            // stored name matter to how apply replays the call.
            super("setCourierName", AddToEndSingleStrategy.class);
            this.name = courierName;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCouriersName(name);
        }
    }

    @Override
    public void hideCourierName() {
        // Queued independently of the name command, so a replayed view first receives the name and
        // then hides it if the hide was the later call.
        HideCourierNameCommand hideCourierNameCommand = new HideCourierNameCommand();
        viewCommands.beforeApply(hideCourierNameCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCourierName();
        }

        viewCommands.afterApply(hideCourierNameCommand);
    }

    public class HideCourierNameCommand extends ViewCommand<DetailOrderV2View> {

        HideCourierNameCommand() {
            super("hideCourierName", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCourierName();
        }
    }

    @Override
    public void setCouriersPhone(String couriersPhoneNumber) {
        // The phone string is stored in the command's phone field and reaches the views unchanged.
        SetCourierPhoneCommand setCourierPhoneCommand = new SetCourierPhoneCommand(couriersPhoneNumber);
        viewCommands.beforeApply(setCourierPhoneCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCouriersPhone(couriersPhoneNumber);
        }

        viewCommands.afterApply(setCourierPhoneCommand);
    }

    public class SetCourierPhoneCommand extends ViewCommand<DetailOrderV2View> {
        public final String phone;

        SetCourierPhoneCommand(String couriersPhoneNumber) {
            // As with the name command, the tag spells setCourierPhone while the view method is
            // setCouriersPhone.
            super("setCourierPhone", AddToEndSingleStrategy.class);
            this.phone = couriersPhoneNumber;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCouriersPhone(phone);
        }
    }

    @Override
    public void hideCouriersPhone() {
        // Hides the phone without removing a queued SetCourierPhoneCommand.
        HideCourierPhoneCommand hideCourierPhoneCommand = new HideCourierPhoneCommand();
        viewCommands.beforeApply(hideCourierPhoneCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCouriersPhone();
        }

        viewCommands.afterApply(hideCourierPhoneCommand);
    }

    public class HideCourierPhoneCommand extends ViewCommand<DetailOrderV2View> {

        HideCourierPhoneCommand() {
            super("hideCourierPhone", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCouriersPhone();
        }
    }

    @Override
    public void showCallButton() {
        // Showing the call button is a persistent display state, unlike openDial, so it uses
        // AddToEndSingleStrategy and is replayed on attach.
        ShowCallButtonCommand showCallButtonCommand = new ShowCallButtonCommand();
        viewCommands.beforeApply(showCallButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showCallButton();
        }

        viewCommands.afterApply(showCallButtonCommand);
    }

    public class ShowCallButtonCommand extends ViewCommand<DetailOrderV2View> {

        ShowCallButtonCommand() {
            super("showCallButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showCallButton();
        }
    }

    @Override
    public void openDial(String phone) {
        // A one-shot action. It goes through the same beforeApply, view check and afterApply
        // steps, but its strategy changes what stays queued afterwards.
        OpenDialCommand openDialCommand = new OpenDialCommand(phone);
        viewCommands.beforeApply(openDialCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.openDial(phone);
        }

        // For this command afterApply removes it from the queue once the attached views have run
        // it, so a later reattach does not open the dialer again.
        viewCommands.afterApply(openDialCommand);
    }

    public class OpenDialCommand extends ViewCommand<DetailOrderV2View> {
        public final String phone;

        OpenDialCommand(String phone) {
            // With OneExecutionStateStrategy the command is dropped after it runs. If no view is
            // attached it waits in the queue, since the early return skips afterApply, runs when a
            // view attaches, and is then removed.
            super("openDial", OneExecutionStateStrategy.class);
            this.phone = phone;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.openDial(phone);
        }
    }

    @Override
    public void hideCallButton() {
        // Persistent counterpart to showCallButton; it does not cancel an openDial that is still
        // waiting in the queue.
        HideCallButtonCommand hideCallButtonCommand = new HideCallButtonCommand();
        viewCommands.beforeApply(hideCallButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCallButton();
        }

        viewCommands.afterApply(hideCallButtonCommand);
    }

    public class HideCallButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideCallButtonCommand() {
            super("hideCallButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCallButton();
        }
    }

    @Override
    public void showWhatsappButton() {
        // Display state for the WhatsApp button, kept and replayed like the other show commands.
        ShowWhatsappButtonCommand showWhatsappButtonCommand = new ShowWhatsappButtonCommand();
        viewCommands.beforeApply(showWhatsappButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showWhatsappButton();
        }

        viewCommands.afterApply(showWhatsappButtonCommand);
    }

    public class ShowWhatsappButtonCommand extends ViewCommand<DetailOrderV2View> {

        ShowWhatsappButtonCommand() {
            super("showWhatsappButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showWhatsappButton();
        }
    }

    @Override
    public void openWhatsApp(String phone) {
        // One-shot like openDial: it reaches a view once, and if none is attached it is held until
        // the next one attaches.
        OpenWhatsAppCommand openWhatsAppCommand = new OpenWhatsAppCommand(phone);
        viewCommands.beforeApply(openWhatsAppCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.openWhatsApp(phone);
        }

        viewCommands.afterApply(openWhatsAppCommand);
    }

    public class OpenWhatsAppCommand extends ViewCommand<DetailOrderV2View> {
        public final String phone;

        OpenWhatsAppCommand(String phone) {
            // OneExecutionStateStrategy keeps a reattached view from launching WhatsApp a second
            // time for the same call.
            super("openWhatsApp", OneExecutionStateStrategy.class);
            this.phone = phone;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.openWhatsApp(phone);
        }
    }

    @Override
    public void hideWhatsAppButton() {
        // The interface spells this hideWhatsAppButton while the show method is
        // showWhatsappButton; both are separate persistent commands.
        HideWhatsAppButtonCommand hideWhatsAppButtonCommand = new HideWhatsAppButtonCommand();
        viewCommands.beforeApply(hideWhatsAppButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideWhatsAppButton();
        }

        viewCommands.afterApply(hideWhatsAppButtonCommand);
    }

    public class HideWhatsAppButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideWhatsAppButtonCommand() {
            super("hideWhatsAppButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideWhatsAppButton();
        }
    }

    @Override
    public void showCopyPhoneButton() {
        // No arguments; it persists until a later hideCopyPhoneButton call follows it in the
        // queue.
        ShowCopyPhoneButtonCommand showCopyPhoneButtonCommand = new ShowCopyPhoneButtonCommand();
        viewCommands.beforeApply(showCopyPhoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showCopyPhoneButton();
        }

        viewCommands.afterApply(showCopyPhoneButtonCommand);
    }

    public class ShowCopyPhoneButtonCommand extends ViewCommand<DetailOrderV2View> {

        ShowCopyPhoneButtonCommand() {
            super("showCopyPhoneButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showCopyPhoneButton();
        }
    }

    @Override
    public void hideCopyPhoneButton() {
        // Paired with showCopyPhoneButton; replay order follows the most recent call of each.
        HideCopyPhoneButtonCommand hideCopyPhoneButtonCommand = new HideCopyPhoneButtonCommand();
        viewCommands.beforeApply(hideCopyPhoneButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCopyPhoneButton();
        }

        viewCommands.afterApply(hideCopyPhoneButtonCommand);
    }

    public class HideCopyPhoneButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideCopyPhoneButtonCommand() {
            super("hideCopyPhoneButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCopyPhoneButton();
        }
    }

    @Override
    public void setCourierNotAssignedLabel(String text) {
        // The interface method is setCourierNotAssignedLabel, but its command class and tag use
        // the showCourierNotAssignedLabel wording.
        ShowCourierNotAssignedLabelCommand showCourierNotAssignedLabelCommand = new ShowCourierNotAssignedLabelCommand(text);
        viewCommands.beforeApply(showCourierNotAssignedLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.setCourierNotAssignedLabel(text);
        }

        viewCommands.afterApply(showCourierNotAssignedLabelCommand);
    }

    public class ShowCourierNotAssignedLabelCommand extends ViewCommand<DetailOrderV2View> {
        public final String text;

        ShowCourierNotAssignedLabelCommand(String text) {
            super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
            // Holds the label text passed to setCourierNotAssignedLabel and replays it to the same
            // method.
            this.text = text;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.setCourierNotAssignedLabel(text);
        }
    }

    @Override
    public void hideCourierNotAssignedLabel() {
        // Separate kind from the label command, so the queued text is kept even while hidden.
        HideCourierNotAssignedLabelCommand hideCourierNotAssignedLabelCommand = new HideCourierNotAssignedLabelCommand();
        viewCommands.beforeApply(hideCourierNotAssignedLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideCourierNotAssignedLabel();
        }

        viewCommands.afterApply(hideCourierNotAssignedLabelCommand);
    }

    public class HideCourierNotAssignedLabelCommand extends ViewCommand<DetailOrderV2View> {

        HideCourierNotAssignedLabelCommand() {
            super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideCourierNotAssignedLabel();
        }
    }

    @Override
    public void showRateButton(String price) {
        // The argument is named price but is stored in the text field and replayed to
        // showRateButton unchanged.
        ShowRateButtonCommand showRateButtonCommand = new ShowRateButtonCommand(price);
        viewCommands.beforeApply(showRateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showRateButton(price);
        }

        viewCommands.afterApply(showRateButtonCommand);
    }

    public class ShowRateButtonCommand extends ViewCommand<DetailOrderV2View> {
        public final String text;

        ShowRateButtonCommand(String price) {
            super("showRateButton", AddToEndSingleStrategy.class);
            this.text = price;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showRateButton(text);
        }
    }

    @Override
    public void hideRateButton() {
        // Persistent hide; the later of showRateButton and hideRateButton decides what a replayed
        // view ends with.
        HideRateButtonCommand hideRateButtonCommand = new HideRateButtonCommand();
        viewCommands.beforeApply(hideRateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideRateButton();
        }

        viewCommands.afterApply(hideRateButtonCommand);
    }

    public class HideRateButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideRateButtonCommand() {
            super("hideRateButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideRateButton();
        }
    }

    @Override
    public void showRateLabel(String price) {
        // Same handling as showRateButton, for the rate label; the price string is stored as text.
        ShowRateLabelCommand showRateLabelCommand = new ShowRateLabelCommand(price);
        viewCommands.beforeApply(showRateLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showRateLabel(price);
        }

        viewCommands.afterApply(showRateLabelCommand);
    }

    public class ShowRateLabelCommand extends ViewCommand<DetailOrderV2View> {
        public final String text;

        ShowRateLabelCommand(String price) {
            super("showRateLabel", AddToEndSingleStrategy.class);
            this.text = price;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showRateLabel(text);
        }
    }

    @Override
    public void hideRateLabel() {
        // Queued separately from ShowRateLabelCommand; both replay in call order.
        HideRateLabelCommand hideRateLabelCommand = new HideRateLabelCommand();
        viewCommands.beforeApply(hideRateLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideRateLabel();
        }

        viewCommands.afterApply(hideRateLabelCommand);
    }

    public class HideRateLabelCommand extends ViewCommand<DetailOrderV2View> {

        HideRateLabelCommand() {
            super("hideRateLabel", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideRateLabel();
        }
    }

    @Override
    public void showPreassignedCouriers(List couriers, String couriersServiceType) {
        // The raw List is stored as given, with no copy made here, so changes the caller makes to
        // that list object later are what a replayed view will see.
        ShowPreassignedCouriersCommand showPreassignedCouriersCommand = new ShowPreassignedCouriersCommand(couriers, couriersServiceType);
        viewCommands.beforeApply(showPreassignedCouriersCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showPreassignedCouriers(couriers, couriersServiceType);
        }

        viewCommands.afterApply(showPreassignedCouriersCommand);
    }

    public class ShowPreassignedCouriersCommand extends ViewCommand<DetailOrderV2View> {
        /**
         * Raw List with no element type, so nothing in this class checks what the list contains.
         */
        public final List couriers;
        /**
         * Holds the couriersServiceType argument under the name title and returns it as the second
         * argument on replay.
         */
        public final String title;

        ShowPreassignedCouriersCommand(List couriers, String couriersServiceType) {
            super("showPreassignedCouriers", AddToEndSingleStrategy.class);
            this.couriers = couriers;
            this.title = couriersServiceType;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showPreassignedCouriers(couriers, title);
        }
    }

    @Override
    public void hidePreassignedCouriers() {
        // Hides the list without removing a queued ShowPreassignedCouriersCommand.
        HidePreassignedCouriersCommand hidePreassignedCouriersCommand = new HidePreassignedCouriersCommand();
        viewCommands.beforeApply(hidePreassignedCouriersCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hidePreassignedCouriers();
        }

        viewCommands.afterApply(hidePreassignedCouriersCommand);
    }

    public class HidePreassignedCouriersCommand extends ViewCommand<DetailOrderV2View> {

        HidePreassignedCouriersCommand() {
            super("hidePreassignedCouriers", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hidePreassignedCouriers();
        }
    }

    @Override
    public void showPreassignedCouriersLabel(String couriersDescription) {
        // The description string is stored in the text field and replayed unchanged.
        ShowPreassignedCouriersLabelCommand showPreassignedCouriersLabelCommand = new ShowPreassignedCouriersLabelCommand(couriersDescription);
        viewCommands.beforeApply(showPreassignedCouriersLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showPreassignedCouriersLabel(couriersDescription);
        }

        viewCommands.afterApply(showPreassignedCouriersLabelCommand);
    }

    public class ShowPreassignedCouriersLabelCommand extends ViewCommand<DetailOrderV2View> {
        public final String text;

        ShowPreassignedCouriersLabelCommand(String couriersDescription) {
            super("showPreassignedCouriersLabel", AddToEndSingleStrategy.class);
            this.text = couriersDescription;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showPreassignedCouriersLabel(text);
        }
    }

    @Override
    public void hidePreassignedCouriersLabel() {
        // Paired with the label command; the later call determines the final state after replay.
        HidePreassignedCouriersLabelCommand hidePreassignedCouriersLabelCommand = new HidePreassignedCouriersLabelCommand();
        viewCommands.beforeApply(hidePreassignedCouriersLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hidePreassignedCouriersLabel();
        }

        viewCommands.afterApply(hidePreassignedCouriersLabelCommand);
    }

    public class HidePreassignedCouriersLabelCommand extends ViewCommand<DetailOrderV2View> {

        HidePreassignedCouriersLabelCommand() {
            super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hidePreassignedCouriersLabel();
        }
    }

    @Override
    public void showWillAssignLabel(String text) {
        // Persistent text command; a newer call replaces the queued text.
        ShowWillAssignLabelCommand showWillAssignLabelCommand = new ShowWillAssignLabelCommand(text);
        viewCommands.beforeApply(showWillAssignLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showWillAssignLabel(text);
        }

        viewCommands.afterApply(showWillAssignLabelCommand);
    }

    public class ShowWillAssignLabelCommand extends ViewCommand<DetailOrderV2View> {
        public final String text;

        ShowWillAssignLabelCommand(String text) {
            super("showWillAssignLabel", AddToEndSingleStrategy.class);
            this.text = text;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showWillAssignLabel(text);
        }
    }

    @Override
    public void hideWillAssignLabel() {
        // Separate kind, so the label text remains queued while the label is hidden.
        HideWillAssignLabelCommand hideWillAssignLabelCommand = new HideWillAssignLabelCommand();
        viewCommands.beforeApply(hideWillAssignLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideWillAssignLabel();
        }

        viewCommands.afterApply(hideWillAssignLabelCommand);
    }

    public class HideWillAssignLabelCommand extends ViewCommand<DetailOrderV2View> {

        HideWillAssignLabelCommand() {
            super("hideWillAssignLabel", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideWillAssignLabel();
        }
    }

    @Override
    public void showWillAssignDateTime(String text) {
        // The text argument is stored in the dateTime field and passed to showWillAssignDateTime
        // unchanged; no parsing or formatting happens here.
        ShowWillAssignDateTimeCommand showWillAssignDateTimeCommand = new ShowWillAssignDateTimeCommand(text);
        viewCommands.beforeApply(showWillAssignDateTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showWillAssignDateTime(text);
        }

        viewCommands.afterApply(showWillAssignDateTimeCommand);
    }

    public class ShowWillAssignDateTimeCommand extends ViewCommand<DetailOrderV2View> {
        public final String dateTime;

        ShowWillAssignDateTimeCommand(String text) {
            super("showWillAssignDateTime", AddToEndSingleStrategy.class);
            this.dateTime = text;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showWillAssignDateTime(dateTime);
        }
    }

    @Override
    public void hideWillAssignDateTime() {
        // Counterpart of showWillAssignDateTime, with replay order taken from the most recent
        // calls.
        HideWillAssignDateTimeCommand hideWillAssignDateTimeCommand = new HideWillAssignDateTimeCommand();
        viewCommands.beforeApply(hideWillAssignDateTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideWillAssignDateTime();
        }

        viewCommands.afterApply(hideWillAssignDateTimeCommand);
    }

    public class HideWillAssignDateTimeCommand extends ViewCommand<DetailOrderV2View> {

        HideWillAssignDateTimeCommand() {
            super("hideWillAssignDateTime", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideWillAssignDateTime();
        }
    }

    @Override
    public void showShareTrackingLinkButton(String text) {
        // The text argument is stored in the link field and replayed to the view as given.
        ShowShareTrackingLinkButtonCommand showShareTrackingLinkButtonCommand = new ShowShareTrackingLinkButtonCommand(text);
        viewCommands.beforeApply(showShareTrackingLinkButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showShareTrackingLinkButton(text);
        }

        viewCommands.afterApply(showShareTrackingLinkButtonCommand);
    }

    public class ShowShareTrackingLinkButtonCommand extends ViewCommand<DetailOrderV2View> {
        public final String link;

        ShowShareTrackingLinkButtonCommand(String text) {
            super("showShareTrackingLinkButton", AddToEndSingleStrategy.class);
            this.link = text;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showShareTrackingLinkButton(link);
        }
    }

    @Override
    public void hideShareTrackingLinkButton() {
        // Queued separately from the show command; both persist across reattachment.
        HideShareTrackingLinkButtonCommand hideShareTrackingLinkButtonCommand = new HideShareTrackingLinkButtonCommand();
        viewCommands.beforeApply(hideShareTrackingLinkButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideShareTrackingLinkButton();
        }

        viewCommands.afterApply(hideShareTrackingLinkButtonCommand);
    }

    public class HideShareTrackingLinkButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideShareTrackingLinkButtonCommand() {
            super("hideShareTrackingLinkButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideShareTrackingLinkButton();
        }
    }

    @Override
    public void showDownloadDocumentsButton(String buttonLabel) {
        // Persistent like the other show commands, with the button label as its stored value.
        ShowDownloadDocumentsButtonCommand showDownloadDocumentsButtonCommand = new ShowDownloadDocumentsButtonCommand(buttonLabel);
        viewCommands.beforeApply(showDownloadDocumentsButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showDownloadDocumentsButton(buttonLabel);
        }

        viewCommands.afterApply(showDownloadDocumentsButtonCommand);
    }

    public class ShowDownloadDocumentsButtonCommand extends ViewCommand<DetailOrderV2View> {
        public final String label;

        ShowDownloadDocumentsButtonCommand(String buttonLabel) {
            super("showDownloadDocumentsButton", AddToEndSingleStrategy.class);
            this.label = buttonLabel;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showDownloadDocumentsButton(label);
        }
    }

    @Override
    public void hideDownloadDocumentsButton() {
        // Hides the button; a document dialog already waiting as a one-shot command is not removed
        // by this call.
        HideDownloadDocumentsButtonCommand hideDownloadDocumentsButtonCommand = new HideDownloadDocumentsButtonCommand();
        viewCommands.beforeApply(hideDownloadDocumentsButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideDownloadDocumentsButton();
        }

        viewCommands.afterApply(hideDownloadDocumentsButtonCommand);
    }

    public class HideDownloadDocumentsButtonCommand extends ViewCommand<DetailOrderV2View> {

        HideDownloadDocumentsButtonCommand() {
            super("hideDownloadDocumentsButton", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideDownloadDocumentsButton();
        }
    }

    @Override
    public void showDownloadDocumentsDialog(List orderAttachments) {
        // One-shot: the attachments list is shown in a dialog once. If no view is attached it
        // waits until one attaches, and it is not replayed afterwards.
        ShowDownloadDocumentsDialogCommand showDownloadDocumentsDialogCommand = new ShowDownloadDocumentsDialogCommand(orderAttachments);
        viewCommands.beforeApply(showDownloadDocumentsDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showDownloadDocumentsDialog(orderAttachments);
        }

        viewCommands.afterApply(showDownloadDocumentsDialogCommand);
    }

    public class ShowDownloadDocumentsDialogCommand extends ViewCommand<DetailOrderV2View> {
        public final List documents;

        ShowDownloadDocumentsDialogCommand(List orderAttachments) {
            // OneExecutionStateStrategy keeps the dialog from reopening each time a view
            // reattaches. The list reference is stored as given.
            super("showDownloadDocumentsDialog", OneExecutionStateStrategy.class);
            this.documents = orderAttachments;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showDownloadDocumentsDialog(documents);
        }
    }

    @Override
    public void showDocumentLoadingProgress() {
        // Uses AddToEndSingleStrategy, so a view attaching mid-load shows the progress indicator,
        // provided no later hideDocumentLoadingProgress call follows it in the queue.
        ShowDocumentLoadingProgressCommand showDocumentLoadingProgressCommand = new ShowDocumentLoadingProgressCommand();
        viewCommands.beforeApply(showDocumentLoadingProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showDocumentLoadingProgress();
        }

        viewCommands.afterApply(showDocumentLoadingProgressCommand);
    }

    public class ShowDocumentLoadingProgressCommand extends ViewCommand<DetailOrderV2View> {

        ShowDocumentLoadingProgressCommand() {
            super("showDocumentLoadingProgress", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showDocumentLoadingProgress();
        }
    }

    @Override
    public void hideDocumentLoadingProgress() {
        // Paired with showDocumentLoadingProgress; because both persist, the later call decides
        // whether a replayed view shows progress.
        HideDocumentLoadingProgressCommand hideDocumentLoadingProgressCommand = new HideDocumentLoadingProgressCommand();
        viewCommands.beforeApply(hideDocumentLoadingProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideDocumentLoadingProgress();
        }

        viewCommands.afterApply(hideDocumentLoadingProgressCommand);
    }

    public class HideDocumentLoadingProgressCommand extends ViewCommand<DetailOrderV2View> {

        HideDocumentLoadingProgressCommand() {
            super("hideDocumentLoadingProgress", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideDocumentLoadingProgress();
        }
    }

    @Override
    public void showOrderInfo(List orderInfoItems, String referralCode) {
        // Stores the item list by reference and the referralCode argument in the field named
        // title; both go back to showOrderInfo together on replay.
        ShowOrderInfoCommand showOrderInfoCommand = new ShowOrderInfoCommand(orderInfoItems, referralCode);
        viewCommands.beforeApply(showOrderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.showOrderInfo(orderInfoItems, referralCode);
        }

        viewCommands.afterApply(showOrderInfoCommand);
    }

    public class ShowOrderInfoCommand extends ViewCommand<DetailOrderV2View> {
        public final List items;
        /**
         * Holds the referralCode argument despite the field name.
         */
        public final String title;

        ShowOrderInfoCommand(List orderInfoItems, String referralCode) {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.items = orderInfoItems;
            this.title = referralCode;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.showOrderInfo(items, title);
        }
    }

    @Override
    public void hideOrderInfo() {
        // Separate kind from ShowOrderInfoCommand, so the queued items survive the hide.
        HideOrderInfoCommand hideOrderInfoCommand = new HideOrderInfoCommand();
        viewCommands.beforeApply(hideOrderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.hideOrderInfo();
        }

        viewCommands.afterApply(hideOrderInfoCommand);
    }

    public class HideOrderInfoCommand extends ViewCommand<DetailOrderV2View> {

        HideOrderInfoCommand() {
            super("hideOrderInfo", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.hideOrderInfo();
        }
    }

    @Override
    public void expandOrderInfo() {
        // Expand and collapse are separate persistent kinds. expandOrderInfo() followed by
        // collapseOrderInfo() replays as expand, then collapse, leaving the section collapsed.
        ExpandOrderInfoCommand expandOrderInfoCommand = new ExpandOrderInfoCommand();
        viewCommands.beforeApply(expandOrderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.expandOrderInfo();
        }

        viewCommands.afterApply(expandOrderInfoCommand);
    }

    public class ExpandOrderInfoCommand extends ViewCommand<DetailOrderV2View> {

        ExpandOrderInfoCommand() {
            super("expandOrderInfo", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.expandOrderInfo();
        }
    }

    @Override
    public void collapseOrderInfo() {
        // Replays after or before ExpandOrderInfoCommand according to which was called last.
        CollapseOrderInfoCommand collapseOrderInfoCommand = new CollapseOrderInfoCommand();
        viewCommands.beforeApply(collapseOrderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.collapseOrderInfo();
        }

        viewCommands.afterApply(collapseOrderInfoCommand);
    }

    public class CollapseOrderInfoCommand extends ViewCommand<DetailOrderV2View> {

        CollapseOrderInfoCommand() {
            super("collapseOrderInfo", AddToEndSingleStrategy.class);

        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.collapseOrderInfo();
        }
    }

    @Override
    public void refreshAddressSection(List addresses) {
        // The address list is kept by reference, with no copy made here. A newer call replaces the
        // queued command, so only the latest list is replayed.
        RefreshAddressSectionCommand refreshAddressSectionCommand = new RefreshAddressSectionCommand(addresses);
        viewCommands.beforeApply(refreshAddressSectionCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailOrderV2View detailOrderViewState : views) {
            detailOrderViewState.refreshAddressSection(addresses);
        }

        viewCommands.afterApply(refreshAddressSectionCommand);
    }

    public class RefreshAddressSectionCommand extends ViewCommand<DetailOrderV2View> {
        public final List addresses;

        RefreshAddressSectionCommand(List addresses) {
            super("refreshAddressSection", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }


        @Override
        public void apply(DetailOrderV2View mvpView) {
            mvpView.refreshAddressSection(addresses);
        }
    }

}
