/*
 * Builds the presenter for NewPasswordPromptFragment. It takes the phone from the fragment and
 * finds the PasswordStep coordinator by walking up the parent-fragment chain. At each level a
 * parent's presenter that is a PasswordStep is chosen first, then the parent itself. If nothing
 * matches, the hosting activity must be a PasswordStep; otherwise error throws
 * IllegalStateException.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import androidx.fragment.app.Fragment
import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract

class NewPasswordPromptPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(strings: StringProvider,
                        fragment: NewPasswordPromptFragment,
                        authProvider: AuthProviderContract): NewPasswordPromptPresenter {
        val phone = fragment.phone

        var parentFragment: Fragment? = fragment.parentFragment
        var presenter: Any? = parentFragment

        // Walks up the parent fragments looking for a coordinator, falling back to the activity.
        while (true) {
            val current = presenter
            // A null here means the chain is used up, including when the fragment has no parent at
            // all.
            if (current == null) {
                presenter = fragment.activity as? PasswordStep
                        ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${PasswordStep::class.simpleName}")
                break
            }
            // A parent's presenter is tried before the parent itself.
            val candidate = (current as? BaseMoxyFragment<*>)?.presenter
                    ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (candidate is PasswordStep) {
                presenter = candidate
                break
            }
            if (current is PasswordStep) {
                break
            }
            // At the top of the chain this becomes null, which sends the next pass to the activity
            // fallback.
            parentFragment = parentFragment?.parentFragment
            presenter = parentFragment
        }

        // Each break leaves presenter holding a PasswordStep, so this cast holds.
        return NewPasswordPromptPresenter(authProvider, phone, strings, presenter as PasswordStep)
    }
}
