/*
 * Creates the outro presenter by searching the fragment's ancestors, nearest first, for an
 * OnboardingOutroCoordinator and then trying the hosting activity. It hands the coordinator it
 * finds, together with the string provider, to the presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class OutroPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: OnboardingOutroFragment,
        strings: StringProvider
    ): OnboardingOutroPresenter {
        var screenFragment: Any
        var parentFragment = fragment.parentFragment
        while (true) {
            if (parentFragment == null) {
                // This is reached only when no ancestor matched. An absent activity, or one that
                // is not a coordinator, ends in IllegalStateException naming the fragment and the
                // expected type.
                screenFragment = fragment.activity as? OnboardingOutroCoordinator
                    ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${OnboardingOutroCoordinator::class.qualifiedName}")
                break
            } else {
                // The coordinator may be the parent's presenter or the parent fragment itself
                val presenter = parentFragment.run {
                    (this as? BaseMoxyFragment<*>)?.presenter
                        ?: (this as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                }
                // At each level a coordinator presenter takes priority over the parent fragment;
                // if neither matches, the loop moves one level up.
                if (presenter is OnboardingOutroCoordinator) {
                    screenFragment = presenter
                    break
                } else if (parentFragment is OnboardingOutroCoordinator) {
                    screenFragment = parentFragment
                    break
                } else {
                    parentFragment = parentFragment.parentFragment
                }
            }
        }
        // This cast cannot fail, because each exit from the loop follows the assignment of a
        // coordinator.
        return OnboardingOutroPresenter(
            coordinator = screenFragment as OnboardingOutroCoordinator,
            strings = strings
        )
    }
}
