/*
 * Builds a SurveyPresenter for a SurveyFragment from the fragment's title and description and from
 * the first SurveyCoordinator found above it in the fragment tree.
 */
package ru.mibetec.client.ui.survey.shared

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract

class SurveyPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: SurveyFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract
    ): SurveyPresenter {
        val title = fragment.title
        val description = fragment.description

        // walks up the parent fragments, falling back to the activity at the top
        fun resolveCoordinator(child: Fragment): SurveyCoordinator? {
            val parent = child.parentFragment
            // The presenter is checked before the fragment itself, so a parent whose presenter is
            // a coordinator is chosen over that parent in the case where both are coordinators.
            val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter

            return when {
                // At the top of the chain only the activity is tried, and an activity that is not
                // a coordinator gives null.
                parent == null -> fragment.activity as? SurveyCoordinator
                parentPresenter is SurveyCoordinator -> parentPresenter
                (parent is SurveyCoordinator) -> parent
                else -> resolveCoordinator(parent)
            }
        }

        // Throws IllegalStateException when no ancestor, ancestor presenter or activity is a
        // SurveyCoordinator.
        val coordinator = resolveCoordinator(fragment) ?: throw IllegalStateException(
            "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${SurveyCoordinator::class.simpleName}"
        )

        return SurveyPresenter(title, description, coordinator, strings, authProvider)
    }
}
