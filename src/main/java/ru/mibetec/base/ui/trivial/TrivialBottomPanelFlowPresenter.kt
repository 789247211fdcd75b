/*
 * Sets the inner router's root once, turns close and back into a collapse of the panel, and
 * dismisses after the collapse.
 */
package ru.mibetec.base.ui.trivial

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TrivialBottomPanelFlowPresenter(
    innerRouter: Router,
    private val initialScreen: Screen,
    private val onDismissed: () -> Unit
) : BaseMoxyFlowPresenter<TrivialBottomPanelFlowView>(innerRouter) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so a reattached view does not reset the
        // root.
        router.newRootScreen(initialScreen)
    }

    fun onCloseClicked() {
        viewState.onPanelShown()
    }

    fun expandPanel() {
        viewState.onPanelShown()
    }

    fun onPanelCollapsed() {
        onDismissed()
        // Runs after onDismissed.
        viewState.dismiss()
    }
}
