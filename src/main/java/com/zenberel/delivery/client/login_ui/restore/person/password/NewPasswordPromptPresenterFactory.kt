package com.zenberel.delivery.client.login_ui.restore.person.password

import androidx.fragment.app.Fragment
import localization.StringProvider
import presenters.BasePresenterFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract

class NewPasswordPromptPresenterFactory : BasePresenterFactory() {
    fun createPresenter(strings: StringProvider,
                        fragment: NewPasswordPromptFragment,
                        authProvider: AuthProviderContract): NewPasswordPromptPresenter {
        val phone = fragment.phone

        var parentFragment: Fragment? = fragment.parentFragment
        var presenter: Any? = parentFragment

        // Walks up the parent fragments looking for a coordinator, falling back to the activity.
        while (true) {
            val current = presenter
            if (current == null) {
                presenter = fragment.activity as? PasswordStep
                        ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${PasswordStep::class.simpleName}")
                break
            }
            // Calling createPresenter or providePresenter here may build a new presenter object on
            // every lookup.
            val candidate = (current as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.providePresenter()
            if (candidate is PasswordStep) {
                presenter = candidate
                break
            }
            if (current is PasswordStep) {
                break
            }
            parentFragment = parentFragment?.parentFragment
            presenter = parentFragment
        }

        // The loop exits only with a PasswordStep in presenter, or after error throws, so this
        // cast holds.
        return NewPasswordPromptPresenter(authProvider, phone, strings, presenter as PasswordStep)
    }
}
