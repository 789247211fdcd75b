/*
 * Creates a RegistrationSurveyPresenter wired to the nearest SurveyStepPresenterContract. Ancestor
 * fragments are checked from the nearest parent outward. Each is tested first by its presenter
 * (only for the two base Moxy fragment types) and then as the fragment itself. After the last
 * ancestor the activity is tried, and an IllegalStateException naming the fragment is thrown if it
 * does not implement the contract either.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import app.ui.FragmentRouterResolver

class RegistrationSurveyPresenterProvider : FragmentRouterResolver() {
    fun createPresenter(
        fragment: RegistrationSurveyFragment,
        strings: StringProvider
    ): RegistrationSurveyPresenter {
        // Ищем координатора среди родительских фрагментов и их презентеров, иначе берём активити
        var parentFragment = fragment.parentFragment
        var current: Any? = parentFragment
        while (true) {
            if (current == null) {
                current = fragment.activity as? SurveyStepPresenterContract
                    ?: throw IllegalStateException(
                        "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                            "${SurveyStepPresenterContract::class.simpleName}"
                    )
                break
            }
            val presenter: Any? = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            // A matching presenter is preferred over a matching fragment at the same level, and
            // the nearest match ends the search.
            if (presenter is SurveyStepPresenterContract) {
                current = presenter
                break
            }
            if (current is SurveyStepPresenterContract) {
                break
            }
            parentFragment = parentFragment?.parentFragment
            current = parentFragment
        }
        // Every break leaves a contract instance in current, so this cast succeeds.
        val coordinator = current as SurveyStepPresenterContract
        return RegistrationSurveyPresenter(strings, coordinator)
    }
}
