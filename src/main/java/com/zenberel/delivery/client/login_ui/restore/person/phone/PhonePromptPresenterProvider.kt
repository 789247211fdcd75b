/*
 * Builds PhonePromptPresenter with a PhoneRestoreCallback found by climbing the fragment tree. At
 * each level the search checks the fragment's presenter, then the fragment itself. The nearest
 * ancestor that matches wins. Once there are no parents left, only the activity is tried, and an
 * IllegalStateException is thrown if it does not implement the callback.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import app.phone.BasePhoneMask
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract

class PhonePromptPresenterProvider constructor() : FragmentRouterResolver() {
    fun createPresenter(
        strings: StringProvider,
        fragment: PhonePromptFragment,
        authProvider: AuthProviderContract,
        phoneFormatUtils: BasePhoneMask
    ): PhonePromptPresenter {
        // Walks up the parent fragments (their presenters first) looking for the coordinator,
        // falling back to the hosting activity.
        var parent: Fragment? = fragment.parentFragment
        var node: Any? = parent
        // Example: the direct parent matches on neither count, but the grandparent's presenter
        // implements the callback. The second pass picks that presenter.
        while (true) {
            if (node == null) {
                node = fragment.activity as? PhoneRestoreCallback
                if (node != null) {
                    break
                }
                throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${PhoneRestoreCallback::class.simpleName}")
            } else {
                val presenter = (node as? BaseMoxyFragment<*>)?.presenter
                    ?: (node as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                if (presenter is PhoneRestoreCallback) {
                    node = presenter
                    break
                } else if (node is PhoneRestoreCallback) {
                    break
                } else {
                    parent = parent?.parentFragment
                    node = parent
                }
            }
        }

        // The loop exits only when node holds a PhoneRestoreCallback, whether that is a presenter,
        // a fragment or the activity, so this cast matches what was found.
        return PhonePromptPresenter(strings, node as PhoneRestoreCallback, authProvider, phoneFormatUtils)
    }
}
