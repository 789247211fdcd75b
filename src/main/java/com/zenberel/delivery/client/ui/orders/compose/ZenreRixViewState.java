/*
 * Implements ZenreRixRootView as a Moxy view state that stands between a presenter and its real
 * views. Each interface call is wrapped in a ViewCommand, passed to viewCommands so that command's
 * strategy can queue it, forwarded to every attached view, and then reported through afterApply.
 * The nested command classes store the call's argument, and their apply method invokes the same
 * interface method on a view, which is how a view that attaches later is brought up to date.
 * Commands built with AddToEndSingleStrategy stay queued as lasting screen state, while those
 * built with OneExecutionStateStrategy are meant to run once. The command queue and the set of
 * views come from MvpViewState and are shared by every method here.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records view commands and replays them on the attached views.
 */
public class ZenreRixViewState extends MvpViewState<ZenreRixRootView> implements ZenreRixRootView {
    @Override
    public void showAddresses(List addresses) {
        // The command is built before any view is checked so it can be queued even when nothing is
        // attached. It keeps a reference to the same list the views receive, so later changes to
        // that list by the caller appear on replay.
        DisplayFormCommand command = new DisplayFormCommand(addresses);
        // beforeApply lets the command's strategy edit the queue before any view runs. For this
        // one-execution command that means appending it, so a view attached later still receives
        // it once.
        viewCommands.beforeApply(command);
        // With no views attached the method returns before afterApply, so the command stays queued
        // for the next attach instead of being treated as executed.
        if (hasNotView()) return;
        // Attached views are called directly rather than through command.apply, but both paths
        // reach showAddresses with the same list.
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showAddresses(addresses);
        }
        // afterApply runs only after every view has been called. For a one-execution command this
        // is where it leaves the queue, so a second attach does not show the addresses again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showAddressError(String text) {
        // The address error is recorded with AddToEndSingleStrategy, so each newer call replaces
        // the older queued command of this class, and a view attached later sees only the latest
        // text, including a null text stored as is.
        DisplaySubmitOrderTitleCommand command = new DisplaySubmitOrderTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showAddressError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideAddressForm() {
        // The hide call stays queued, so a view recreated after hideAddressForm has run hides the
        // form again when it attaches.
        PriceDescriptionArrowDownCommand command = new PriceDescriptionArrowDownCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideAddressForm();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCommentError(String text) {
        // This is a one-execution command: the comment error reaches the views attached now, or
        // the first view to attach if none are, and is not replayed after that.
        DisplayBuyoutErrorCommand command = new DisplayBuyoutErrorCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showCommentError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress stays queued under HidePriceDescriptionCommand, so every re-attached view
        // runs hideProgress again at that command's position in the queue.
        HidePriceDescriptionCommand command = new HidePriceDescriptionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are recorded by two different classes,
        // UnlockFormInteractionsCommand and OpenOrderConfirmationScreenCommand, so each call
        // replaces only its own earlier copy and both can be in the queue at once. For example,
        // showLoading, then hideLoading, then showLoading leaves the queue holding Open followed
        // by Unlock, so a new view ends up showing loading.
        UnlockFormInteractionsCommand command = new UnlockFormInteractionsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void clearErrors() {
        // Because this command persists, a re-attached view runs clearErrors again at its queue
        // position, after whatever commands are queued before it.
        LockFormInteractionsCommand command = new LockFormInteractionsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.clearErrors();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPhoneError(String text) {
        // The phone error is a one-execution command, unlike showAddressError. A view attached
        // after it has run does not get the phone error again.
        DisplaySurgePricePopupCommand command = new DisplaySurgePricePopupCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showPhoneError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDiscardDialog() {
        // A view recreated later calls showDiscardDialog again on attach. In this class, only a
        // newer showDiscardDialog call replaces this queued command.
        DisplayClearButtonCommand command = new DisplayClearButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showDiscardDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState and hideEmptyState use separate persisting classes, so both can stay
        // queued, and the one called last runs last on replay and decides the final state.
        DisplayFormLoadingProgressCommand command = new DisplayFormLoadingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyState() {
        // This is the counterpart of showEmptyState, and the same ordering rule applies. For
        // example, showEmptyState followed by hideEmptyState makes a new view end with the empty
        // state hidden.
        HideSubmitOrderButtonContainerCommand command = new HideSubmitOrderButtonContainerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPriceError() {
        // The price error persists, so it is shown again each time a view re-attaches, at its
        // place in the queue.
        HideClearButtonCommand command = new HideClearButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showPriceError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSaveButton() {
        // hideSaveButton and showSaveButton are recorded by different classes, so the call made
        // last is the one a newly attached view ends up applying.
        PriceDescriptionArrowUpCommand command = new PriceDescriptionArrowUpCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideSaveButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void addBlock(ZenreRixBlock block) {
        // Each addBlock call queues its own one-execution command, with no replacement. For
        // example, three calls made while no view is attached queue three commands, and the next
        // view to attach adds the three blocks in call order, after which each command is dropped.
        ScrollToBlockCommand command = new ScrollToBlockCommand(block);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.addBlock(block);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void scrollToTop() {
        // The scroll is a one-execution command, so re-attaching a view does not jump it to the
        // top again.
        ShowDaltaTraCommand command = new ShowDaltaTraCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.scrollToTop();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void dismissTooltip() {
        // dismissTooltip persists under ShowSubmitOrderButtonCommand, so a re-attached view
        // repeats the dismissal at that command's queue position.
        ShowSubmitOrderButtonCommand command = new ShowSubmitOrderButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.dismissTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTitleError(String text) {
        // The title error runs once and is not kept for later attaches, unlike showDateError.
        DisplaySubmitOrderErrorCommand command = new DisplaySubmitOrderErrorCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showTitleError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDescriptionError(String text) {
        // The description error is a one-execution command and is delivered once, to the current
        // views or to the first view that attaches.
        DisplayPromoCodeAppliedMessageCommand command = new DisplayPromoCodeAppliedMessageCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showDescriptionError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showLeaveConfirmation() {
        // showLeaveConfirmation and hideLeaveConfirmation are separate persisting classes, so a
        // newly attached view replays whichever of the two was queued later last.
        ShowSubmitOrderButtonContainerCommand command = new ShowSubmitOrderButtonContainerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showLeaveConfirmation();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDateError(String text) {
        // The date error persists, so each newer call replaces the queued text, and a recreated
        // view shows the most recent date error.
        DisplayScreenTitleCommand command = new DisplayScreenTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showDateError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The flag travels in the field named visible and is passed unchanged to setSubmitEnabled.
        // Because this is a one-execution command, a view attached after it has run does not get
        // the enabled state replayed.
        HideSurgePricePopupCommand command = new HideSurgePricePopupCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.setSubmitEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLeaveConfirmation() {
        // This is the counterpart of showLeaveConfirmation. Its persisting command is appended at
        // the end, which places it after any earlier show command.
        HidePriceDescriptionOverlayCommand command = new HidePriceDescriptionOverlayCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideLeaveConfirmation();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess() {
        // showSuccess and hideSuccess are recorded by HideFormLoadingProgressCommand and
        // DisplaySubmitOrderProgressCommand, and the call made later is the one a new view ends up
        // applying.
        HideFormLoadingProgressCommand command = new HideFormLoadingProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveButton() {
        // This persists alongside the hideSaveButton command, and the two calls' order in the
        // queue decides what a re-attached view shows.
        HideSubmitOrderProgressCommand command = new HideSubmitOrderProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showSaveButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // The network error persists under HideSubmitOrderButtonCommand, so it is replayed on
        // every re-attach until a newer showNetworkError call replaces it.
        HideSubmitOrderButtonCommand command = new HideSubmitOrderButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showNetworkError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSuccess() {
        // This is the counterpart of showSuccess. It is appended at the end of the queue, so it
        // runs after an earlier showSuccess when the queue is replayed.
        DisplaySubmitOrderProgressCommand command = new DisplaySubmitOrderProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showStep(ZenreRixPriceViewModel step) {
        // Only the newest step model is kept, by reference, so a recreated view is shown the last
        // step passed in.
        DisplayPriceCommand command = new DisplayPriceCommand(step);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showStep(step);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // Hiding the keyboard is a one-execution command and is not repeated when a view
        // re-attaches.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNameError(String text) {
        // The name error persists, and each newer call replaces the queued text.
        SetClearButtonTextCommand command = new SetClearButtonTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showNameError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultState() {
        // showDefaultState persists under CloseScreenCommand, so a view that attaches later runs
        // it again during replay.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showDefaultState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // This is the hide half of the loading pair described in showLoading.
        OpenOrderConfirmationScreenCommand command = new OpenOrderConfirmationScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        // showRetry and hideRetry are recorded by HidePriceCommand and
        // ShowPriceDescriptionOverlayCommand, both persisting, so the call made later decides the
        // retry state a new view ends with.
        HidePriceCommand command = new HidePriceCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showRetry();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideRetry() {
        // This is appended after any queued showRetry command, so on replay the retry ends up
        // hidden unless showRetry is called again.
        ShowPriceDescriptionOverlayCommand command = new ShowPriceDescriptionOverlayCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideRetry();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTooltip() {
        // showTooltip persists. Its counterpart hideTooltip is a one-execution command, which
        // changes what a recreated view sees.
        DisplayPriceDescriptionCommand command = new DisplayPriceDescriptionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.showTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideTooltip() {
        // Unlike showTooltip, this command runs once. For example, showTooltip followed by
        // hideTooltip with a view attached leaves only the showTooltip command queued after the
        // hide command is dropped, so a recreated view shows the tooltip again.
        DisplayResetFormPromptCommand command = new DisplayResetFormPromptCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.hideTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        // navigateBack is kept with AddToEndSingleStrategy, so a view attached after this call
        // runs navigateBack again during replay.
        ShowPriceCommand command = new ShowPriceCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ZenreRixRootView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRootView view = iterator.next();
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }

    /**
     * This persisting command replays showDateError with the stored text.
     */
    public class DisplayScreenTitleCommand extends ViewCommand<ZenreRixRootView> {
        public final String title;

        DisplayScreenTitleCommand(String title) {
            // The string tag is handed to the base ViewCommand. Replacement of older copies of
            // this command is left to AddToEndSingleStrategy.
            super("displayScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showDateError(title);
        }
    }

    /**
     * This persisting command replays showNameError with the stored text.
     */
    public class SetClearButtonTextCommand extends ViewCommand<ZenreRixRootView> {
        public final String text;

        SetClearButtonTextCommand(String text) {
            super("setClearButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showNameError(text);
        }
    }

    /**
     * This persisting command replays showDiscardDialog and takes no argument.
     */
    public class DisplayClearButtonCommand extends ViewCommand<ZenreRixRootView> {
        DisplayClearButtonCommand() {
            super("displayClearButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showDiscardDialog();
        }
    }

    /**
     * This command replays showPriceError and persists until a newer showPriceError call replaces
     * it.
     */
    public class HideClearButtonCommand extends ViewCommand<ZenreRixRootView> {
        HideClearButtonCommand() {
            super("hideClearButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showPriceError();
        }
    }

    /**
     * This command replays showEmptyState. It is the persisting partner of
     * HideSubmitOrderButtonContainerCommand.
     */
    public class DisplayFormLoadingProgressCommand extends ViewCommand<ZenreRixRootView> {
        DisplayFormLoadingProgressCommand() {
            super("displayFormLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * This command replays showSuccess, and it is queued independently of
     * DisplaySubmitOrderProgressCommand.
     */
    public class HideFormLoadingProgressCommand extends ViewCommand<ZenreRixRootView> {
        HideFormLoadingProgressCommand() {
            super("hideFormLoadingProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showSuccess();
        }
    }

    /**
     * This one-execution command replays showAddresses with the list reference captured when the
     * call was made.
     */
    public class DisplayFormCommand extends ViewCommand<ZenreRixRootView> {
        public final List items;

        DisplayFormCommand(List items) {
            // OneExecutionStateStrategy lets this command run once and then removes it from the
            // queue in afterApply.
            super("displayForm", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showAddresses(items);
        }
    }

    /**
     * This persisting command replays showDefaultState.
     */
    public class CloseScreenCommand extends ViewCommand<ZenreRixRootView> {
        CloseScreenCommand() {
            super("closeScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showDefaultState();
        }
    }

    /**
     * This one-execution command replays hideTooltip, so it is dropped from the queue after it
     * runs.
     */
    public class DisplayResetFormPromptCommand extends ViewCommand<ZenreRixRootView> {
        DisplayResetFormPromptCommand() {
            super("displayResetFormPrompt", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideTooltip();
        }
    }

    /**
     * This persisting command replays showStep with the captured price view model.
     */
    public class DisplayPriceCommand extends ViewCommand<ZenreRixRootView> {
        public final ZenreRixPriceViewModel price;

        DisplayPriceCommand(ZenreRixPriceViewModel price) {
            super("displayPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showStep(price);
        }
    }

    /**
     * This persisting command replays navigateBack whenever a view is restored from the queue.
     */
    public class ShowPriceCommand extends ViewCommand<ZenreRixRootView> {
        ShowPriceCommand() {
            super("showPrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.navigateBack();
        }
    }

    /**
     * This command replays showRetry and is paired with ShowPriceDescriptionOverlayCommand for
     * hideRetry.
     */
    public class HidePriceCommand extends ViewCommand<ZenreRixRootView> {
        HidePriceCommand() {
            super("hidePrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showRetry();
        }
    }

    /**
     * This persisting command replays showTooltip.
     */
    public class DisplayPriceDescriptionCommand extends ViewCommand<ZenreRixRootView> {
        DisplayPriceDescriptionCommand() {
            super("displayPriceDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showTooltip();
        }
    }

    /**
     * This persisting command replays hideProgress.
     */
    public class HidePriceDescriptionCommand extends ViewCommand<ZenreRixRootView> {
        HidePriceDescriptionCommand() {
            super("hidePriceDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * This one-execution command carries the phone error text to showPhoneError.
     */
    public class DisplaySurgePricePopupCommand extends ViewCommand<ZenreRixRootView> {
        public final String message;

        DisplaySurgePricePopupCommand(String message) {
            super("displaySurgePricePopup", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showPhoneError(message);
        }
    }

    /**
     * This one-execution command carries the boolean given to setSubmitEnabled.
     */
    public class HideSurgePricePopupCommand extends ViewCommand<ZenreRixRootView> {
        public final boolean visible;

        HideSurgePricePopupCommand(boolean visible) {
            super("hideSurgePricePopup", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.setSubmitEnabled(visible);
        }
    }

    /**
     * This persisting command replays showAddressError with the stored text.
     */
    public class DisplaySubmitOrderTitleCommand extends ViewCommand<ZenreRixRootView> {
        public final String title;

        DisplaySubmitOrderTitleCommand(String title) {
            super("displaySubmitOrderTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showAddressError(title);
        }
    }

    /**
     * This persisting command replays hideSuccess.
     */
    public class DisplaySubmitOrderProgressCommand extends ViewCommand<ZenreRixRootView> {
        DisplaySubmitOrderProgressCommand() {
            super("displaySubmitOrderProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideSuccess();
        }
    }

    /**
     * This persisting command replays showSaveButton.
     */
    public class HideSubmitOrderProgressCommand extends ViewCommand<ZenreRixRootView> {
        HideSubmitOrderProgressCommand() {
            super("hideSubmitOrderProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showSaveButton();
        }
    }

    /**
     * This persisting command replays hideLoading, as the partner of
     * UnlockFormInteractionsCommand.
     */
    public class OpenOrderConfirmationScreenCommand extends ViewCommand<ZenreRixRootView> {
        OpenOrderConfirmationScreenCommand() {
            super("openOrderConfirmationScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * This one-execution command carries the title error text to showTitleError.
     */
    public class DisplaySubmitOrderErrorCommand extends ViewCommand<ZenreRixRootView> {
        public final String errorMessage;

        DisplaySubmitOrderErrorCommand(String errorMessage) {
            super("displaySubmitOrderError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showTitleError(errorMessage);
        }
    }

    /**
     * This persisting command replays showNetworkError.
     */
    public class HideSubmitOrderButtonCommand extends ViewCommand<ZenreRixRootView> {
        HideSubmitOrderButtonCommand() {
            super("hideSubmitOrderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * This persisting command replays dismissTooltip.
     */
    public class ShowSubmitOrderButtonCommand extends ViewCommand<ZenreRixRootView> {
        ShowSubmitOrderButtonCommand() {
            super("showSubmitOrderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.dismissTooltip();
        }
    }

    /**
     * This persisting command replays clearErrors.
     */
    public class LockFormInteractionsCommand extends ViewCommand<ZenreRixRootView> {
        LockFormInteractionsCommand() {
            super("lockFormInteractions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.clearErrors();
        }
    }

    /**
     * This persisting command replays showLoading.
     */
    public class UnlockFormInteractionsCommand extends ViewCommand<ZenreRixRootView> {
        UnlockFormInteractionsCommand() {
            super("unlockFormInteractions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * This one-execution command holds one block for addBlock. Several of these commands can be
     * queued at the same time, one per call.
     */
    public class ScrollToBlockCommand extends ViewCommand<ZenreRixRootView> {
        public final ZenreRixBlock block;

        ScrollToBlockCommand(ZenreRixBlock block) {
            super("scrollToBlock", OneExecutionStateStrategy.class);
            this.block = block;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.addBlock(block);
        }
    }

    /**
     * This persisting command replays hideRetry.
     */
    public class ShowPriceDescriptionOverlayCommand extends ViewCommand<ZenreRixRootView> {
        ShowPriceDescriptionOverlayCommand() {
            super("showPriceDescriptionOverlay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideRetry();
        }
    }

    /**
     * This persisting command replays hideSaveButton.
     */
    public class PriceDescriptionArrowUpCommand extends ViewCommand<ZenreRixRootView> {
        PriceDescriptionArrowUpCommand() {
            super("priceDescriptionArrowUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideSaveButton();
        }
    }

    /**
     * This persisting command replays hideLeaveConfirmation.
     */
    public class HidePriceDescriptionOverlayCommand extends ViewCommand<ZenreRixRootView> {
        HidePriceDescriptionOverlayCommand() {
            super("hidePriceDescriptionOverlay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideLeaveConfirmation();
        }
    }

    /**
     * This persisting command replays hideAddressForm.
     */
    public class PriceDescriptionArrowDownCommand extends ViewCommand<ZenreRixRootView> {
        PriceDescriptionArrowDownCommand() {
            super("priceDescriptionArrowDown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideAddressForm();
        }
    }

    /**
     * This persisting command replays hideEmptyState.
     */
    public class HideSubmitOrderButtonContainerCommand extends ViewCommand<ZenreRixRootView> {
        HideSubmitOrderButtonContainerCommand() {
            super("hideSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    /**
     * This persisting command replays showLeaveConfirmation.
     */
    public class ShowSubmitOrderButtonContainerCommand extends ViewCommand<ZenreRixRootView> {
        ShowSubmitOrderButtonContainerCommand() {
            super("showSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showLeaveConfirmation();
        }
    }

    /**
     * This one-execution command carries the comment error text to showCommentError.
     */
    public class DisplayBuyoutErrorCommand extends ViewCommand<ZenreRixRootView> {
        public final String errorMessage;

        DisplayBuyoutErrorCommand(String errorMessage) {
            super("displayBuyoutError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showCommentError(errorMessage);
        }
    }

    /**
     * This one-execution command carries the description error text to showDescriptionError.
     */
    public class DisplayPromoCodeAppliedMessageCommand extends ViewCommand<ZenreRixRootView> {
        public final String message;

        DisplayPromoCodeAppliedMessageCommand(String message) {
            super("displayPromoCodeAppliedMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.showDescriptionError(message);
        }
    }

    /**
     * This one-execution command replays scrollToTop once.
     */
    public class ShowDaltaTraCommand extends ViewCommand<ZenreRixRootView> {
        ShowDaltaTraCommand() {
            super("showDaltaTra", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.scrollToTop();
        }
    }

    /**
     * This one-execution command replays hideKeyboard once and is then removed from the queue.
     */
    public class HideKeyboardCommand extends ViewCommand<ZenreRixRootView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixRootView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
