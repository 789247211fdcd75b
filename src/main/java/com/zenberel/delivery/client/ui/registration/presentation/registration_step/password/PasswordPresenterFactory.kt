/*
 * Builds a PasswordPresenter and finds its coordinator by walking up the fragment's parent chain.
 * For each ancestor, the ancestor's presenter is tried first and then the ancestor fragment
 * itself; the first that implements PasswordStepPresenterContract is used. If no ancestor matches,
 * the host activity is used, and an IllegalStateException is thrown when the activity does not
 * implement the contract either.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository

class PasswordPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: PasswordFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        surveyProvider: SurveyRepository
    ): PasswordPresenter {
        // Walk up the parent fragments (their presenters first), then fall back to the activity
        var parent: Fragment? = fragment.parentFragment
        lateinit var coordinator: PasswordStepPresenterContract
        // Every exit assigns coordinator before break, so the lateinit is set when the loop ends.
        // For example, a fragment inside a bottom-panel flow whose presenter implements the
        // contract gets that presenter.
        while (true) {
            val current = parent
            if (current == null) {
                // Reached once the chain runs out, including when the fragment has no parent at
                // all.
                coordinator = fragment.activity as? PasswordStepPresenterContract
                    ?: throw IllegalStateException(
                        "Fragment " + fragment.javaClass.simpleName +
                            " has no parent coordinator of " + PasswordStepPresenterContract::class.simpleName
                    )
                break
            }
            // Plain Moxy fragments and bottom-panel flow fragments both expose their presenter.
            val parentPresenter: Any? = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is PasswordStepPresenterContract) {
                coordinator = parentPresenter
                break
            }
            if (current is PasswordStepPresenterContract) {
                coordinator = current
                break
            }
            parent = current.parentFragment
        }

        return PasswordPresenter(
            strings,
            coordinator,
            registrationProvider,
            appConfigProvider,
            firebaseConfigProvider,
            surveyProvider
        )
    }
}
