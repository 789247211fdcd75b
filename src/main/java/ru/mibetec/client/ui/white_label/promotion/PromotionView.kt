/*
 * Lists the seven text updates the promotion presenter can push; each goes through
 * PromotionView$$State, which queues the latest call for each method.
 */
package ru.mibetec.client.ui.white_label.promotion

import moxy.MvpView

/**
 * The view of Promotion: what the presenter shows through its view state.
 */
interface PromotionView : MvpView {
    fun showDescription(text: String)

    fun showConfirmButtonText(text: String)

    fun showSubtitle(text: String)

    fun showHint(text: String)

    fun showDismissButtonText(text: String)

    fun setTitle(text: String)

    fun showFooterText(text: String)
}
