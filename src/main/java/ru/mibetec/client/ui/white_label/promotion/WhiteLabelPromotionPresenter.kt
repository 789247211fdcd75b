/*
 * Fills the promotion screen with localized texts, logs that the popup was shown and resets the
 * white-label state. After that, it turns button taps into PromotionAction values for the listener
 * it was built with.
 */
package ru.mibetec.client.ui.white_label.promotion

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.ui.white_label.WhiteLabelStringIds
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WhiteLabelThankYouPopupShown

class WhiteLabelPromotionPresenter(
    private val strings: StringProvider,
    private val whitelabelProvider: WhiteLabelInteractor,
    private val listener: (PromotionAction) -> Unit,
) : BaseMoxyPresenter<PromotionView>() {
    /**
     * Moxy calls this once per presenter, so the analytics event and the state reset don't repeat
     * when a view attaches again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.apply {
            showDescription(strings.getString(WhiteLabelStringIds.promotionDescription))
            showSubtitle(strings.getString(WhiteLabelStringIds.promotionSubtitle))
            showHint(strings.getString(WhiteLabelStringIds.promotionHint))
            setTitle(strings.getString(WhiteLabelStringIds.promotionTitle))
            showFooterText(strings.getString(WhiteLabelStringIds.promotionFooter))
            showConfirmButtonText(strings.getString(WhiteLabelStringIds.promotionConfirm))
            showDismissButtonText(strings.getString(WhiteLabelStringIds.promotionDismiss))
        }
        Analytics.track(WhiteLabelThankYouPopupShown())
        whitelabelProvider.resetState()
    }

    fun onDismissClicked() {
        // Each tap builds a new action and calls the listener at once. Nothing filters repeated
        // taps, so each one reaches the listener.
        listener(PromotionAction.Dismiss())
    }

    fun onConfirmClicked() {
        listener(PromotionAction.Confirm())
    }
}
