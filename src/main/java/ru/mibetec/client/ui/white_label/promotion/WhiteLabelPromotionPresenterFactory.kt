/*
 * Builds the promotion presenter with the fragment's stored callback as its listener. Reading that
 * callback throws if newInstance never set it.
 */
package ru.mibetec.client.ui.white_label.promotion

import localization.StringProvider
import ru.mibetec.client.model.white_label.WhiteLabelInteractor

class WhiteLabelPromotionPresenterFactory {
    fun createPresenter(
        fragment: WhiteLabelPromotionFragment,
        whitelabelProvider: WhiteLabelInteractor,
        strings: StringProvider,
    ): WhiteLabelPromotionPresenter {
        return WhiteLabelPromotionPresenter(
            strings,
            whitelabelProvider,
            fragment.callback,
        )
    }
}
