/*
 * Moxy view state that sits between the registration flow presenter and the attached views. Each
 * view method wraps its arguments in a command and passes the command to beforeApply, so the queue
 * can hold it for views that attach later. It then applies the call to every attached view and
 * calls afterApply. When no view is attached, the method returns right after queueing, and the
 * command is delivered on the next attach. The strategy chosen for each command decides what stays
 * in the queue.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationFlowViewState extends MvpViewState<RegistrationFlowView> implements RegistrationFlowView {

    public class CloseViewCommand extends ViewCommand<RegistrationFlowView> {

        public final boolean visible;

        public final String message;

        CloseViewCommand(boolean showStatusBar, String securityMessage) {
            // OneExecutionStateStrategy: a view runs the close request once and the request is
            // then dropped, so reattaching does not close the screen a second time.
            super("closeView", OneExecutionStateStrategy.class);
            this.visible = showStatusBar;
            this.message = securityMessage;
        }

        @Override
        public void apply(RegistrationFlowView viewStub) {
            viewStub.closeView(this.visible, this.message);
        }
    }

    public class SetStepsTextCommand extends ViewCommand<RegistrationFlowView> {

        public final String stepsText;

        SetStepsTextCommand(String stepsText) {
            // AddToEndSingleStrategy keeps only the latest step text; for example, after
            // setStepsText("1/3") then setStepsText("2/3"), a reattached view receives only "2/3".
            super("setStepsText", AddToEndSingleStrategy.class);
            this.stepsText = stepsText;
        }

        @Override
        public void apply(RegistrationFlowView viewStub) {
            viewStub.setStepsText(this.stepsText);
        }
    }

    public class ShowProgressCommand extends ViewCommand<RegistrationFlowView> {

        ShowProgressCommand() {
            // Shares the "progress" tag with HideProgressCommand, so the tag strategy removes any
            // earlier show or hide and only the most recent progress state is replayed.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(RegistrationFlowView viewStub) {
            viewStub.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<RegistrationFlowView> {

        HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(RegistrationFlowView viewStub) {
            viewStub.hideProgress();
        }
    }

    @Override
    public void closeView(boolean showStatusBar, String securityMessage) {
        CloseViewCommand command1 = new CloseViewCommand(showStatusBar, securityMessage);
        viewCommands.beforeApply(command1);

        // Returning here skips afterApply, so a one-shot close stays queued until a view attaches
        // and receives it.
        if (hasNotView()) return;
        for (RegistrationFlowView view : views) {
            view.closeView(showStatusBar, securityMessage);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void setStepsText(String stepsText) {
        SetStepsTextCommand command1 = new SetStepsTextCommand(stepsText);
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (RegistrationFlowView view : views) {
            view.setStepsText(stepsText);
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command1 = new HideProgressCommand();
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (RegistrationFlowView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command1);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command1 = new ShowProgressCommand();
        viewCommands.beforeApply(command1);

        if (hasNotView()) return;
        for (RegistrationFlowView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command1);
    }
}
