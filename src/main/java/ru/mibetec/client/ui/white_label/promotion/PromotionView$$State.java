/*
 * Queues and forwards the seven PromotionView text calls, so a promotion view that attaches late,
 * or attaches again after being recreated, gets the latest text for each part. Each method records
 * its command with viewCommands before checking for views, then calls every attached view
 * directly; apply is used only when Moxy replays the queue. AddToEndSingleStrategy drops an
 * earlier command of the same type and appends the new one, so the replay order follows the last
 * calls. Example: showHint(a), setTitle(b), showHint(c) leaves setTitle(b) then showHint(c).
 */
package ru.mibetec.client.ui.white_label.promotion;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the PromotionView calls for views attached later (what Moxy's processor would generate).
 */
public class PromotionView$$State extends MvpViewState<PromotionView> implements PromotionView {
    /**
     * Stores the text once; apply reads this field, so the replayed value is the one passed to
     * showDescription.
     */
    public class ShowDescriptionCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowDescriptionCommand(String text) {
            super("showDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showDescription(text);
        }
    }

    @Override
    public void showDescription(String text) {
        ShowDescriptionCommand command = new ShowDescriptionCommand(text);
        // Recorded first, so with no view attached the description still waits in the queue.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply as well, and the queued command is all that remains.
        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.showDescription(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Button captions are queued like the other texts, one slot per button.
     */
    public class ShowConfirmButtonTextCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowConfirmButtonTextCommand(String text) {
            super("showConfirmButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showConfirmButtonText(text);
        }
    }

    @Override
    public void showConfirmButtonText(String text) {
        ShowConfirmButtonTextCommand command = new ShowConfirmButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Each attached view receives the call in turn, and afterApply runs only after all of
        // them.
        for (PromotionView view : views) {
            view.showConfirmButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubtitleCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowSubtitleCommand(String text) {
            super("showSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showSubtitle(text);
        }
    }

    @Override
    public void showSubtitle(String text) {
        ShowSubtitleCommand command = new ShowSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.showSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A new hint replaces any hint still queued, and an empty string is queued like any other
     * value.
     */
    public class ShowHintCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowHintCommand(String text) {
            super("showHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showHint(text);
        }
    }

    @Override
    public void showHint(String text) {
        ShowHintCommand command = new ShowHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.showHint(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The dismiss caption is kept apart from the confirm caption because each command type has its
     * own queue slot.
     */
    public class ShowDismissButtonTextCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowDismissButtonTextCommand(String text) {
            super("showDismissButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showDismissButtonText(text);
        }
    }

    @Override
    public void showDismissButtonText(String text) {
        ShowDismissButtonTextCommand command = new ShowDismissButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.showDismissButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Named setTitle, unlike the show methods, but queued the same way.
     */
    public class SetTitleCommand extends ViewCommand<PromotionView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The footer follows the same replace-and-append rule as the other text commands.
     */
    public class ShowFooterTextCommand extends ViewCommand<PromotionView> {
        public final String text;

        ShowFooterTextCommand(String text) {
            super("showFooterText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PromotionView mvpView) {
            mvpView.showFooterText(text);
        }
    }

    @Override
    public void showFooterText(String text) {
        ShowFooterTextCommand command = new ShowFooterTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PromotionView view : views) {
            view.showFooterText(text);
        }

        viewCommands.afterApply(command);
    }

}
