/*
 * Drives the order-cancellation dialog. It loads the order and asks the repository whether and how
 * cancellation may proceed, then moves the view through warning, reason-picking and confirmation
 * states before cancelling. onFirstViewAttach starts initialValidate, and after that
 * onConfirmClicked and onReasonSelected react to the user. They branch on cancelAllowed,
 * reloadReasons, batchCancel, selectedReason and validationItems, mutable state that the
 * asynchronous results update on the main thread. A second validation with the chosen reason code
 * may show another warning, and then the next confirm cancels outright. Failures are logged and
 * end in coordinator.onDismiss, while a completed cancellation is tracked and ends in
 * coordinator.onConfirm.
 */
package ru.mibetec.client.ui.cancel_order

import currency.CurrencyFormatProvider
import io.reactivex.Completable
import io.reactivex.Single
import app.logging.LogFacade
import org.joda.time.Duration
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.CancelConfirmEvent
import ru.mibetec.model.analytics.events.CancelPopupAcceptEvent
import ru.mibetec.model.analytics.events.CancelPopupReasonEvent
import ru.mibetec.model.analytics.events.OrderCancelled
import ru.mibetec.model.analytics.events.OrderDetailsActiveCancelPopupShown
import ru.mibetec.model.analytics.events.OrderDetailsCancelWarningAcceptTapped
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.OrderRepository.CancelOrderResult.Success.Warning as CancelOrderValidationItem
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.Order
import schedulers.SchedulerProvider

