/*
 * Creates the legend presenter once a coordinator has been found among the fragment's ancestors.
 * The search order decides which candidate wins when several qualify, and finding none makes
 * creation fail with an IllegalStateException.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import app.ui.FragmentRouterResolver
import com.github.terrakok.cicerone.Router
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class DetailRecipientPointLegendPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: DetailRecipientPointLegendFragment,
        strings: StringProvider,
        router: Router
    ): DetailRecipientPointLegendPresenter {
        // Walks up the parent fragments (their presenters first, then the fragments themselves),
        // falling back to the activity
        val coordinator: DetailRecipientPointLegendCoordinator = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                // Only parents of the two base fragment types expose a presenter; for any other
                // parent this is null and only the fragment itself is tested.
                val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // At each level the presenter is preferred over its fragment, and nearer ancestors
                // win over farther ones.
                if (presenter is DetailRecipientPointLegendCoordinator) {
                    return@run presenter
                }
                if (parent is DetailRecipientPointLegendCoordinator) {
                    return@run parent
                }
                parent = parent.parentFragment
            }
            // Reached only after every parent failed; for example, a legend fragment placed
            // straight in an activity ends up here immediately.
            fragment.activity as? DetailRecipientPointLegendCoordinator
                ?: throw IllegalStateException(
                    "Fragment " + fragment.javaClass.simpleName +
                        " has no parent coordinator of " + DetailRecipientPointLegendCoordinator::class.simpleName
                )
        }

        return DetailRecipientPointLegendPresenter(
            router = router,
            strings = strings,
            coordinator = coordinator
        )
    }
}
