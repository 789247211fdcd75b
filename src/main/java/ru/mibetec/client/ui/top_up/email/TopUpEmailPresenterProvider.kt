/*
 * Builds TopUpEmailPresenter with a navigation coordinator found by climbing from the fragment's
 * parent towards the root. At each level the fragment's presenter is preferred over the fragment
 * itself, and the activity is the last resort, so the closest listener wins.
 */
package ru.mibetec.client.ui.top_up.email

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor

class TopUpEmailPresenterProvider : FragmentRouterResolver() {
    fun providePresenter(
        fragment: TopUpEmailFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
    ): TopUpEmailPresenter {
        // Walks up the parent fragments (and their presenters), falling back to the activity
        var parentFragment: Fragment? = fragment.parentFragment
        var current: Any? = parentFragment
        while (true) {
            if (current == null) {
                // Reached once no parent fragment remains; if the activity is not a listener, an
                // IllegalStateException is thrown instead of building a presenter without a
                // coordinator.
                current = fragment.activity as? TopUpBalanceFlowInteractor.NavigationListener
                    ?: throw IllegalStateException(
                        "Fragment " + fragment.javaClass.simpleName + " has no parent coordinator of " +
                            TopUpBalanceFlowInteractor.NavigationListener::class.qualifiedName
                    )
                break
            }
            // Only the two base fragment kinds expose a presenter; at any other level this is null
            // and only the fragment itself is checked.
            val presenter: Any? = (current as? BaseMoxyFragment<*>)?.presenter
                ?: (current as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is TopUpBalanceFlowInteractor.NavigationListener) {
                current = presenter
                break
            }
            if (current is TopUpBalanceFlowInteractor.NavigationListener) {
                break
            }
            parentFragment = parentFragment?.parentFragment
            current = parentFragment
        }
        // Every break leaves current set to a listener, so this cast holds.
        val coordinator = current as TopUpBalanceFlowInteractor.NavigationListener
        return TopUpEmailPresenter(coordinator, strings, authProvider)
    }
}
