/*
 * Implements DetailOrderFlowV2View by turning each call into a ViewCommand, passing it through
 * Moxy's viewCommands queue and forwarding the call to every attached view. Each method keeps the
 * same order: build the command, let its strategy place it in the queue with beforeApply, and stop
 * there if no view is attached. Otherwise it calls each view directly and lets the strategy settle
 * the queue with afterApply. When a view attaches later, Moxy replays whatever commands the queue
 * still holds, in order. The tag and strategy class fixed in each command's constructor decide
 * what stays queued.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import java.io.File;
import java.util.List;
import kotlin.Pair;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.ui.base.BaseScreen;
import ru.mibetec.model.appconfig.server.local.NpsSurvey;
import ru.mibetec.model.order.local.Order;

/**
 * Keeps the DetailOrderFlowV2View calls for views attached later (what Moxy's processor would generate).
 */
public class DetailOrderFlowV2ViewState extends MvpViewState<DetailOrderFlowV2View> implements DetailOrderFlowV2View {
    /**
     * Tagged "loading" under AddToEndSingleTagStrategy, which removes any queued command with the
     * same tag before appending this one. HideLoadingCommand uses the same tag, so at most one
     * loading command is ever queued.
     */
    public class ShowLoadingCommand extends ViewCommand<DetailOrderFlowV2View> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        /**
         * Moxy calls apply when it replays the queue to a newly attached view, so it must forward
         * exactly the stored state. The live path in showLoading calls the views directly instead.
         */
        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // A new command object is built on every call. The tag strategy removes queued commands by
        // tag, not by identity, so the older instance is dropped.
        ShowLoadingCommand command = new ShowLoadingCommand();
        // beforeApply must run before the early return below, so the command is queued even when
        // no view is present and can be replayed on attach.
        viewCommands.beforeApply(command);

        // With no view attached the method ends here and afterApply is skipped. For the one-shot
        // commands in this class, that is what keeps them queued until a view arrives.
        if (hasNotView()) return;

        // views may hold several views, and each receives the same call with the same arguments.
        for (DetailOrderFlowV2View view : views) {
            view.showLoading();
        }