class OrderCancelPresenter(
    private val coordinator: OrderCancelCallbacks,
    private val orderId: Order.OrderId,
    private val strings: StringProvider,
    private val orderProvider: OrderRepository,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMoxyPresenter<OrderCancelView>() {
    /**
     * Set from fetchOrder in initialValidate before validation runs. Until then it is null, and
     * the analytics helpers send a null form type and a null source.
     */
    var order: Order? = null
    /**
     * Reason picked through onReasonSelected. While it is null, a permitted confirm cancels with
     * no reason code.
     */
    private var selectedReason: CancelReason? = null
    /**
     * Checked first in onConfirmClicked. It is set once the view offers an actionable OK, and
     * cleared again when a fresh reason list is shown.
     */
    private var cancelAllowed = false
    /**
     * Set when the initial validation returned warning text. The next confirm then either cancels
     * an order with a batch code directly or replaces the warning with the reason list.
     */
    private var reloadReasons = false
    /**
     * Set when validation with a chosen reason returned warning text. The next confirm then
     * cancels with that reason instead of validating again.
     */
    private var batchCancel = false

    private val reasons = mutableListOf<CancelReason>()
    /**
     * Warnings from the latest validation that carried any. A response without warnings leaves the
     * previous list in place.
     */
    private val validationItems = mutableListOf<CancelOrderValidationItem>()

    /**
     * Returns null when order or its form type is null. Otherwise it returns the mapped form-type
     * enum name, lower-cased for analytics.
     */
    private fun formTypeName(): String? {
        return order?.formType?.let {
            OrderFormEvents.FormType.fromOrderFormType(it).name.toLowerCaseUs()
        }
    }

    private fun trackCancel(reasonCode: String?) {
        Analytics.track(
            OrderCancelled(
                formTypeName(),
                order?.orderSourceApplicationType,
                reasonCode,
            )
        )
    }

    private fun trackReasonAccepted(reasonCode: String) {
        Analytics.track(
            CancelPopupAcceptEvent(
                formType = formTypeName(),
                orderSource = order?.orderSourceApplicationType,
                reasonCode = reasonCode,
            )
        )
    }

    private fun trackReasonSelected(reasonCode: String) {
        Analytics.track(
            CancelPopupReasonEvent(
                formType = formTypeName(),
                orderSource = order?.orderSourceApplicationType,
                reasonCode = reasonCode,
            )
        )
    }

    private fun trackCancelSheetShown() {
        Analytics.track(
            OrderDetailsActiveCancelPopupShown(
                formTypeName(),
                order?.orderSourceApplicationType,
            )
        )
    }

    /**
     * The reported reason code depends on the item count: no items gives null, two or more give
     * "multiple", and exactly one gives that item's code. The fee flag is true if any item has a
     * penalty amount.
     */
    private fun trackBatchCancel() {
        val hasCancellationFee = validationItems.any { it.penaltyAmount != null }

        val reasonCode = when {
            validationItems.isEmpty() -> null
            validationItems.size > 1 -> "multiple"
            else -> validationItems.last().code
        }

        Analytics.track(
            OrderDetailsCancelWarningAcceptTapped(
                formTypeName(),
                order?.orderSourceApplicationType,
                hasCancellationFee,
                reasonCode,
            )
        )
    }

    /**
     * Uses the same reason-code rule as trackBatchCancel, but sends the fee flag as the string
     * "True" or "False".
     */
    private fun trackCancelConfirm() {
        val hasCancellationFee = validationItems.any { it.penaltyAmount != null }

        val reasonCode =
            when {
                validationItems.isEmpty() -> null
                validationItems.size > 1 -> "multiple"
                else -> validationItems.last().code
            }

        Analytics.track(
            CancelConfirmEvent(
                formTypeName = formTypeName(),
                sourceOrderApp = order?.orderSourceApplicationType,
                hasCancellationFee = if (hasCancellationFee) "True" else "False",
                reason = reasonCode,
            )
        )
    }

    private fun cancelOrder(reasonCode: String? = null) {
        // A null reasonCode reaches the repository as an empty string, while the analytics call
        // below still receives null.
        orderProvider.cancelOrder(orderId, reasonCode.orEmpty())
            .ignoreElement()
            .observeOn(SchedulerProvider.mainThread())
            .compose(
                DelayedProgressCompletableTransformer(
                    { viewState.showLoading() },
                    { viewState.hideLoading() },
                    Duration(0L),
                )
            )
            .subscribe({
                // Analytics and onConfirm run only after the repository call completes without
                // error.
                trackCancel(reasonCode)
                coordinator.onConfirm()
            }) {
                LogFacade.error(it) { "Failed to cancel order" }
                coordinator.onDismiss()
            }.addUntilDestroy()
    }

    /**
     * Re-validates using the chosen reason code. It ends either by showing a further warning for
     * the user to accept or by cancelling straight away.
     */
    private fun validateOrderCancel(orderId: Order.OrderId, reasonCode: String) {
        orderProvider.validateCancelOrder(orderId, reasonCode)
            .observeOn(SchedulerProvider.mainThread())
            .flatMapCompletable { result ->
                if (result is OrderRepository.CancelOrderResult.Failure) {
                    // A Failure result is handled here and completes normally, so the error
                    // handler below does not dismiss a second time.
                    viewState.hideReasons()
                    LogFacade.error(result.throwable) { "Failed to validate cancel order" }
                    coordinator.onDismiss()
                    return@flatMapCompletable Completable.complete()
                }

                val success = result as OrderRepository.CancelOrderResult.Success

                // used for making decision after success response
                val confirmed = success.confirmed
                // A null confirmed flag is treated as no decision and closes the dialog.
                if (confirmed == null) {
                    viewState.hideReasons()
                    coordinator.onDismiss()
                    return@flatMapCompletable Completable.complete()
                }

                // items to cancel with reason code
                success.warnings?.let {
                    // The list is replaced only when the response carries warnings.
                    validationItems.clear()
                    validationItems.addAll(it)
                }

                // warning text from the response
                success.warningsText?.let {
                    viewState.setText(it)
                    viewState.hideReasons()
                } ?: run { viewState.clearText() }

                // Cancellation is refused, so the message title is shown and the OK action is
                // hidden.
                if (!confirmed) {
                    viewState.hideReasons()
                    viewState.setTitle(strings.getString(CancelOrderStringResources.cancelOrderMessage))
                    viewState.hideOkVisibility()
                    return@flatMapCompletable Completable.complete()
                }

                // show the cancellation fee on the button when there is one
                success.totalPenalty?.let { totalPenalty ->
                    if (!totalPenalty.isZero() && !totalPenalty.isNegative()) {
                        // A penalty above zero is formatted into cancelButtonText as the fee, and
                        // a zero or negative penalty uses the plain OK text. A null penalty leaves
                        // the button text as it was.
                        viewState.setOkVisibility(
                            strings.formatNamed(
                                CancelOrderStringResources.cancelButtonText,
                                mapOf("fee" to currencyFormatProvider.getCurrencyFormatUtils().formatMoney(totalPenalty))
                            ),
                        )
                    } else {
                        viewState.setOkVisibility(
                            strings.getString(CancelOrderStringResources.okButtonText),
                        )
                    }
                }

                // warning shown: cancel when accepted by user
                if (success.warningsText != null) {
                    viewState.setTitle(strings.getString(CancelOrderStringResources.reasonsTitle))
                    // The next confirm takes the batchCancel branch with the still-selected
                    // reason, because reloadReasons is false whenever this method runs.
                    batchCancel = true
                    trackCancelConfirm()
                    return@flatMapCompletable Completable.complete()
                }

                // no warnings: cancel the order with the selected reason
                return@flatMapCompletable orderProvider.cancelOrder(orderId, reasonCode)
                    .ignoreElement()
                    .observeOn(SchedulerProvider.mainThread())
                    .doOnComplete {
                        // Runs on the main thread because of the observeOn above, so onConfirm
                        // fires only after the cancel completes.
                        trackCancel(reasonCode)
                        coordinator.onConfirm()
                    }
            }
            .compose(
                DelayedProgressCompletableTransformer(
                    { viewState.showLoading() },
                    { viewState.hideLoading() },
                    Duration(0L),
                )
            )
            .subscribe(
                { /*do nothing*/ },
                {
                    // Catches errors from the validation call and from the inner cancel call
                    // alike.
                    LogFacade.error(it) { "Failed to validate cancel order" }
                    coordinator.onDismiss()
                }
            ).addUntilDestroy()
    }

    /**
     * Puts the dialog into its loading state with the OK button hidden before the first validation
     * starts.
     */
    override fun onFirstViewAttach() {
        viewState.showLoading()
        viewState.setCancelText(strings.getString(CancelOrderStringResources.cancelOrderTitle))
        viewState.hideOkButton()
        viewState.clearText()
        initialValidate()
    }

    /**
     * Runs the first validation, without a reason, after fetching the order. Each early branch
     * returns an empty list so the subscriber leaves the view as that branch set it, and only the
     * last branch loads reasons.
     */
    private fun initialValidate() {
        orderProvider.fetchOrder(orderId)
            .flatMap {
                // Stored before validation so that analytics fired in later steps can read the
                // order.
                order = it
                orderProvider.validateCancelOrder(orderId)
            }
            .observeOn(SchedulerProvider.mainThread())
            .flatMap { result ->
                if (result is OrderRepository.CancelOrderResult.Failure) {
                    // A failure dismisses the dialog and passes an empty list onward.
                    LogFacade.error(result.throwable) { "Failed to validate cancel order" }
                    coordinator.onDismiss()
                    return@flatMap Single.just(emptyList<CancelReason>())
                }

                val success = result as OrderRepository.CancelOrderResult.Success

                val confirmed = success.confirmed
                if (confirmed == null) {
                    coordinator.onDismiss()
                    return@flatMap Single.just(emptyList<CancelReason>())
                }

                success.warnings?.let {
                    validationItems.clear()
                    validationItems.addAll(it)
                }

                success.warningsText?.let {
                    viewState.setText(it)
                } ?: run {
                    viewState.clearText()
                }

                if (!confirmed) {
                    viewState.hideLoading()
                    viewState.setTitle(strings.getString(CancelOrderStringResources.cancelOrderMessage))
                    viewState.hideOkVisibility()
                    return@flatMap Single.just(emptyList<CancelReason>())
                }

                // When warning text is shown, OK becomes active, and reloadReasons routes the next
                // confirm through the batch-code check.
                if (success.warningsText != null) {
                    viewState.setTitle(strings.getString(CancelOrderStringResources.reasonsTitle))
                    viewState.hideLoading()
                    // In this branch any non-null penalty, including zero, is formatted into the
                    // fee text. Only a null penalty falls back to the OK text.
                    success.totalPenalty?.let { totalPenalty ->
                        viewState.setOkVisibility(
                            strings.formatNamed(
                                CancelOrderStringResources.cancelButtonText,
                                mapOf("fee" to currencyFormatProvider.getCurrencyFormatUtils().formatMoney(totalPenalty))
                            ),
                        )
                    } ?: run {
                        viewState.setOkVisibility(strings.getString(CancelOrderStringResources.okButtonText))
                    }
                    viewState.showOkButton()
                    cancelAllowed = true
                    reloadReasons = true
                    trackCancelConfirm()
                    return@flatMap Single.just(emptyList<CancelReason>())
                }

                val currentOrder = order
                // An order with no courier skips reason selection. OK is enabled at once, and a
                // confirm then cancels with no reason code.
                if (currentOrder != null && currentOrder.courier == null) {
                    viewState.hideLoading()
                    viewState.setTitle(strings.getString(CancelOrderStringResources.reasonsTitle))
                    viewState.setOkVisibility(strings.getString(CancelOrderStringResources.okButtonText))
                    cancelAllowed = true
                    viewState.showOkButton()
                    return@flatMap Single.just(emptyList<CancelReason>())
                }

                // Otherwise the reason list is fetched and handed to the subscriber.
                return@flatMap orderProvider.getOrderCancelReasons(orderId.value)
            }
            .observeOn(SchedulerProvider.mainThread())
            .compose(
                DelayedProgressSingleTransformer(
                    { viewState.showLoading() },
                    { viewState.hideLoading() },
                    Duration(0L),
                ),
            )
            ?.subscribe({ list ->
                if (list.isNotEmpty()) {
                    // An empty list from the reasons call is ignored here, unlike in
                    // loadReasonList, which dismisses. cancelAllowed stays as the earlier branches
                    // left it.
                    reasons.clear()
                    reasons.addAll(list)
                    viewState.setTitle(strings.getString(CancelOrderStringResources.loadingText))
                    viewState.setOkVisibility(strings.getString(CancelOrderStringResources.okButtonText))
                    viewState.showReasons(list.map { it.title })
                    trackCancelSheetShown()
                }
            }) {
                LogFacade.error(it) { "Failed to make initial validation" }
                coordinator.onDismiss()
            }
            ?.addUntilDestroy()
    }

    /**
     * Handles a confirm tap according to state, in this order: the gate, a pending warning reload,
     * a selected reason, then a plain cancel.
     */
    fun onConfirmClicked() {
        if (!cancelAllowed) return

        if (reloadReasons) {
            // Cleared first so that the following confirm falls through to the reason-based
            // branches.
            reloadReasons = false
            // If any warning carries a batch or suspended code, the order is cancelled without
            // asking for a reason.
            if (validationItems.any { batchReasonCodes.contains(it.code) }) {
                cancelOrder()
                return
            }
            viewState.clearText()
            loadReasonList()
            return
        }

        selectedReason?.let {
            // This is the second confirm after validateOrderCancel showed a warning, so it cancels
            // with this reason rather than validating again.
            if (batchCancel) {
                // Reset before cancelling, so a repeated tap validates instead of entering this
                // branch again.
                batchCancel = false
                trackBatchCancel()
                cancelOrder(it.code)
                return
            }
            trackReasonAccepted(it.code)
            // Otherwise the reason is sent for validation, which may cancel directly or show
            // another warning.
            validateOrderCancel(orderId, it.code)
        } ?: run {
            // Always true here because of the guard at the top. This branch is reached when no
            // reason was picked, for example on the no-courier path.
            if (cancelAllowed) {
                cancelOrder()
            }
        }
    }

    /**
     * index must fall within reasons, the list last shown, and an out-of-range index throws.
     * Choosing a reason is what re-enables OK after loadReasonList disabled it.
     */
    fun onReasonSelected(index: Int) {
        selectedReason = reasons[index]
        viewState.showOkButton()
        cancelAllowed = true
        // Non-null, because it was just assigned from reasons.
        trackReasonSelected(reasonCode = selectedReason!!.code)
    }

    /**
     * Fetches reasons after the user confirmed past a warning. An empty list closes the dialog.
     */
    private fun loadReasonList() {
        orderProvider.getOrderCancelReasons(orderId.value)
            .observeOn(SchedulerProvider.mainThread())
            .compose(
                DelayedProgressSingleTransformer(
                    { viewState.showLoading() },
                    { viewState.hideLoading() },
                    Duration(0L),
                ),
            )
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    reasons.clear()
                    reasons.addAll(list)
                    // OK stays hidden and inactive until onReasonSelected runs.
                    cancelAllowed = false
                    viewState.hideOkButton()
                    viewState.setTitle(strings.getString(CancelOrderStringResources.loadingText))
                    viewState.setOkVisibility(strings.getString(CancelOrderStringResources.okButtonText))
                    viewState.showReasons(list.map { it.title })
                    trackCancelSheetShown()
                } else {
                    // There is nothing to choose from, so the dialog closes.
                    coordinator.onDismiss()
                }
            }) {
                LogFacade.error(it) { "Failed to get cancel reasons" }
                coordinator.onDismiss()
            }.addUntilDestroy()
    }

    /**
     * Forwards to the coordinator's onReasonSelected callback.
     */
    fun closeScreen() {
        coordinator.onReasonSelected()
    }

    companion object {
        /**
         * Warning codes that let the first confirm after a warning cancel without asking for a
         * reason.
         */
        private val batchReasonCodes = listOf("batch_order_cancellation", "suspended_order_cancellation")
    }
}
