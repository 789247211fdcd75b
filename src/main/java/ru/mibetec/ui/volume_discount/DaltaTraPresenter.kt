package ru.mibetec.ui.volume_discount

import app.logging.LogFacade
import discounts.VolumeDiscountState
import localization.StringProvider
import mathutils.MathUtils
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
    private var info: VolumeDiscountState? = null

    /**
     * Returns NO_ACTION for every push, so handling them here only triggers a reload and never
     * takes the push over.
     */
    private val pushHandler = object : GlobalPushHandlerContract.Callback2 {
        override fun handle(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
            // Reload volume discount info on order-related pushes
            when (pushNotification.type) {
                "clientOrderCompletedPush", "clientCourierCheckinPush", "clientCourierCollectionAmountSetPush" ->
                    daltaTraProvider.reload()
            }

            return GlobalPushHandlerContract.Action.NO_ACTION
        }
    }

    override fun attachView(view: DaltaTraView) {
        super.attachView(view)
        daltaTraProvider.observe()
            .O(SchedulerProvider.mainThread())
            .subscribe({ optional ->
                val state = optional.value
                // The latest state is cached so that a tap on the details control can build the
                // tooltip without querying again.
                info = state
                if (state == null) {
                    viewState.hideRoot()
                } else {
                    viewState.showRoot()
                    showDiscountInfo(state)
                }
            }).addUntilDetach()

        // Subscriptions are tied to the attached view and end on detach, while the reload in
        // onFirstViewAttach lasts until the presenter is destroyed.
        daltaTraProvider.update()
            .D(SchedulerProvider.mainThread())
            .subscribe({
                LogFacade.debug { "Volume discount info updated" }
            }) { e ->
                LogFacade.error(e) { "Failed to update volume discount info" }
            }.addUntilDetach()

        // The push callback is registered only while a view is attached and is removed in
        // detachView.
        globalPushHandler.addCallback(pushHandler)
    }

    override fun detachView(view: DaltaTraView) {
        super.detachView(view)
        globalPushHandler.removeCallback(pushHandler)
    }

    fun showDiscountDetails() {
        // Taps that arrive before any state has loaded are ignored.
        val currentInfo = info ?: return
        viewState.showInfoTooltip(
            title = strings.getString(Courier.tooltipTitle),
            text = apiTemplateFormatter.format(currentInfo.description)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        daltaTraProvider.reload()
            .subscribe({ _ -> }, { e ->
                LogFacade.error(e) { "Failed to update volume discount info" }
            })
            .addUntilDestroy()
    }

    private fun showDiscountInfo(state: VolumeDiscountState) {
        val levels = state.levels
        // The last completed level counts as the discount already earned, and the first level not
        // yet completed is the next target.
        val completed = levels.findLast { l -> l.isCompleted }
        val next = levels.find { l -> !l.isCompleted }

        val completedBonus = completed?.discount ?: BigDecimal.ZERO

        viewState.setTitle(apiTemplateFormatter.format(state.title))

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
            // For example, with 20 deliveries required and 13 done, the hint says 7 remain.
            val remaining = next.requiredDeliveriesCount - next.completedDeliveriesCount
            val nextBonus = next.discount
            // This keeps a small visible part of the bar filled even at zero progress, slightly
            // more when a discount is already earned.
            val minProgress = if (completed != null) 0.07f else 0.05f
            viewState.showPendingDiscount(
                strings.getFormattedString(
                    Courier.pendingDiscountHint,
                    mapOf(
                        "deliveries_remaining_count" to remaining.toString(),
                        "deliveries_remaining_title" to PluralUtils.select(
                            remaining,
                            Courier.deliveriesOne,
                            Courier.deliveriesFew,
                            Courier.deliveriesMany
                        )
                    )
                ),
                "-${nextBonus.toPlainString()}%",
                MathUtils.atLeast(
                    (next.completedDeliveriesCount - 0).toFloat() / (next.requiredDeliveriesCount - 0),
                    minProgress
                )
            )
        }
    }
}
