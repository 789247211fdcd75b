/*
 * Sits between the maintenance presenter and its views. Each MaintenanceView call becomes a
 * command object, is recorded in viewCommands, and is then forwarded to every attached view. All
 * seven commands use AddToEndSingleStrategy, so the queue keeps only the latest call per method
 * name and replays those to a view that attaches later. Every method follows the same sequence:
 * beforeApply, then delivery, then afterApply. A new method on MaintenanceView therefore needs
 * both a command class and an override here.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the MaintenanceView calls for views attached later (what Moxy's processor would generate).
 */
public class MaintenanceView$$State extends MvpViewState<MaintenanceView> implements MaintenanceView {
    /**
     * Captures the argument so the call can be replayed. Its tag "setTitle" is what
     * AddToEndSingleStrategy matches, so a second setTitle removes the first from the queue and
     * only the newer title is replayed.
     */
    public class SetTitleCommand extends ViewCommand<MaintenanceView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // beforeApply runs before the early return, so a call made with no view attached is still
        // queued and reaches the view when it attaches.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped as well; replay on attach takes over
        // delivery.
        if (hasNotView()) return;

        // Calls each view directly instead of going through command.apply; both end in the same
        // view method with the same argument.
        for (MaintenanceView view : views) {
            view.setTitle(text);
        }

        // Finishes the strategy's bookkeeping after delivery; under AddToEndSingleStrategy the
        // command stays in the queue for replay.
        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<MaintenanceView> {
        public final String text;

        SetSubtitleCommand(String text) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    @Override
    public void setSubtitle(String text) {
        SetSubtitleCommand command = new SetSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.setSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowOptionalTextCommand extends ViewCommand<MaintenanceView> {

        ShowOptionalTextCommand() {
            super("showOptionalText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.showOptionalText();
        }
    }

    @Override
    public void showOptionalText() {
        ShowOptionalTextCommand command = new ShowOptionalTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.showOptionalText();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showOptionalText and hideOptionalText have different tags, so both can stay queued, and
     * replay runs them in the order they were last called. For example, show, hide, show leaves
     * the queue as hide then show, and a new view ends up showing the text.
     */
    public class HideOptionalTextCommand extends ViewCommand<MaintenanceView> {

        HideOptionalTextCommand() {
            super("hideOptionalText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.hideOptionalText();
        }
    }

    @Override
    public void hideOptionalText() {
        HideOptionalTextCommand command = new HideOptionalTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.hideOptionalText();
        }

        viewCommands.afterApply(command);
    }

    public class SetOptionalTextCommand extends ViewCommand<MaintenanceView> {
        public final String text;

        SetOptionalTextCommand(String text) {
            super("setOptionalText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.setOptionalText(text);
        }
    }

    @Override
    public void setOptionalText(String text) {
        SetOptionalTextCommand command = new SetOptionalTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.setOptionalText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetButtonTextCommand extends ViewCommand<MaintenanceView> {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.setButtonText(text);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds only the URL string; loading the picture is left to the view, and a reattached view
     * receives the latest URL again.
     */
    public class LoadImageCommand extends ViewCommand<MaintenanceView> {
        public final String url;

        LoadImageCommand(String url) {
            super("loadImage", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MaintenanceView mvpView) {
            mvpView.loadImage(url);
        }
    }

    @Override
    public void loadImage(String url) {
        LoadImageCommand command = new LoadImageCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MaintenanceView view : views) {
            view.loadImage(url);
        }

        viewCommands.afterApply(command);
    }
}
