/*
 * Creates the intro presenter by searching the fragment's ancestors, nearest first, for an
 * OnboardingCoordinator. If none is found it falls back to the hosting activity, then hands that
 * coordinator and the string provider to the presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class IntroPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: OnboardingIntroFragment,
        strings: StringProvider
    ): OnboardingIntroPresenter {
        var screenFragment: Any
        var parentFragment = fragment.parentFragment
        // Each pass checks one ancestor. At each level the parent's presenter is preferred over
        // the parent fragment itself, so the closest match wins.
        while (true) {
            if (parentFragment == null) {
                // This is reached only after every ancestor failed to match. If the activity is
                // absent or is not a coordinator, creation fails with IllegalStateException rather
                // than producing a presenter without a coordinator.
                screenFragment = fragment.activity as? OnboardingCoordinator
                    ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${OnboardingCoordinator::class.qualifiedName}")
                break
            } else {
                // The coordinator may be the parent's presenter or the parent fragment itself
                val presenter = parentFragment.run {
                    (this as? BaseMoxyFragment<*>)?.presenter
                        ?: (this as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                }
                if (presenter is OnboardingCoordinator) {
                    screenFragment = presenter
                    break
                } else if (parentFragment is OnboardingCoordinator) {
                    screenFragment = parentFragment
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            }
        }
        // This cast cannot fail, because every break in the loop comes right after a coordinator
        // is assigned.
        return OnboardingIntroPresenter(
            coordinator = screenFragment as OnboardingCoordinator,
            strings = strings
        )
    }
}
