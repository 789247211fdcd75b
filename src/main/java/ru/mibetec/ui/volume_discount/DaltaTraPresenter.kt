/*
 * Drives the volume discount card from DaltaTraProvider data. While a view is attached, it
 * observes the provider's state on the main thread and caches the latest state in info. When there
 * is no state it hides the card; otherwise it maps the levels into the completed and pending
 * blocks. Data is reloaded on first attach, on each attach when needed, and when one of three
 * order-related pushes arrives, through a callback registered in attachView and removed in
 * detachView. showDiscountDetails depends on info, so it does nothing before the first state
 * arrives.
 */
package ru.mibetec.ui.volume_discount

import app.logging.LogFacade
import app.daltatra.model.DaltaTraState
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.PluralUtils
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.volume_discount.DaltaTraProvider
import schedulers.SchedulerProvider
import templates.ApiTemplateFormatter
import java.math.BigDecimal

class DaltaTraPresenter(
    private val daltaTraProvider: DaltaTraProvider,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val strings: StringProvider
) : BaseMoxyPresenter<DaltaTraView>() {
    /**
     * Holds the last state from observeDaltaTra, or null when there is none; showDiscountDetails
     * reads it.
     */
    private var info: DaltaTraState? = null

    private val pushHandler = object : GlobalPushHandlerContract.Callback {
        override fun handle(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
            // Reload volume discount info on order-related pushes
            when (pushNotification.type) {
                "clientOrderCompletedPush", "clientCourierCheckinPush", "clientCourierCollectionAmountSetPush" ->
                    daltaTraProvider.updateDaltaTra()
                        .subscribe({ _ -> }, { e ->
                            LogFacade.error(e) { "Failed to update volume discount info" }
                        })
                        .addUntilDetach()
            }

            // The callback only starts a reload and never asks the global handler to act on the
            // push.
            return GlobalPushHandlerContract.Action.NO_ACTION
        }
    }

    override fun attachView(view: DaltaTraView) {
        super.attachView(view)
        daltaTraProvider.observeDaltaTra()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ optional ->
                val state = optional.value?.daltaTra
                // This is assigned before the null check, so a missing state also clears info and
                // stops the tooltip from opening.
                info = state
                if (state == null) {
                    viewState.hideRoot()
                } else {
                    viewState.showRoot()
                    showDiscountInfo(state)
                }
            }).addUntilDetach()

        // Runs on every attach, unlike the unconditional updateDaltaTra in onFirstViewAttach.
        daltaTraProvider.updateDaltaTraIfNeeded()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                LogFacade.debug { "Volume discount info updated" }
            }) { e ->
                LogFacade.error(e) { "Failed to update volume discount info" }
            }.addUntilDetach()

        globalPushHandler.addCallback(pushHandler)
    }

    override fun detachView(view: DaltaTraView) {
        super.detachView(view)
        // Removing the callback here pairs with addCallback in attachView, so pushes stop
        // triggering reloads while no view is attached.
        globalPushHandler.removeCallback(pushHandler)
    }

    fun showDiscountDetails() {
        val currentInfo = info ?: return
        viewState.showInfoTooltip(
            title = strings.getString(Courier.tooltipTitle),
            text = apiTemplateFormatter.format(currentInfo.commonDescription)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        daltaTraProvider.updateDaltaTra()
            .subscribe({ _ -> }, { e ->
                LogFacade.error(e) { "Failed to update volume discount info" }
            })
            .addUntilDestroy()
    }

    private fun showDiscountInfo(state: DaltaTraState) {
        val levels = state.steps
        // completed is the last level marked completed and next is the first one that is not; with
        // levels [done, done, open, open], they are the second and third.
        val completed = levels.findLast { l -> l.isCompleted }
        val next = levels.find { l -> !l.isCompleted }

        // This value is only shown when completed is not null. toPlainString keeps it in plain
        // digits, so 5 is shown as -5%.
        val completedBonus = completed?.totalDiscount ?: BigDecimal.ZERO

        viewState.setTitle(apiTemplateFormatter.format(state.stepsDescription))

        if (completed == null) {
            viewState.hideCompletedDiscount()
        } else {
            viewState.showCompletedDiscount(
                strings.getString(Courier.completedDiscountHint),
                "-${completedBonus.toPlainString()}%"
            )
        }

        if (next == null) {
            viewState.hidePendingDiscount()
        } else {
            // If 10 deliveries are needed and 3 are done, remaining is 7, and that count also
            // selects the plural form of the deliveries word.
            val remaining = next.totalDeliveries - next.completedDeliveries
            val nextBonus = next.totalDiscount
            // Sets the lower bound for the bias: 0 of 10 deliveries gives 0.0, which is raised to
            // 0.05, or to 0.07 when a level is already completed; 3 of 10 gives 0.3 unchanged.
            val minProgress = if (completed != null) 0.07f else 0.05f
            viewState.showPendingDiscount(
                strings.formatNamed(
                    Courier.pendingDiscountHint,
                    mapOf(
                        "deliveries_remaining_count" to remaining.toString(),
                        "deliveries_remaining_title" to strings.getString(
                            PluralUtils.select(
                                remaining,
                                Courier.deliveriesOne,
                                Courier.deliveriesFew,
                                Courier.deliveriesMany
                            )
                        )
                    )
                ),
                "-${nextBonus.toPlainString()}%",
                ((next.completedDeliveries - 0).toFloat() / (next.totalDeliveries - 0))
                    .coerceAtLeast(minProgress)
            )
        }
    }
}
