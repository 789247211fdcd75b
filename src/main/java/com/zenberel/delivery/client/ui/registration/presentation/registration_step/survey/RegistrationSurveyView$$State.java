/*
 * Records each RegistrationSurveyView call as a command, passes it to every attached view, and
 * keeps it so that a view attaching later, for example after recreation, receives it again. Each
 * interface method builds its command and hands it to the queue's beforeApply before any view sees
 * it. It returns early when no view is attached, leaving the command queued for replay. Otherwise
 * it calls the views and then afterApply.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;
import ru.mibetec.model.survey.local.Survey;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the RegistrationSurveyView calls for views attached later (what Moxy's processor would generate).
 */
public class RegistrationSurveyView$$State extends MvpViewState<RegistrationSurveyView> implements RegistrationSurveyView {
    public class ShowSurveyCommand extends ViewCommand<RegistrationSurveyView> {
        public final String title;
        public final String description;
        public final Survey survey;

        ShowSurveyCommand(String title, String description, Survey survey) {
            // Under AddToEndSingleStrategy a new call replaces the queued command of the same
            // class, so only the latest survey is replayed.
            super("showSurvey", AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
            this.survey = survey;
        }

        @Override
        public void apply(RegistrationSurveyView mvpView) {
            mvpView.showSurvey(title, description, survey);
        }
    }

    @Override
    public void showSurvey(String title, String description, Survey survey) {
        ShowSurveyCommand command = new ShowSurveyCommand(title, description, survey);
        viewCommands.beforeApply(command);

        // With no view attached the command stays in the queue, and Moxy runs it through apply()
        // once a view attaches.
        if (hasNotView()) return;

        for (RegistrationSurveyView view : views) {
            view.showSurvey(title, description, survey);
        }

        viewCommands.afterApply(command);
    }

    public class SetFabButtonStateCommand extends ViewCommand<RegistrationSurveyView> {
        public final FabButtonState buttonState;

        SetFabButtonStateCommand(FabButtonState buttonState) {
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(RegistrationSurveyView mvpView) {
            mvpView.setFabButtonState(buttonState);
        }
    }

    @Override
    public void setFabButtonState(FabButtonState buttonState) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(buttonState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RegistrationSurveyView view : views) {
            view.setFabButtonState(buttonState);
        }

        viewCommands.afterApply(command);
    }

}
