/*
 * Builds the error screen's presenter from the router, the strings, the fragment's error and a
 * coordinator taken from the fragment's ancestors. If no ancestor implements
 * DetailOrderErrorV2Actions, creation throws IllegalStateException.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import app.ui.FragmentRouterResolver

class DetailOrderErrorPresenterProvider : FragmentRouterResolver() {
    fun createPresenter(
        fragment: DetailOrderErrorV2Fragment,
        strings: StringProvider,
        router: Router
    ): DetailOrderErrorV2Presenter {
        // Walks up the parent fragments (or their presenters), then the activity, to find the coordinator
        var parentFragment: Fragment? = fragment.parentFragment
        var candidate: Any? = parentFragment
        while (true) {
            if (candidate == null) {
                candidate = fragment.activity as? DetailOrderErrorV2Actions
                    ?: throw IllegalStateException(
                        "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${DetailOrderErrorV2Actions::class.simpleName}"
                    )
                break
            }
            // At each level, a Moxy presenter that implements the actions wins over the fragment
            // itself. For example, a parent BaseMoxyFragment whose presenter implements them makes
            // that presenter the coordinator.
            val presenter: Any? = (candidate as? BaseMoxyFragment<*>)?.presenter
                ?: (candidate as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is DetailOrderErrorV2Actions) {
                candidate = presenter
                break
            }
            if (candidate is DetailOrderErrorV2Actions) {
                break
            }
            // Moves one level up. Past the top-level parent, the candidate becomes null and the
            // activity fallback runs.
            parentFragment = parentFragment?.parentFragment
            candidate = parentFragment
        }
        val coordinator = candidate as DetailOrderErrorV2Actions

        return DetailOrderErrorV2Presenter(
            router = router,
            coordinator = coordinator,
            strings = strings,
            error = fragment.error
        )
    }
}
