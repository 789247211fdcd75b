/*
 * Builds the bottom-panel presenter from the fragment's router, root screen and stored dismiss
 * callback; throws unless the fragment came from create.
 */
package ru.mibetec.base.ui.trivial

import app.ui.FragmentRouterResolver

class TrivialBottomPanelFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(fragment: TrivialBottomPanelFlowFragment): TrivialBottomPanelFlowPresenter {
        return TrivialBottomPanelFlowPresenter(
            fragment.getCicerone().router,
            fragment.initialScreenFactory(),
            fragment.retrieve<() -> Unit>()!!
        )
    }

}
