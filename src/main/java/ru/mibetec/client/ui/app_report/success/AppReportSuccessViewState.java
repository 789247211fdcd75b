/*
 * A Moxy view state that sits between the success presenter and its attached views. Each setter
 * wraps its argument in a command and records it in the command queue. It then forwards the call
 * to every attached view and marks the command applied. Both commands use AddToEndSingleStrategy,
 * so the queue holds only the latest text and the latest title, and a view that attaches later is
 * brought up to date through apply.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportSuccessViewState extends MvpViewState<AppReportSuccessView> implements AppReportSuccessView {
    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        // The command is recorded before the view check, so the value is kept for replay even when
        // no view is attached yet.
        viewCommands.beforeApply(command);
        // With no attached view the method returns here, afterApply is skipped, and the command
        // waits in the queue.
        if (hasNotView()) return;
        for (AppReportSuccessView view : views) {
            view.setText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand {
        public final String text;

        SetTextCommand(String text) {
            // Replaces any SetTextCommand already queued, so at most one body text is held.
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView view) {
            // Runs during replay. The cast relies on this state being typed to
            // AppReportSuccessView.
            callView((AppReportSuccessView) view);
        }

        public void callView(AppReportSuccessView view) {
            view.setText(text);
        }
    }

    @Override
    public void setTitleText(String text) {
        SetTitleTextCommand command = new SetTitleTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AppReportSuccessView view : views) {
            view.setTitleText(text);
        }
        viewCommands.afterApply(command);
    }

    public class SetTitleTextCommand extends ViewCommand {
        public final String text;

        SetTitleTextCommand(String text) {
            // The same single-entry rule applies here: a new title replaces the queued one and
            // leaves the queued body text alone.
            super("setTitleText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(MvpView view) {
            callView((AppReportSuccessView) view);
        }

        public void callView(AppReportSuccessView view) {
            view.setTitleText(text);
        }
    }
}
