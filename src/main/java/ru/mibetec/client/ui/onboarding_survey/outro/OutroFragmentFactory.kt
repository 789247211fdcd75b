/*
 * Builds the outro onboarding screen as a fresh fragment; the supplied FragmentFactory is never
 * used.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class OutroFragmentFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): OnboardingOutroFragment {
        return OnboardingOutroFragment.newInstance()
    }
}
