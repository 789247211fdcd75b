/*
 * Moxy view state for the confirmation view. Each interface method wraps its arguments in a
 * command object, lets the command queue apply that command's strategy, forwards the call to every
 * attached view, and then runs the strategy's post-step. A newly attached view is replayed from
 * that queue, so the strategy named in each command constructor decides what survives.
 * AddToEndSingleStrategy keeps one command per class, and AddToEndSingleTagStrategy keeps one per
 * tag, so show and hide pairs replace each other. OneExecutionStateStrategy keeps a command only
 * until it has run.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.compose_order.local.ZenreRixCalculation;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.survey.local.Survey;

public class ZenreRixConfirmationViewState extends MvpViewState<ZenreRixConfirmationView>
        implements ZenreRixConfirmationView {

    /**
     * The raw List overrides the interface's List<ListItem> by erasure, so element types are not
     * checked on this path.
     */
    @Override
    public void showOrder(List order) {
        // The command is built first so the same object can be queued now and replayed later.
        ZenreRixConfirmationViewState.DisplayOrderCommand command =
                new ZenreRixConfirmationViewState.DisplayOrderCommand(order);
        // Queuing happens before the view check, so a call made while no view is attached is still
        // kept and reaches the next view that attaches.
        this.viewCommands.beforeApply(command);
        // With no view the method stops here and afterApply is skipped, so even a one-shot command
        // stays queued.
        if (this.hasNotView()) {
            return;
        } else {
            // Every attached view in the inherited views collection receives the call, not just
            // one.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.showOrder(order);
            }

            // Runs only after all views have the call. For the list's AddToEndSingleStrategy this
            // step changes nothing, so the command stays as the one list to replay.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot: if no view is attached the command waits in the queue, runs on the next attach and
     * is then dropped, so the PDF opens once rather than on every reattach.
     */
    @Override
    public void openPdf(String url) {
        ZenreRixConfirmationViewState.OpenPdfCommand command =
                new ZenreRixConfirmationViewState.OpenPdfCommand(url);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openPdf(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each new price replaces the previously queued price command, so a reattached view sees only
     * the latest value.
     */
    @Override
    public void displayPrice(String price) {
        ZenreRixConfirmationViewState.DisplayPriceCommand command =
                new ZenreRixConfirmationViewState.DisplayPriceCommand(price);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displayPrice(price);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * phone and isRetry travel together in one command. Once afterApply removes it, reattaching
     * does not reopen the OTP screen.
     */
    @Override
    public void openOtpScreen(String phone, boolean isRetry) {
        ZenreRixConfirmationViewState.OpenOtpScreenCommand command =
                new ZenreRixConfirmationViewState.OpenOtpScreenCommand(phone, isRetry);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openOtpScreen(phone, isRetry);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot with no merging: two URLs sent while detached both stay queued and both open, in
     * order, on the next attach.
     */
    @Override
    public void openExternalUrl(String url) {
        ZenreRixConfirmationViewState.OpenExternalUrlCommand command =
                new ZenreRixConfirmationViewState.OpenExternalUrlCommand(url);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openExternalUrl(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * All three document strings are captured at call time and passed on unchanged; nothing here
     * checks them for null.
     */
    @Override
    public void showPdfViewers(String firstPdf, String secondPdf, String kontraktPdf) {
        ZenreRixConfirmationViewState.ShowPdfViewersCommand command =
                new ZenreRixConfirmationViewState.ShowPdfViewersCommand(firstPdf, secondPdf, kontraktPdf);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.showPdfViewers(firstPdf, secondPdf, kontraktPdf);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so a submit error that has been shown once is not shown again after a reattach.
     */
    @Override
    public void displaySubmitOrderError(String error) {
        ZenreRixConfirmationViewState.DisplaySubmitOrderErrorCommand command =
                new ZenreRixConfirmationViewState.DisplaySubmitOrderErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displaySubmitOrderError(error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The order and the flag are stored as given, and the command holds the Order reference until
     * it has run.
     */
    @Override
    public void openOrderDetails(Order order, boolean showAddInvoiceButton) {
        ZenreRixConfirmationViewState.OpenOrderDetailsCommand command =
                new ZenreRixConfirmationViewState.OpenOrderDetailsCommand(order, showAddInvoiceButton);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openOrderDetails(order, showAddInvoiceButton);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The CVV dialog request for this int order id and card id waits if no view is attached and
     * opens once on attach.
     */
    @Override
    public void openUpdateCvvDialog(int orderId, String bankCardId) {
        ZenreRixConfirmationViewState.OpenUpdateCvvDialogCommand command =
                new ZenreRixConfirmationViewState.OpenUpdateCvvDialogCommand(orderId, bankCardId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openUpdateCvvDialog(orderId, bankCardId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * continuePublishing is stored and passed unchanged to each attached view.
     */
    @Override
    public void returnToZenreRix(boolean continuePublishing) {
        ZenreRixConfirmationViewState.ReturnToZenreRixCommand command =
                new ZenreRixConfirmationViewState.ReturnToZenreRixCommand(continuePublishing);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.returnToZenreRix(continuePublishing);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the newest title is kept: titles A then B set while detached leave just B to replay.
     */
    @Override
    public void displaySubmitOrderButtonTitle(String title) {
        ZenreRixConfirmationViewState.DisplaySubmitOrderButtonTitleCommand command =
                new ZenreRixConfirmationViewState.DisplaySubmitOrderButtonTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displaySubmitOrderButtonTitle(title);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so each error message is delivered once; several errors queued while detached all
     * show on attach.
     */
    @Override
    public void displayErrorMessage(String error) {
        ZenreRixConfirmationViewState.DisplayErrorMessageCommand command =
                new ZenreRixConfirmationViewState.DisplayErrorMessageCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displayErrorMessage(error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Shares the tag submitProgress with showSubmitProgress, so queuing this removes a pending
     * show. For example, show then hide while detached replays only hide.
     */
    @Override
    public void hideSubmitProgress() {
        ZenreRixConfirmationViewState.HideSubmitProgressCommand command =
                new ZenreRixConfirmationViewState.HideSubmitProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.hideSubmitProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The reverse case: hide then show leaves only show queued, so a reattached view draws the
     * submit progress again.
     */
    @Override
    public void showSubmitProgress() {
        ZenreRixConfirmationViewState.ShowSubmitProgressCommand command =
                new ZenreRixConfirmationViewState.ShowSubmitProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.showSubmitProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so the screen closes once; if no view is attached, the close waits until one
     * attaches.
     */
    @Override
    public void closeZenreRixScreen() {
        ZenreRixConfirmationViewState.CloseZenreRixScreenCommand command =
                new ZenreRixConfirmationViewState.CloseZenreRixScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.closeZenreRixScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * This command and hideAgreementText differ in both class and tag, so both may stay queued.
     * Class-based replacement keeps their order right: display, hide, display leaves hide then
     * display, which ends with the text visible.
     */
    @Override
    public void displayAgreementText(CharSequence agreementText) {
        ZenreRixConfirmationViewState.DisplayAgreementTextCommand command =
                new ZenreRixConfirmationViewState.DisplayAgreementTextCommand(agreementText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displayAgreementText(agreementText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The calculationProgress tag is shared with showCalculationProgress and is separate from
     * submitProgress, so the two progress states are tracked independently.
     */
    @Override
    public void hideCalculationProgress() {
        ZenreRixConfirmationViewState.HideCalculationProgressCommand command =
                new ZenreRixConfirmationViewState.HideCalculationProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.hideCalculationProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * orderId is a long here, unlike openUpdateCvvDialog's int. The payment data is kept by
     * reference until the command runs.
     */
    @Override
    public void openPaymentSystemFlow(long orderId, ZenreRixCalculation.PaymentData data) {
        ZenreRixConfirmationViewState.OpenPaymentSystemFlowCommand command =
                new ZenreRixConfirmationViewState.OpenPaymentSystemFlowCommand(orderId, data);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openPaymentSystemFlow(orderId, data);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Survey and order are delivered together once; a survey requested while detached opens on the
     * next attach.
     */
    @Override
    public void openSurvey(Survey survey, Order order) {
        ZenreRixConfirmationViewState.OpenSurveyCommand command =
                new ZenreRixConfirmationViewState.OpenSurveyCommand(survey, order);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.openSurvey(survey, order);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Repeated hides collapse to one queued command, because replacement is by class; a queued
     * display is left in place.
     */
    @Override
    public void hideAgreementText() {
        ZenreRixConfirmationViewState.HideAgreementTextCommand command =
                new ZenreRixConfirmationViewState.HideAgreementTextCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.hideAgreementText();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Replaces any queued hideCalculationProgress or earlier show, leaving one calculationProgress
     * command.
     */
    @Override
    public void showCalculationProgress() {
        ZenreRixConfirmationViewState.ShowCalculationProgressCommand command =
                new ZenreRixConfirmationViewState.ShowCalculationProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.showCalculationProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot: a message queued while detached is shown on attach and then removed, not replayed
     * again.
     */
    @Override
    public void displaySuccessMessage(String successMessage) {
        ZenreRixConfirmationViewState.DisplaySuccessMessageCommand command =
                new ZenreRixConfirmationViewState.DisplaySuccessMessageCommand(successMessage);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ZenreRixConfirmationView view = (ZenreRixConfirmationView)iterator.next();
                view.displaySuccessMessage(successMessage);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Tagged displayOrder although the view method is showOrder. Under AddToEndSingleStrategy,
     * replacement is by command class, so the tag string does not affect what is kept.
     */
    public class DisplayOrderCommand extends ViewCommand<ZenreRixConfirmationView> {
        /**
         * Public final fields hold the arguments captured at call time, so a replay uses exactly
         * the values from the original call.
         */
        public final List order;

        DisplayOrderCommand(List order) {
            super("displayOrder", AddToEndSingleStrategy.class);
            this.order = order;
        }

        /**
         * call and apply both invoke the view; the queue uses apply when replaying, and apply only
         * delegates here.
         */
        public void call(ZenreRixConfirmationView view) {
            view.showOrder(this.order);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once it has reached the
     * attached views.
     */
    public class OpenPdfCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String url;

        OpenPdfCommand(String url) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openPdf(this.url);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one price command in the queue.
     */
    public class DisplayPriceCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String price;

        DisplayPriceCommand(String price) {
            super("displayPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displayPrice(this.price);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Holds both OTP arguments, so a delayed delivery uses the exact phone and retry flag from the
     * call.
     */
    public class OpenOtpScreenCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String phone;
        public final boolean isRetry;

        OpenOtpScreenCommand(String phone, boolean isRetry) {
            super("openOtpScreen", OneExecutionStateStrategy.class);
            this.phone = phone;
            this.isRetry = isRetry;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openOtpScreen(this.phone, this.isRetry);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Each instance stands alone; two queued URL commands are not merged.
     */
    public class OpenExternalUrlCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String url;

        OpenExternalUrlCommand(String url) {
            super("openExternalUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openExternalUrl(this.url);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * The three PDF strings stay together, so a delayed view receives them in one call in the same
     * argument order.
     */
    public class ShowPdfViewersCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String firstPdf;

        public final String secondPdf;

        public final String kontraktPdf;

        ShowPdfViewersCommand(String firstPdf, String secondPdf, String kontraktPdf) {
            super("showPdfViewers", OneExecutionStateStrategy.class);

            this.firstPdf = firstPdf;

            this.secondPdf = secondPdf;

            this.kontraktPdf = kontraktPdf;
        }

        public void call(ZenreRixConfirmationView view) {
            view.showPdfViewers(this.firstPdf, this.secondPdf, this.kontraktPdf);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Being a separate class from DisplayErrorMessageCommand, the two error kinds stay distinct in
     * the queue even though both are one-shot.
     */
    public class DisplaySubmitOrderErrorCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String error;

        DisplaySubmitOrderErrorCommand(String error) {
            super("displaySubmitOrderError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displaySubmitOrderError(this.error);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * One-shot navigation; once delivered it is removed, so reattaching does not reopen the order
     * details.
     */
    public class OpenOrderDetailsCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final Order order;
        public final boolean showAddInvoiceButton;

        OpenOrderDetailsCommand(Order order, boolean showAddInvoiceButton) {
            super("openOrderDetails", OneExecutionStateStrategy.class);
            this.order = order;
            this.showAddInvoiceButton = showAddInvoiceButton;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openOrderDetails(this.order, this.showAddInvoiceButton);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Stores the int order id and the card id for a single delivery of the CVV dialog.
     */
    public class OpenUpdateCvvDialogCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final int orderId;
        public final String bankCardId;

        OpenUpdateCvvDialogCommand(int orderId, String bankCardId) {
            super("openUpdateCvvDialog", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.bankCardId = bankCardId;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openUpdateCvvDialog(this.orderId, this.bankCardId);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * One-shot, so the return navigation with its continuePublishing flag happens once.
     */
    public class ReturnToZenreRixCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final boolean continuePublishing;

        ReturnToZenreRixCommand(boolean continuePublishing) {
            super("returnToZenreRix", OneExecutionStateStrategy.class);
            this.continuePublishing = continuePublishing;
        }

        public void call(ZenreRixConfirmationView view) {
            view.returnToZenreRix(this.continuePublishing);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Only the newest title survives, and it is replayed to every view that attaches.
     */
    public class DisplaySubmitOrderButtonTitleCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String title;

        DisplaySubmitOrderButtonTitleCommand(String title) {
            super("displaySubmitOrderButtonTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displaySubmitOrderButtonTitle(this.title);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * One-shot error text; duplicates queued while detached are all shown.
     */
    public class DisplayErrorMessageCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String error;

        DisplayErrorMessageCommand(String error) {
            super("displayErrorMessage", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displayErrorMessage(this.error);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Tag submitProgress is shared with HideSubmitProgressCommand. AddToEndSingleTagStrategy
     * compares tags, so the two commands replace each other.
     */
    public class ShowSubmitProgressCommand extends ViewCommand<ZenreRixConfirmationView> {
        ShowSubmitProgressCommand() {
            super("submitProgress", AddToEndSingleTagStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.showSubmitProgress();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Uses the same tag as the show command. If either tag string changed, both could stay queued
     * and replay a stale progress state.
     */
    public class HideSubmitProgressCommand extends ViewCommand<ZenreRixConfirmationView> {
        HideSubmitProgressCommand() {
            super("submitProgress", AddToEndSingleTagStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.hideSubmitProgress();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * One-shot close command with no arguments.
     */
    public class CloseZenreRixScreenCommand extends ViewCommand<ZenreRixConfirmationView> {
        CloseZenreRixScreenCommand() {
            super("closeZenreRixScreen", OneExecutionStateStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.closeZenreRixScreen();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * The field is named text while the view parameter is agreementText. It keeps the CharSequence
     * reference as given.
     */
    public class DisplayAgreementTextCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final CharSequence text;

        DisplayAgreementTextCommand(CharSequence text) {
            super("displayAgreementText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displayAgreementText(this.text);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * The calculationProgress tag pairs this with ShowCalculationProgressCommand, so only the
     * latest of the two is replayed.
     */
    public class HideCalculationProgressCommand extends ViewCommand<ZenreRixConfirmationView> {
        HideCalculationProgressCommand() {
            super("calculationProgress", AddToEndSingleTagStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.hideCalculationProgress();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * The calculation field holds the PaymentData argument; it and the long order id are delivered
     * together once.
     */
    public class OpenPaymentSystemFlowCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final long orderId;
        public final ZenreRixCalculation.PaymentData calculation;

        OpenPaymentSystemFlowCommand(long orderId, ZenreRixCalculation.PaymentData calculation) {
            super("openPaymentSystemFlow", OneExecutionStateStrategy.class);
            this.orderId = orderId;
            this.calculation = calculation;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openPaymentSystemFlow(this.orderId, this.calculation);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * One-shot command that carries the survey and the order it belongs to.
     */
    public class OpenSurveyCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final Survey survey;
        public final Order order;

        OpenSurveyCommand(Survey survey, Order order) {
            super("openSurvey", OneExecutionStateStrategy.class);
            this.survey = survey;
            this.order = order;
        }

        public void call(ZenreRixConfirmationView view) {
            view.openSurvey(this.survey, this.order);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Has no fields. Under AddToEndSingleStrategy a new hide removes an older queued hide, not a
     * queued display.
     */
    public class HideAgreementTextCommand extends ViewCommand<ZenreRixConfirmationView> {
        HideAgreementTextCommand() {
            super("hideAgreementText", AddToEndSingleStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.hideAgreementText();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * Its tag must stay equal to HideCalculationProgressCommand's for the pair to replace each
     * other.
     */
    public class ShowCalculationProgressCommand extends ViewCommand<ZenreRixConfirmationView> {
        ShowCalculationProgressCommand() {
            super("calculationProgress", AddToEndSingleTagStrategy.class);
        }

        public void call(ZenreRixConfirmationView view) {
            view.showCalculationProgress();
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }

    /**
     * The message field holds the success text for a single delivery.
     */
    public class DisplaySuccessMessageCommand extends ViewCommand<ZenreRixConfirmationView> {
        public final String message;

        DisplaySuccessMessageCommand(String message) {
            super("displaySuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void call(ZenreRixConfirmationView view) {
            view.displaySuccessMessage(this.message);
        }

        @Override
        public void apply(ZenreRixConfirmationView view) {
            call(view);
        }
    }
}
