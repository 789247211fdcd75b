/*
 * Moxy view state that declares no commands, so it queues and replays nothing for attached views.
 */
package ru.mibetec.client.ui.onboarding_survey.flow;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class OnboardingSurveyFlowViewState extends MvpViewState<MvpView> implements MvpView {
}
