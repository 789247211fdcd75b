/*
 * Maps the onboarding survey's three stages to their fragment screen factories. Each method
 * constructs a new factory object per call, so no screen instance is kept or reused between
 * navigations.
 */
package app.factory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.client.ui.onboarding_survey.flow.ScreenFactory
import ru.mibetec.client.ui.onboarding_survey.intro.IntroFragmentFactory
import ru.mibetec.client.ui.onboarding_survey.outro.OutroFragmentFactory
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragmentFactory

/**
 * Screens of the onboarding survey flow, as OnboardingSurveyFlowPresenter opens them: the intro
 * first, the questions on proceed, the closing screen once the survey is submitted.
 */
class OnboardingSurveyFactory : ScreenFactory {
    override fun initialScreen(): FragmentScreen = IntroFragmentFactory()

    override fun firstScreen(): FragmentScreen = OnboardingSurveyFragmentFactory()

    override fun secondScreen(): FragmentScreen = OutroFragmentFactory()
}
