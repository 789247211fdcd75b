/*
 * Gives Moxy a new WhiteLabelSignatureView$$State instance each time getViewState is called.
 */
package ru.mibetec.client.ui.white_label

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WhiteLabelSignaturePresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WhiteLabelSignatureView$$State`()
    }
}
