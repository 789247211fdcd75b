/*
 * Records each AppReportView call as a command so that a view attaching later, or reattaching, is
 * brought to the current screen state. Every method follows one path: build the command, pass it
 * to viewCommands.beforeApply so its strategy decides whether it stays queued, call every attached
 * view directly, then call afterApply. With no view attached the method stops after beforeApply,
 * leaving the command queued for replay on attach. Most commands use AddToEndSingleStrategy;
 * showError and openImagePicker use OneExecutionStateStrategy.
 */
package ru.mibetec.client.ui.app_report.report;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the AppReportView calls for views attached later (what Moxy's processor would generate).
 */
public class AppReportView$$State extends MvpViewState<AppReportView> implements AppReportView {
    /**
     * Each command class stores its argument in a public final field and passes it unchanged to
     * the view in apply; the string given to super is the command's tag.
     */
    public class SetTitleTextCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetTitleTextCommand(String text) {
            // AddToEndSingleStrategy keeps only the newest command of this class, so two title
            // changes while detached replay as just the second.
            super("setTitleText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setTitleText(text);
        }
    }

    @Override
    public void setTitleText(String text) {
        SetTitleTextCommand command = new SetTitleTextCommand(text);
        // beforeApply must come first: it queues the command even when no view is attached, which
        // lets the early return below still reach a later view.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here; afterApply is skipped and the queued command
        // waits for attach.
        if (hasNotView()) return;

        // Attached views are called directly rather than through apply; the queue is only used for
        // replay.
        for (AppReportView view : views) {
            view.setTitleText(text);
        }

        // Runs after every attached view has been updated, so the strategy can drop or keep the
        // command.
        viewCommands.afterApply(command);
    }

    public class SetCommentHintCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetCommentHintCommand(String text) {
            // Hint, footer, submit and screenshot-button texts are kept the same way: only the
            // newest text of each kind survives in the queue.
            super("setCommentHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setCommentHint(text);
        }
    }

    @Override
    public void setCommentHint(String text) {
        SetCommentHintCommand command = new SetCommentHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setCommentHint(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetFooterTextCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetFooterTextCommand(String text) {
            super("setFooterText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setFooterText(text);
        }
    }

    @Override
    public void setFooterText(String text) {
        SetFooterTextCommand command = new SetFooterTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setFooterText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubmitTextCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetSubmitTextCommand(String text) {
            super("setSubmitText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setSubmitText(text);
        }
    }

    @Override
    public void setSubmitText(String text) {
        SetSubmitTextCommand command = new SetSubmitTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setSubmitText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetScreenshotButtonTextCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetScreenshotButtonTextCommand(String text) {
            super("setScreenshotButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setScreenshotButtonText(text);
        }
    }

    @Override
    public void setScreenshotButtonText(String text) {
        SetScreenshotButtonTextCommand command = new SetScreenshotButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setScreenshotButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubmitEnabledCommand extends ViewCommand<AppReportView> {
        public final boolean isEnabled;

        SetSubmitEnabledCommand(boolean isEnabled) {
            // For example, setSubmitEnabled(false) then setSubmitEnabled(true) while detached
            // leaves only the true command, so the view attaches with submit enabled.
            super("setSubmitEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setSubmitEnabled(isEnabled);
        }
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        SetSubmitEnabledCommand command = new SetSubmitEnabledCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setSubmitEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubmitProgressVisibleCommand extends ViewCommand<AppReportView> {
        public final boolean isVisible;

        SetSubmitProgressVisibleCommand(boolean isVisible) {
            // Commands of different classes are queued separately, and each newer call moves its
            // class to the end, so replay runs them in the order they were last called.
            super("setSubmitProgressVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setSubmitProgressVisible(isVisible);
        }
    }

    @Override
    public void setSubmitProgressVisible(boolean isVisible) {
        SetSubmitProgressVisibleCommand command = new SetSubmitProgressVisibleCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setSubmitProgressVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTopicsCommand extends ViewCommand<AppReportView> {
        public final List<String> topics;

        ShowTopicsCommand(List<String> topics) {
            // A new topic list replaces an older queued one rather than adding to it.
            super("showTopics", AddToEndSingleStrategy.class);
            // The list is kept by reference, so changes made to it after the call show up on
            // replay.
            this.topics = topics;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showTopics(topics);
        }
    }

    @Override
    public void showTopics(List<String> topics) {
        ShowTopicsCommand command = new ShowTopicsCommand(topics);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showTopics(topics);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<AppReportView> {
        public final String text;

        ShowErrorCommand(String text) {
            // OneExecutionStateStrategy keeps the error only until it has been shown once, so a
            // view that reattaches later does not see it again; an error raised while detached
            // still waits for the first attach.
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showError(text);
        }

        // For this one-execution command, afterApply removes it from the queue once the attached
        // views have shown it.
        viewCommands.afterApply(command);
    }

    public class SetCommentTextCommand extends ViewCommand<AppReportView> {
        public final String text;

        SetCommentTextCommand(String text) {
            // Restores the typed comment on reattach; only the latest text is kept.
            super("setCommentText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.setCommentText(text);
        }
    }

    @Override
    public void setCommentText(String text) {
        SetCommentTextCommand command = new SetCommentTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.setCommentText(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTopicErrorCommand extends ViewCommand<AppReportView> {
        public final String text;

        ShowTopicErrorCommand(String text) {
            // showTopicError and hideTopicError are separate classes, so each keeps its own newest
            // entry: show("a"), hide, show("b") while detached leaves hide then show("b"), and the
            // view attaches with the error visible.
            super("showTopicError", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showTopicError(text);
        }
    }

    @Override
    public void showTopicError(String text) {
        ShowTopicErrorCommand command = new ShowTopicErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showTopicError(text);
        }

        viewCommands.afterApply(command);
    }

    public class HideTopicErrorCommand extends ViewCommand<AppReportView> {

        HideTopicErrorCommand() {
            // Takes no argument; the command carries only its tag and strategy.
            super("hideTopicError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.hideTopicError();
        }
    }

    @Override
    public void hideTopicError() {
        HideTopicErrorCommand command = new HideTopicErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.hideTopicError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowCommentErrorCommand extends ViewCommand<AppReportView> {
        public final String text;

        ShowCommentErrorCommand(String text) {
            // Comment errors pair with hideCommentError the same way topic errors do, so whichever
            // of the two was called last decides what replay ends with.
            super("showCommentError", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showCommentError(text);
        }
    }

    @Override
    public void showCommentError(String text) {
        ShowCommentErrorCommand command = new ShowCommentErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showCommentError(text);
        }

        viewCommands.afterApply(command);
    }

    public class HideCommentErrorCommand extends ViewCommand<AppReportView> {

        HideCommentErrorCommand() {
            super("hideCommentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.hideCommentError();
        }
    }

    @Override
    public void hideCommentError() {
        HideCommentErrorCommand command = new HideCommentErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.hideCommentError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowScreenshotCommand extends ViewCommand<AppReportView> {

        ShowScreenshotCommand() {
            // Screenshot visibility replays the same way: whichever of showScreenshot and
            // hideScreenshot was called last runs last on attach.
            super("showScreenshot", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showScreenshot();
        }
    }

    @Override
    public void showScreenshot() {
        ShowScreenshotCommand command = new ShowScreenshotCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showScreenshot();
        }

        viewCommands.afterApply(command);
    }

    public class HideScreenshotCommand extends ViewCommand<AppReportView> {

        HideScreenshotCommand() {
            super("hideScreenshot", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.hideScreenshot();
        }
    }

    @Override
    public void hideScreenshot() {
        HideScreenshotCommand command = new HideScreenshotCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.hideScreenshot();
        }

        viewCommands.afterApply(command);
    }

    public class HideScreenshotButtonTextCommand extends ViewCommand<AppReportView> {

        HideScreenshotButtonTextCommand() {
            // Paired with showScreenshotButtonText; the later of the two calls decides whether the
            // button text is visible after replay.
            super("hideScreenshotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.hideScreenshotButtonText();
        }
    }

    @Override
    public void hideScreenshotButtonText() {
        HideScreenshotButtonTextCommand command = new HideScreenshotButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.hideScreenshotButtonText();
        }

        viewCommands.afterApply(command);
    }

    public class ShowScreenshotButtonTextCommand extends ViewCommand<AppReportView> {

        ShowScreenshotButtonTextCommand() {
            super("showScreenshotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showScreenshotButtonText();
        }
    }

    @Override
    public void showScreenshotButtonText() {
        ShowScreenshotButtonTextCommand command = new ShowScreenshotButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showScreenshotButtonText();
        }

        viewCommands.afterApply(command);
    }

    public class ShowScreenshotImageCommand extends ViewCommand<AppReportView> {
        /**
         * The image stays in the queue as a Base64 string until a newer showScreenshotImage
         * replaces it.
         */
        public final String base64Image;

        ShowScreenshotImageCommand(String base64Image) {
            super("showScreenshotImage", AddToEndSingleStrategy.class);
            this.base64Image = base64Image;
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.showScreenshotImage(base64Image);
        }
    }

    @Override
    public void showScreenshotImage(String base64Image) {
        ShowScreenshotImageCommand command = new ShowScreenshotImageCommand(base64Image);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AppReportView view : views) {
            view.showScreenshotImage(base64Image);
        }

        viewCommands.afterApply(command);
    }

    public class OpenImagePickerCommand extends ViewCommand<AppReportView> {

        OpenImagePickerCommand() {
            // The picker opens once, for the views present at the call or for the first view to
            // attach, and does not reopen on later reattaches.
            super("openImagePicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppReportView mvpView) {
            mvpView.openImagePicker();
        }
    }

    @Override
    public void openImagePicker() {
        OpenImagePickerCommand command = new OpenImagePickerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Each attached view opens its own picker, so with several views attached the call runs
        // once per view.
        for (AppReportView view : views) {
            view.openImagePicker();
        }

        viewCommands.afterApply(command);
    }

}
