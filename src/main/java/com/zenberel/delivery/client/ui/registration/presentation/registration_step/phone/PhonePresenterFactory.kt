/*
 * Builds a PhonePresenter for a PhoneFragment. It first finds the step's coordinator by walking up
 * the fragment's ancestors, then falls back to the activity, and fails if none is found. It then
 * passes the coordinator, the services and the fragment's stored phone, title and subtitle to the
 * presenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import androidx.fragment.app.Fragment
import app.phone.BasePhoneMask
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class PhonePresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        fragment: PhoneFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        phoneFormatUtils: BasePhoneMask,
        appConfigProvider: AppConfigRepository
    ): PhonePresenter {

        var coordinator: PhoneStepPresenterContract? = null
        // The search starts at the parent, not at the fragment itself.
        var currentFragmentRouter: Any? = fragment.parentFragment
        // Walk up the parent fragments looking for a coordinator, either the fragment itself or its presenter
        while (currentFragmentRouter != null) {
            // Reads each ancestor's presenter to test its type. BaseMoxyFragment is tried
            // first, then BaseMoxyBottomPanelFlowFragment.
            val currentPresenter = (currentFragmentRouter as? BaseMoxyFragment<*>)?.presenter as Any?
                ?: (currentFragmentRouter as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter as Any?

            when {
                // At each level the presenter is tested before the fragment, and the nearest
                // matching ancestor wins.
                currentPresenter is PhoneStepPresenterContract -> {
                    coordinator = currentPresenter
                    break
                }
                currentFragmentRouter is PhoneStepPresenterContract -> {
                    coordinator = currentFragmentRouter
                    break
                }
            }

            // The walk ends once a fragment has no parent.
            currentFragmentRouter = (currentFragmentRouter as? Fragment)?.parentFragment
        }

        // The activity is used only when no ancestor fragment matches. Otherwise creation stops
        // with an exception that names the fragment class.
        coordinator = coordinator ?: (fragment.activity as? PhoneStepPresenterContract)
        ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${PhoneStepPresenterContract::class.simpleName}")

        val initialPhone = fragment.initialPhone
        val customTitle = fragment.customTitle
        val customSubtitle = fragment.customSubtitle
        return PhonePresenter(
            strings,
            coordinator,
            registrationProvider,
            appConfigProvider,
            phoneFormatUtils,
            initialPhone,
            customTitle,
            customSubtitle
        )
    }
}
