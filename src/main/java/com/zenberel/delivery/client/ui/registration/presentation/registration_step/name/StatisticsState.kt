/*
 * Builds a NamePresenter for a NameFragment after locating its NameStepContract coordinator. It
 * walks up the parent-fragment chain, checking each level's Moxy presenter first and then the
 * fragment itself. Only when no parents remain does it fall back to the hosting activity. If none
 * of these implements NameStepContract it throws IllegalStateException, so the fragment must sit
 * under or inside a coordinator.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import androidx.fragment.app.Fragment
import app.phone.BasePhoneMask
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.survey.SurveyRepository

class StatisticsState : FragmentRouterResolver() {

    fun createPresenter(
        fragment: NameFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        phoneFormatUtils: BasePhoneMask,
        appConfigProvider: AppConfigRepository,
        surveyProvider: SurveyRepository
    ): NamePresenter {
        var currentFragment: Fragment? = fragment.parentFragment
        var coordinator: Any?
        while (true) {
            if (currentFragment == null) {
                coordinator = fragment.activity as? NameStepContract
                break
            }

            // A fragment that is neither Moxy base type yields null here and is then checked
            // itself.
            coordinator =
                (currentFragment as? BaseMoxyFragment<*>)?.presenter
                    ?: (currentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (coordinator is NameStepContract) {
                break
            }

            if (currentFragment is NameStepContract) {
                coordinator = currentFragment
                break
            }

            // Climbs one level; a null parent ends the walk at the activity check.
            currentFragment = currentFragment.parentFragment
        }
        // Reached with a non-coordinator only when the activity fallback also failed; the message
        // names the fragment class.
        if (coordinator !is NameStepContract) throw IllegalStateException("Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${NameStepContract::class.simpleName}")

        return NamePresenter(strings, coordinator, registrationProvider, phoneFormatUtils, appConfigProvider, surveyProvider)
    }
}
