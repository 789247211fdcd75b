/*
 * Declares the two Moxy view commands of the bottom panel flow.
 */
package ru.mibetec.base.ui.trivial

import moxy.MvpView

interface TrivialBottomPanelFlowView : MvpView {
    fun onPanelShown()
    fun dismiss()
}
