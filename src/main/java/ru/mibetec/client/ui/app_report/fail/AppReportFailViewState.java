/*
 * Moxy view state that records each AppReportFailView call as a command and forwards it to every
 * attached view. Each setter wraps its argument in a ViewCommand with AddToEndSingleStrategy,
 * queues it via beforeApply, calls the matching method on each attached view, then calls
 * afterApply. The queue lets a view that attaches later be replayed the newest value of each
 * setter.
 */
package ru.mibetec.client.ui.app_report.fail;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportFailViewState extends MvpViewState<AppReportFailView> implements AppReportFailView {

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so replay
     * delivers the latest text rather than every past one.
     */
    public class SetTextCommand extends ViewCommand<AppReportFailView> {
        public final String text;

        SetTextCommand(String text) {
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        /**
         * Replay path: when a view attaches, the stored value is re-sent through this method.
         */
        @Override
        public void apply(AppReportFailView mvpView) {
            mvpView.setText(this.text);
        }
    }

    @Override
    public void setText(String text) {
        AppReportFailViewState.SetTextCommand command = new SetTextCommand(text);
        // Queued before the view check, so the value is kept even when no view is attached and
        // replayed on attach.
        this.viewCommands.beforeApply(command);
        // With no view attached the method stops here, skipping delivery and afterApply.
        if (hasNotView()) {
            return;
        }
        Iterator<AppReportFailView> it2 = this.views.iterator();
        while (it2.hasNext()) {
            AppReportFailView mvpView = it2.next();
            // Calls the view directly with the argument instead of command.apply; both send the
            // same value.
            mvpView.setText(text);
        }
        // Strategy hook after delivery; it runs only when views were present.
        this.viewCommands.afterApply(command);
    }

    /**
     * Same single-newest queueing as SetTextCommand, for the button label.
     */
    public class SetButtonTextCommand extends ViewCommand<AppReportFailView> {
        public final String buttonText;

        SetButtonTextCommand(String buttonText) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        @Override
        public void apply(AppReportFailView mvpView) {
            mvpView.setButtonText(this.buttonText);
        }
    }

    @Override
    public void setButtonText(String buttonText) {
        // Same sequence as setText: queue, return if no view, deliver to each view, then
        // afterApply.
        AppReportFailViewState.SetButtonTextCommand command = new SetButtonTextCommand(buttonText);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<AppReportFailView> it2 = this.views.iterator();
        while (it2.hasNext()) {
            AppReportFailView mvpView = it2.next();
            mvpView.setButtonText(buttonText);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same single-newest queueing, for the title.
     */
    public class SetTitleTextCommand extends ViewCommand<AppReportFailView> {
        public final String titleText;

        SetTitleTextCommand(String titleText) {
            super("setTitleText", AddToEndSingleStrategy.class);
            this.titleText = titleText;
        }

        @Override
        public void apply(AppReportFailView mvpView) {
            mvpView.setTitleText(this.titleText);
        }
    }

    @Override
    public void setTitleText(String titleText) {
        // Same queue-then-deliver sequence as the other setters.
        AppReportFailViewState.SetTitleTextCommand command = new SetTitleTextCommand(titleText);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<AppReportFailView> it2 = this.views.iterator();
        while (it2.hasNext()) {
            AppReportFailView mvpView = it2.next();
            mvpView.setTitleText(titleText);
        }
        this.viewCommands.afterApply(command);
    }
}
