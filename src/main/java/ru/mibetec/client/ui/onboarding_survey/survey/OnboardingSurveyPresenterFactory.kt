/*
 * Builds an OnboardingSurveyPresenter for a fragment. It first finds an
 * OnboardingSurveyCoordinator among the fragment's ancestors, then wires the presenter with a new
 * Base64DecoderImpl, a SpannableFormatter2 and the title substitution color from resources. The
 * fragment must be attached, because both the activity fallback and requireContext depend on it.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import androidx.core.content.res.ResourcesCompat
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.SpannableFormatter2
import com.zenberel.delivery.client.R
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.survey.SurveyRepository
import base64.Base64DecoderImpl

class OnboardingSurveyPresenterFactory : FragmentRouterResolver() {
    fun provideOnboardingSurveyPresenter(
        fragment: OnboardingSurveyFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        surveyProvider: SurveyRepository
    ): OnboardingSurveyPresenter {
        // Walks up the parent fragments (their presenters first), then falls back to the activity
        var parent = fragment.parentFragment
        var target: Any? = parent
        // Each pass checks the current ancestor's presenter, then the ancestor itself, and then
        // moves one level up. Once parentFragment returns null, target becomes null and the
        // activity is tried.
        while (true) {
            if (target == null) {
                // If the activity is not a coordinator either, the search ends with an exception
                // naming the fragment class.
                target = fragment.activity as? OnboardingSurveyCoordinator
                    ?: throw IllegalStateException(
                        "Fragment " + fragment.javaClass.simpleName +
                            " has no parent coordinator of " + OnboardingSurveyCoordinator::class.simpleName
                    )
                break
            }
            // A presenter that is not a coordinator is not used.
            val presenter: Any? = (target as? BaseMoxyFragment<*>)?.presenter
                ?: (target as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is OnboardingSurveyCoordinator) {
                target = presenter
                break
            }
            if (target is OnboardingSurveyCoordinator) {
                break
            }
            parent = parent?.parentFragment
            target = parent
        }
        // The loop only breaks with a coordinator in target, so this cast succeeds.
        val coordinator = target as OnboardingSurveyCoordinator
        return OnboardingSurveyPresenter(
            coordinator,
            strings,
            authProvider,
            surveyProvider,
            Base64DecoderImpl(),
            SpannableFormatter2(),
            ResourcesCompat.getColor(
                fragment.requireContext().resources,
                R.color.onboarding_survey_title_substitution,
                null
            )
        )
    }
}
