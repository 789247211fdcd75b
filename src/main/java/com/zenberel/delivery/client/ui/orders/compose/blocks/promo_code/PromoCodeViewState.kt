/*
 * Implements the promo code view as a Moxy view state. Each method creates its inner command,
 * updates the queue, calls every attached view directly, then confirms with afterApply. Four
 * setters use AddToEndSingleStrategy and launchRegistration uses OneExecutionStateStrategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later; one-shot
 * commands (navigation, dialogs, scrolling, vibration) are delivered once.
 */
class PromoCodeViewState : MvpViewState<PromoCodeView>(), PromoCodeView {

    /**
     * Hint and code are separate classes, so updating the code never replaces the stored hint.
     */
    private inner class SetPromoHintCommand(val text: String) : ViewCommand<PromoCodeView>("setPromoHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) = mvpView.setPromoHint(text)
    }

    override fun setPromoHint(text: String) {
        val command = SetPromoHintCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPromoHint(text)
        viewCommands.afterApply(command)
    }

    /**
     * Each setter follows the same order: beforeApply comes first so the value is stored even if
     * the method returns early.
     */
    private inner class SetPromoCodeCommand(val promoCode: CharSequence) : ViewCommand<PromoCodeView>("setPromoCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) = mvpView.setPromoCode(promoCode)
    }

    override fun setPromoCode(promoCode: CharSequence) {
        val command = SetPromoCodeCommand(promoCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPromoCode(promoCode)
        viewCommands.afterApply(command)
    }

    /**
     * null is recorded like any text. setPromoError(null) replaces a stored error, so the replayed
     * state has none.
     */
    private inner class SetPromoErrorCommand(val errorText: CharSequence?) : ViewCommand<PromoCodeView>("setPromoError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) = mvpView.setPromoError(errorText)
    }

    override fun setPromoError(errorText: CharSequence?) {
        val command = SetPromoErrorCommand(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPromoError(errorText)
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest button state is kept; earlier states are removed from the queue, not
     * replayed in sequence.
     */
    private inner class SetButtonStateCommand(val promoCodeButtonState: PromoCodeButtonState) : ViewCommand<PromoCodeView>("setButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) = mvpView.setButtonState(promoCodeButtonState)
    }

    override fun setButtonState(promoCodeButtonState: PromoCodeButtonState) {
        val command = SetButtonStateCommand(promoCodeButtonState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setButtonState(promoCodeButtonState)
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps this command until a view has run it, then afterApply
     * removes it, so a reattached view does not launch registration again.
     */
    private inner class LaunchRegistrationCommand(val phone: String?, val promo: String?, val title: String?) : ViewCommand<PromoCodeView>("launchRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) = mvpView.launchRegistration(phone, promo, title)
    }

    override fun launchRegistration(phone: String?, promo: String?, title: String?) {
        val command = LaunchRegistrationCommand(phone, promo, title)
        viewCommands.beforeApply(command)
        // If no view is attached, the launch waits in the queue and runs when a view attaches. Two
        // launches made while no view is attached both run.
        if (hasNotView()) return
        for (view in views) view.launchRegistration(phone, promo, title)
        viewCommands.afterApply(command)
    }
}
