/*
 * Builds the error presenter by finding a coordinator that can reload the recipient point. It
 * walks up the parent fragments, then tries the hosting activity. It fails fast if none is found.
 * The error kind is taken from the fragment's lazily parsed arguments.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import app.ui.FragmentRouterResolver
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class DetailRecipientPointErrorPresenterFactory : FragmentRouterResolver() {
    fun create(
        fragment: DetailRecipientPointErrorFragment,
        strings: StringProvider,
        router: Router
    ): DetailRecipientPointErrorPresenter {
        // Looks for the coordinator among the parent fragments and their presenters, then in the activity
        var currentFragment = fragment.parentFragment
        var parentCoordinator: DetailRecipientPointErrorCoordinator? = null
        // The walk stops at the nearest ancestor that supplies a coordinator, so an outer one
        // never overrides an inner one.
        while (currentFragment != null) {
            // A parent's presenter is checked before the parent fragment itself. Either kind of
            // base fragment is accepted.
            val preciseFragment = (currentFragment as? BaseMoxyFragment<*>)?.presenter
                ?: (currentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (preciseFragment is DetailRecipientPointErrorCoordinator) {
                parentCoordinator = preciseFragment
                break
            }
            if (currentFragment is DetailRecipientPointErrorCoordinator) {
                parentCoordinator = currentFragment
                break
            }
            currentFragment = currentFragment.parentFragment
        }
        // The activity is consulted only when no ancestor matched.
        if (parentCoordinator == null) {
            parentCoordinator = fragment.activity as? DetailRecipientPointErrorCoordinator
        }
        // This throws IllegalStateException with the fragment's class name when no coordinator
        // exists anywhere in the chain.
        checkNotNull(parentCoordinator) {
            "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${DetailRecipientPointErrorCoordinator::class.simpleName}"
        }
        return DetailRecipientPointErrorPresenter(
            router,
            parentCoordinator,
            strings,
            error = fragment.error
        )
    }
}
