/*
 * Stands between the NPS survey presenter and its views. Each NpsSurveyView call becomes a command
 * object that is queued, delivered to every attached view, and kept for replay according to its
 * strategy. Text setters, score selection and hiding the caption keep only the latest call of each
 * command class; closing the sheet runs once. Every method follows the same three steps: queue,
 * deliver if a view is attached, then notify the queue.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the NpsSurveyView calls for views attached later (what Moxy's processor would generate).
 */
public class NpsSurveyView$$State extends MvpViewState<NpsSurveyView> implements NpsSurveyView {
    /**
     * Captures the text, so a view attached later is replayed the value from this call, not a
     * current one.
     */
    public class SetTitleCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetTitleCommand(String text) {
            // AddToEndSingleStrategy removes the queued command of this same class before adding
            // the new one at the end, so only the latest title is replayed. It matches on the
            // class, not on the tag.
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // Queued before the view check, so a call made with no view attached is stored and reaches
        // the next view when Moxy restores state.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here also skips afterApply.
        if (hasNotView()) return;

        // Calls each attached view directly rather than through the command's apply; both make the
        // same call.
        for (NpsSurveyView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetSubtitleCommand(String text) {
            // A separate class from SetTitleCommand, so the queue keeps the latest subtitle and
            // the latest title side by side.
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    @Override
    public void setSubtitle(String text) {
        SetSubtitleCommand command = new SetSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetPromocodeHintCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetPromocodeHintCommand(String text) {
            super("setPromocodeHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setPromocodeHint(text);
        }
    }

    @Override
    public void setPromocodeHint(String text) {
        SetPromocodeHintCommand command = new SetPromocodeHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setPromocodeHint(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetPreviousScoreCaptionCommand extends ViewCommand<NpsSurveyView> {
        /**
         * Typed CharSequence rather than String, so a styled caption reaches the view as the same
         * object, spans included.
         */
        public final CharSequence text;

        SetPreviousScoreCaptionCommand(CharSequence text) {
            super("setPreviousScoreCaption", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setPreviousScoreCaption(text);
        }
    }

    @Override
    public void setPreviousScoreCaption(CharSequence text) {
        SetPreviousScoreCaptionCommand command = new SetPreviousScoreCaptionCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setPreviousScoreCaption(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate class from SetPreviousScoreCaptionCommand, so neither replaces the other. After
     * setPreviousScoreCaption("a"), hidePreviousScoreCaption() and setPreviousScoreCaption("b"),
     * the queue replays the hide and then the set with "b", because the second set removed the
     * first and went to the end.
     */
    public class HidePreviousScoreCaptionCommand extends ViewCommand<NpsSurveyView> {
        HidePreviousScoreCaptionCommand() {
            super("hidePreviousScoreCaption", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.hidePreviousScoreCaption();
        }
    }

    @Override
    public void hidePreviousScoreCaption() {
        HidePreviousScoreCaptionCommand command = new HidePreviousScoreCaptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.hidePreviousScoreCaption();
        }

        viewCommands.afterApply(command);
    }

    public class SetInputHintCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetInputHintCommand(String text) {
            super("setInputHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setInputHint(text);
        }
    }

    @Override
    public void setInputHint(String text) {
        SetInputHintCommand command = new SetInputHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setInputHint(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetButtonTextCommand extends ViewCommand<NpsSurveyView> {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.setButtonText(text);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SelectScoreCommand extends ViewCommand<NpsSurveyView> {
        /**
         * The score is stored and replayed exactly as given; nothing here checks its range.
         */
        public final int value;

        SelectScoreCommand(int value) {
            super("selectScore", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.selectScore(value);
        }
    }

    @Override
    public void selectScore(int value) {
        SelectScoreCommand command = new SelectScoreCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            view.selectScore(value);
        }

        viewCommands.afterApply(command);
    }

    public class CloseSheetCommand extends ViewCommand<NpsSurveyView> {
        CloseSheetCommand() {
            // OneExecutionStateStrategy keeps the command only until a view has received it:
            // afterApply removes it, so a view attached later is not closed again. If it is called
            // with no view attached, it waits in the queue and closes the first view that
            // attaches.
            super("closeSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NpsSurveyView mvpView) {
            mvpView.closeSheet();
        }
    }

    @Override
    public void closeSheet() {
        CloseSheetCommand command = new CloseSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NpsSurveyView view : views) {
            // With two views attached both are closed, and the command is removed once, after the
            // loop.
            view.closeSheet();
        }

        viewCommands.afterApply(command);
    }
}
