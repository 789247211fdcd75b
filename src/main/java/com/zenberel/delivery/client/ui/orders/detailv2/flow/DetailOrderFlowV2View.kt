/*
 * Declares every command the order-flow presenter can send to its screen. Each command carries a
 * Moxy state strategy that decides whether the call is replayed to a view that attaches later.
 * Loading uses a shared tag, so only its newest value survives. Every other call is one-shot: it
 * is held only until some view has received it once. DetailOrderFlowV2ViewState implements this
 * interface and records the calls in that order.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.order.local.Order

/**
 * View of the order flow screen: hosts the order's inner screens and the panels and dialogs shown over them.
 */
interface DetailOrderFlowV2View : MvpView {
    /**
     * Shows the order loading progress.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    /**
     * Shares the tag "loading" with showLoading, so only the later of the two is replayed. A view
     * attached after hideLoading never sees a stale spinner.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    /**
     * One-shot: if no view is attached, the error waits and is shown once on attach, then dropped,
     * so a rotation does not repeat it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    /**
     * Opens the attached document file.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun attachFile(file: File)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPhoto(imageUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationPermission()

    /**
     * Like the other one-shot calls, a screen sent while no view is attached is queued in call
     * order with them and applied when a view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFlowScreen(screen: BaseScreen)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyFlowPanelShown()

    /**
     * Shows a dialog screen (cancel order, maintenance) over the flow.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPanelScreen(screen: BaseScreen)

    /**
     * Closes the dialog screen shown last by showPanelScreen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hidePanelScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyPanelScreenShown()

    /**
     * Kotlin's List<AdditionalAction> appears in Java as List<? extends AdditionalAction>, which
     * is the signature the view state overrides.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdditionalActionsDialog(additionalActionItems: List<AdditionalAction>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWhiteLabelPromotion()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hidePromotion()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyPromotionPanelShown()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWhiteLabelSignature(order: Order)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideSignatureDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifySignaturePanelShown()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNpsSurvey(npsSurvey: NpsSurvey, orderId: Long)

    /**
     * Lists the order's points (number, address) to pick one whose tracking link is shared.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddresses(addresses: List<Pair<Int, String>>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editOrder(order: Order)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cloneOrder(order: Order)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRateService()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()
}
