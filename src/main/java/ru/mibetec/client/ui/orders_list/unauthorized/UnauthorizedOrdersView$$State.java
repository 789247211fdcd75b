/*
 * Stands between the presenter and its UnauthorizedOrdersView. Each interface method wraps its
 * arguments in a command object, records it in the shared queue, and then calls the same method on
 * every attached view. Texts and seasonal images use AddToEndSingleStrategy, so after
 * setTitle("A") and setTitle("B") only setTitle("B") is replayed to a view that attaches later.
 * openUrl uses OneExecutionStateStrategy, so a link opens once.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the UnauthorizedOrdersView calls for views attached later (what Moxy's processor would generate).
 */
public class UnauthorizedOrdersView$$State extends MvpViewState<UnauthorizedOrdersView> implements UnauthorizedOrdersView {
    /**
     * Tag and strategy are fixed here. The captured text lets the queue reapply the same title
     * through apply when a view attaches later, with no call back into the presenter.
     */
    public class SetTitleCommand extends ViewCommand<UnauthorizedOrdersView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // Recording comes first, so the queue reflects the call even when no view can receive it.
        // The strategy removes any older SetTitleCommand at this step.
        viewCommands.beforeApply(command);

        // With no view attached, the command is only queued. The loop and afterApply are skipped
        // until a view attaches and the queue is replayed.
        if (hasNotView()) return;

        // Attached views are called directly with the arguments rather than through command.apply;
        // both make the same call.
        for (UnauthorizedOrdersView view : views) {
            view.setTitle(text);
        }

        // For this strategy afterApply leaves the command in the queue, so the latest title stays
        // available for replay.
        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<UnauthorizedOrdersView> {
        public final String text;

        SetDescriptionCommand(String text) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.setDescription(text);
        }
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.setDescription(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetAuthorizeTextCommand extends ViewCommand<UnauthorizedOrdersView> {
        public final String text;

        SetAuthorizeTextCommand(String text) {
            super("setAuthorizeText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.setAuthorizeText(text);
        }
    }

    @Override
    public void setAuthorizeText(String text) {
        SetAuthorizeTextCommand command = new SetAuthorizeTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.setAuthorizeText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetButtonTextCommand extends ViewCommand<UnauthorizedOrdersView> {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.setButtonText(text);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowNewYearImageCommand and ShowDiwaliImageCommand are different classes. Calling both keeps
     * both in the queue, and a new view replays them in call order rather than only the last one.
     */
    public class ShowNewYearImageCommand extends ViewCommand<UnauthorizedOrdersView> {

        ShowNewYearImageCommand() {
            super("showNewYearImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.showNewYearImage();
        }
    }

    @Override
    public void showNewYearImage() {
        ShowNewYearImageCommand command = new ShowNewYearImageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.showNewYearImage();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDiwaliImageCommand extends ViewCommand<UnauthorizedOrdersView> {

        ShowDiwaliImageCommand() {
            super("showDiwaliImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.showDiwaliImage();
        }
    }

    @Override
    public void showDiwaliImage() {
        ShowDiwaliImageCommand command = new ShowDiwaliImageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.showDiwaliImage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the url for a one-time open; OneExecutionStateStrategy keeps the command only until
     * it has been applied.
     */
    public class OpenUrlCommand extends ViewCommand<UnauthorizedOrdersView> {
        public final String url;

        OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(UnauthorizedOrdersView mvpView) {
            mvpView.openUrl(url);
        }
    }

    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        viewCommands.beforeApply(command);

        // If no view is attached, the url stays queued, because afterApply is what removes a
        // one-time command. The link then opens once, when a view next attaches.
        if (hasNotView()) return;

        for (UnauthorizedOrdersView view : views) {
            view.openUrl(url);
        }

        viewCommands.afterApply(command);
    }

}
