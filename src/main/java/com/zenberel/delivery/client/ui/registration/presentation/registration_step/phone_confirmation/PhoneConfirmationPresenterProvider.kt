/*
 * Builds a PhoneConfirmationPresenter and finds the step coordinator it reports to. The search
 * starts at the fragment's parent and moves outward. Each ancestor is checked first for a
 * presenter implementing PhoneConfirmationStepPresenterContract, then for implementing the
 * contract itself. If no ancestor qualifies, the hosting activity must implement it, or an
 * IllegalStateException naming the fragment is thrown. The coordinator and the other arguments go
 * straight into the presenter's constructor.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import localization.StringProvider
import app.phone.BasePhoneMask
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.model.appconfig.AppConfigRepository
import app.ui.FragmentRouterResolver

class PhoneConfirmationPresenterProvider : FragmentRouterResolver() {
    fun createPresenter(
        fragment: PhoneConfirmationFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        otpRetriever: AuthSession,
        phoneFormatUtils: BasePhoneMask,
        appConfigProvider: AppConfigRepository
    ): PhoneConfirmationPresenter {
        // Ищем координатора среди родительских фрагментов и их презентеров, иначе берём активити
        var parentFragment = fragment.parentFragment
        var current: Any? = parentFragment
        while (true) {
            if (current == null) {
                current = fragment.activity as? PhoneConfirmationStepPresenterContract
                    ?: throw IllegalStateException(
                        "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                            "${PhoneConfirmationStepPresenterContract::class.simpleName}"
                    )
                break
            }
            // Only the two base fragment types expose a presenter here; for any other ancestor
            // this yields null and only the fragment itself is checked. A presenter match wins
            // over a fragment match, so a flow fragment whose presenter implements the contract
            // supplies that presenter.
            val presenter: Any? = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is PhoneConfirmationStepPresenterContract) {
                current = presenter
                break
            }
            if (current is PhoneConfirmationStepPresenterContract) {
                break
            }
            // parentFragment and current move up together, so the next pass checks the
            // grandparent.
            parentFragment = parentFragment?.parentFragment
            current = parentFragment
        }
        // Every break leaves a contract instance in current, so this cast succeeds.
        val coordinator = current as PhoneConfirmationStepPresenterContract
        return PhoneConfirmationPresenter(
            strings,
            coordinator,
            registrationProvider,
            otpRetriever,
            phoneFormatUtils,
            appConfigProvider
        )
    }
}
