/*
 * Creates the TopUpPaymentPresenter for a TopUpWebPaymentFragment and connects it to the first
 * TopUpStateListener found above the fragment. The search tries each ancestor fragment's
 * presenter, then the ancestor itself, and finally the activity.
 */
package ru.mibetec.client.ui.top_up.payment

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Builds the presenter using the URLs taken from the fragment's arguments. appConfig is part of the
 * Dagger factory's signature; the presenter needs nothing from it.
 */
class TopUpPaymentModule : FragmentRouterResolver() {

    /**
     * Reads the three URLs from the fragment at this moment, so they must already be set when the
     * presenter is provided. failUrl may be null.
     */
    fun providePresenter(
        appConfig: AppConfigRepository,
        fragment: TopUpWebPaymentFragment,
        strings: StringProvider
    ): TopUpPaymentPresenter {
        return TopUpPaymentPresenter(
            findNearestCoordinator(fragment),
            strings,
            fragment.paymentUrl,
            fragment.successUrl,
            fragment.failUrl
        )
    }

    /**
     * Walks up the parent fragments, nearest first; a parent's presenter is checked before the
     * parent itself, and the activity is the last resort.
     */
    private fun findNearestCoordinator(fragment: Fragment): TopUpBalanceFlowInteractor.TopUpStateListener {
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            // Only parents of type BaseMoxyFragment or BaseMoxyBottomPanelFlowFragment expose a
            // presenter. For any other parent this value is null, and only the parent itself is
            // tested.
            val presenter = (parentFragment as? BaseMoxyFragment<*>)?.presenter
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is TopUpBalanceFlowInteractor.TopUpStateListener) return presenter
            if (parentFragment is TopUpBalanceFlowInteractor.TopUpStateListener) return parentFragment
            parentFragment = parentFragment.parentFragment
        }
        // Reached when no ancestor matched, including when the fragment has no parent at all. A
        // detached fragment has a null activity and also ends in this exception.
        return fragment.activity as? TopUpBalanceFlowInteractor.TopUpStateListener
            ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${TopUpBalanceFlowInteractor.TopUpStateListener::class.simpleName}")
    }
}