        // For AddToEndSingleTagStrategy, afterApply leaves the queue as it is, so the latest
        // loading command stays for views that attach later.
        viewCommands.afterApply(command);
    }

    /**
     * Example: showLoading and then hideLoading while detached leave the queue as
     * [HideLoadingCommand], because the second beforeApply removes the first command by their
     * shared tag. A view attached afterwards runs only hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<DetailOrderFlowV2View> {
        HideLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply,
     * so it stays queued only while no view has received it. The tag "showError" plays no part in
     * that strategy.
     */
    public class ShowErrorCommand extends ViewCommand<DetailOrderFlowV2View> {
        /**
         * message is kept on the command so that a replay after attach passes the same text.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        // Example: showError("A") and showError("B") while detached both stay queued, since this
        // strategy removes nothing on append. An attaching view shows A then B, and each is
        // removed once applied.
        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showError(message);
        }

        // Removing the command here means a view that attaches later, for example after a
        // configuration change, does not see this error again.
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // Queued and cleared exactly like showError, so a message sent while no view is attached
        // is delivered once to the next view.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class AttachFileCommand extends ViewCommand<DetailOrderFlowV2View> {
        /**
         * The command keeps only the File reference, so a replay after attach passes whatever that
         * path points to at that moment.
         */
        public final File file;

        AttachFileCommand(File file) {
            super("attachFile", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.attachFile(file);
        }
    }

    @Override
    public void attachFile(File file) {
        AttachFileCommand command = new AttachFileCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.attachFile(file);
        }

        viewCommands.afterApply(command);
    }

    public class OpenPhotoCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final String imageUrl;

        OpenPhotoCommand(String imageUrl) {
            super("openPhoto", OneExecutionStateStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.openPhoto(imageUrl);
        }
    }

    @Override
    public void openPhoto(String imageUrl) {
        OpenPhotoCommand command = new OpenPhotoCommand(imageUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.openPhoto(imageUrl);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNotificationPermissionCommand extends ViewCommand<DetailOrderFlowV2View> {
        ShowNotificationPermissionCommand() {
            super("showNotificationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showNotificationPermission();
        }
    }

    @Override
    public void showNotificationPermission() {
        // No argument is carried, but repeated calls while detached each add their own command, so
        // an attaching view runs showNotificationPermission once per call.
        ShowNotificationPermissionCommand command = new ShowNotificationPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showNotificationPermission();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command holds the BaseScreen instance itself, so a replayed call hands the view the very
     * object the presenter passed in.
     */
    public class ShowFlowScreenCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final BaseScreen screen;

        ShowFlowScreenCommand(BaseScreen screen) {
            super("showFlowScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showFlowScreen(screen);
        }
    }

    @Override
    public void showFlowScreen(BaseScreen screen) {
        ShowFlowScreenCommand command = new ShowFlowScreenCommand(screen);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showFlowScreen(screen);
        }

        viewCommands.afterApply(command);
    }

    public class NotifyFlowPanelShownCommand extends ViewCommand<DetailOrderFlowV2View> {
        NotifyFlowPanelShownCommand() {
            super("notifyFlowPanelShown", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.notifyFlowPanelShown();
        }
    }

    @Override
    public void notifyFlowPanelShown() {
        NotifyFlowPanelShownCommand command = new NotifyFlowPanelShownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.notifyFlowPanelShown();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showPanelScreen and hidePanelScreen are separate one-shot commands kept in call order. A
     * show followed by a hide while detached is replayed as both, with the show first.
     */
    public class ShowPanelScreenCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final BaseScreen screen;

        ShowPanelScreenCommand(BaseScreen screen) {
            super("showPanelScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showPanelScreen(screen);
        }
    }

    @Override
    public void showPanelScreen(BaseScreen screen) {
        ShowPanelScreenCommand command = new ShowPanelScreenCommand(screen);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showPanelScreen(screen);
        }

        viewCommands.afterApply(command);
    }

    public class HidePanelScreenCommand extends ViewCommand<DetailOrderFlowV2View> {
        HidePanelScreenCommand() {
            super("hidePanelScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.hidePanelScreen();
        }
    }

    @Override
    public void hidePanelScreen() {
        HidePanelScreenCommand command = new HidePanelScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.hidePanelScreen();
        }

        // Once every attached view has run hidePanelScreen, afterApply drops the command, so a
        // view attached later does not receive this hide.
        viewCommands.afterApply(command);
    }

    public class NotifyPanelScreenShownCommand extends ViewCommand<DetailOrderFlowV2View> {
        NotifyPanelScreenShownCommand() {
            super("notifyPanelScreenShown", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.notifyPanelScreenShown();
        }
    }

    @Override
    public void notifyPanelScreenShown() {
        NotifyPanelScreenShownCommand command = new NotifyPanelScreenShownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.notifyPanelScreenShown();
        }

        viewCommands.afterApply(command);
    }

    public class ShowAdditionalActionsDialogCommand extends ViewCommand<DetailOrderFlowV2View> {
        /**
         * Stores the caller's list reference rather than a copy, so if that list object is changed
         * before a replay, the view receives the changed list.
         */
        public final List<? extends AdditionalAction> additionalActionItems;

        ShowAdditionalActionsDialogCommand(List<? extends AdditionalAction> additionalActionItems) {
            super("showAdditionalActionsDialog", OneExecutionStateStrategy.class);
            this.additionalActionItems = additionalActionItems;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showAdditionalActionsDialog(additionalActionItems);
        }
    }

    @Override
    public void showAdditionalActionsDialog(List<? extends AdditionalAction> additionalActionItems) {
        ShowAdditionalActionsDialogCommand command = new ShowAdditionalActionsDialogCommand(additionalActionItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showAdditionalActionsDialog(additionalActionItems);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showWhiteLabelPromotion and hidePromotion have different one-shot commands and no shared
     * tag. Unlike the loading pair, both are kept while detached and replayed in order.
     */
    public class ShowWhiteLabelPromotionCommand extends ViewCommand<DetailOrderFlowV2View> {
        ShowWhiteLabelPromotionCommand() {
            super("showWhiteLabelPromotion", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showWhiteLabelPromotion();
        }
    }

    @Override
    public void showWhiteLabelPromotion() {
        ShowWhiteLabelPromotionCommand command = new ShowWhiteLabelPromotionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showWhiteLabelPromotion();
        }

        viewCommands.afterApply(command);
    }

    public class HidePromotionCommand extends ViewCommand<DetailOrderFlowV2View> {
        HidePromotionCommand() {
            super("hidePromotion", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.hidePromotion();
        }
    }

    @Override
    public void hidePromotion() {
        HidePromotionCommand command = new HidePromotionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.hidePromotion();
        }

        viewCommands.afterApply(command);
    }

    public class NotifyPromotionPanelShownCommand extends ViewCommand<DetailOrderFlowV2View> {
        NotifyPromotionPanelShownCommand() {
            super("notifyPromotionPanelShown", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.notifyPromotionPanelShown();
        }
    }

    @Override
    public void notifyPromotionPanelShown() {
        NotifyPromotionPanelShownCommand command = new NotifyPromotionPanelShownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.notifyPromotionPanelShown();
        }

        viewCommands.afterApply(command);
    }

    public class ShowWhiteLabelSignatureCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final Order order;

        ShowWhiteLabelSignatureCommand(Order order) {
            super("showWhiteLabelSignature", OneExecutionStateStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showWhiteLabelSignature(order);
        }
    }

    @Override
    public void showWhiteLabelSignature(Order order) {
        // The signature command holds the Order passed in, so a replay gives the view that same
        // object.
        ShowWhiteLabelSignatureCommand command = new ShowWhiteLabelSignatureCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showWhiteLabelSignature(order);
        }

        viewCommands.afterApply(command);
    }

    public class HideSignatureDialogCommand extends ViewCommand<DetailOrderFlowV2View> {
        HideSignatureDialogCommand() {
            super("hideSignatureDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.hideSignatureDialog();
        }
    }

    @Override
    public void hideSignatureDialog() {
        // Like hidePromotion, this has its own command class and no shared tag with
        // showWhiteLabelSignature, so both a show and a later hide stay queued while detached.
        HideSignatureDialogCommand command = new HideSignatureDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.hideSignatureDialog();
        }

        viewCommands.afterApply(command);
    }

    public class NotifySignaturePanelShownCommand extends ViewCommand<DetailOrderFlowV2View> {
        NotifySignaturePanelShownCommand() {
            super("notifySignaturePanelShown", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.notifySignaturePanelShown();
        }
    }

    @Override
    public void notifySignaturePanelShown() {
        NotifySignaturePanelShownCommand command = new NotifySignaturePanelShownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.notifySignaturePanelShown();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNpsSurveyCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final NpsSurvey npsSurvey;
        /**
         * orderId is a primitive long, matching Kotlin's non-null Long, so it cannot be null on
         * replay; npsSurvey is kept by reference.
         */
        public final long orderId;

        ShowNpsSurveyCommand(NpsSurvey npsSurvey, long orderId) {
            super("showNpsSurvey", OneExecutionStateStrategy.class);
            this.npsSurvey = npsSurvey;
            this.orderId = orderId;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showNpsSurvey(npsSurvey, orderId);
        }
    }

    @Override
    public void showNpsSurvey(NpsSurvey npsSurvey, long orderId) {
        ShowNpsSurveyCommand command = new ShowNpsSurveyCommand(npsSurvey, orderId);
        // Both arguments are captured before the view check, so a survey requested while detached
        // is shown with the order id given at call time.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showNpsSurvey(npsSurvey, orderId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<DetailOrderFlowV2View> {
        /**
         * Kotlin's Pair<Int, String> is seen here as Pair<Integer, String>. No wildcard appears
         * because Pair is final, unlike the AdditionalAction list above.
         */
        public final List<Pair<Integer, String>> addresses;

        ShowAddressesCommand(List<Pair<Integer, String>> addresses) {
            super("showAddresses", OneExecutionStateStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.showAddresses(addresses);
        }
    }

    @Override
    public void showAddresses(List<Pair<Integer, String>> addresses) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.showAddresses(addresses);
        }

        viewCommands.afterApply(command);
    }

    /**
     * editOrder and cloneOrder each pass on the Order reference they were called with, so a replay
     * delivers that object as it is at replay time.
     */
    public class EditOrderCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final Order order;

        EditOrderCommand(Order order) {
            super("editOrder", OneExecutionStateStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.editOrder(order);
        }
    }

    @Override
    public void editOrder(Order order) {
        EditOrderCommand command = new EditOrderCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.editOrder(order);
        }

        viewCommands.afterApply(command);
    }

    public class CloneOrderCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final Order order;

        CloneOrderCommand(Order order) {
            super("cloneOrder", OneExecutionStateStrategy.class);
            this.order = order;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.cloneOrder(order);
        }
    }

    @Override
    public void cloneOrder(Order order) {
        CloneOrderCommand command = new CloneOrderCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.cloneOrder(order);
        }

        viewCommands.afterApply(command);
    }

    public class OpenRateServiceCommand extends ViewCommand<DetailOrderFlowV2View> {
        OpenRateServiceCommand() {
            super("openRateService", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.openRateService();
        }
    }

    @Override
    public void openRateService() {
        OpenRateServiceCommand command = new OpenRateServiceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.openRateService();
        }

        viewCommands.afterApply(command);
    }

    public class ShareLinkCommand extends ViewCommand<DetailOrderFlowV2View> {
        public final String link;

        ShareLinkCommand(String link) {
            super("shareLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.shareLink(link);
        }
    }

    @Override
    public void shareLink(String link) {
        // The link string goes to every attached view, so with two views both receive the same
        // link from the same call.
        ShareLinkCommand command = new ShareLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.shareLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class HideKeyboardCommand extends ViewCommand<DetailOrderFlowV2View> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailOrderFlowV2View mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        // Also one-shot: if issued while detached, it runs once on attach, after any commands
        // queued before it.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailOrderFlowV2View view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }
}
