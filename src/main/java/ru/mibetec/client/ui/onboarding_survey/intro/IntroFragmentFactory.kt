/*
 * Builds the intro onboarding screen as a fresh fragment; the supplied FragmentFactory is never
 * used.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class IntroFragmentFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): OnboardingIntroFragment {
        return OnboardingIntroFragment.newInstance()
    }
}
