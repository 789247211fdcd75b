/*
 * Drives the courier-instructions sheet for one delivery point of an order form. It covers the
 * point's money operation (buyout, money taking or cash on delivery), the amount, the back-payment
 * card number and a note for the courier. User choices are written straight into the shared
 * ZenreRixForm through its change methods. The presenter re-renders the whole view in updateView
 * whenever a form state or calculation result arrives. Limits, offered operations and the balance
 * check are computed once at construction. onFirstViewAttach wires the subscriptions and the
 * global error callback, onDestroy removes that callback, and submit, handleBack and onClose
 * decide whether the listener hears onSubmitted or onCancel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import currency.CurrencyFormatProvider
import app.resources.StringResIds
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import localization.StringProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.isApproximatelyEqual
import ru.mibetec.base.utils.isZero
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.ComposeAddressData
import ru.mibetec.model.compose_order.local.ComposeAddressParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.PaymentDetails
import schedulers.SchedulerProvider

class CourierInstructionsPresenter(
    private val form: ZenreRixForm,
    private val addressIndex: Int,
    private val strings: StringProvider,
    private val listener: CourierInstructionsListener,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMvpPresenter<CourierInstructionsView>() {

    /**
     * Read anew on every access, so it always follows the latest form state. addressIndex must be
     * a valid position in the addresses list, or the access throws.
     */
    private val currentAddress get() = form.currentState.addresses[addressIndex]

    /**
     * Emits each time an entered buyout is clamped to its cap. onFirstViewAttach debounces it into
     * a single analytics call.
     */
    private val buyoutLimitExceeded = PublishSubject.create<Unit>()

    /**
     * Emits each time a money-taking or COD amount is clamped to takeMoneyLimit. Debounced the
     * same way as buyoutLimitExceeded.
     */
    private val takeMoneyLimitExceeded = PublishSubject.create<Unit>()

    /**
     * Built once at construction. Money taking and COD are offered only for points after the first
     * (index above zero). COD also needs cash on delivery enabled in the client config and a
     * logged-in user allowed to issue cash vouchers. Buyout is offered at any point when enabled
     * and the form type is not SAME_DAY. This list only shows or hides options; it does not block
     * selection.
     */
    private val availableOperations = ArrayList<MoneyOperation>().apply {
        if (addressIndex > 0) {
            if (form.settings.isTakingEnabled) {
                add(MoneyOperation.TAKE_MONEY)
            }

            if (appConfigProvider.getClientLocal().isCashOnDeliveryEnabled) {
                val user = authProvider.peekUser()
                if (user?.isCashVoucherIssueAllowed == true) {
                    add(MoneyOperation.COD)
                }
            }
        }

        if (form.settings.isBuyoutEnabled && form.currentState.formType != OrderFormType.SAME_DAY) add(MoneyOperation.BUYOUT)
    }

    /**
     * True when another point already takes money. showPendingWarning then shows the card-number
     * change message once and clears this flag.
     */
    private var balanceWarningPending = form.currentState.addresses.any {
        it.index != addressIndex && it.moneyOperation == MoneyOperation.TAKE_MONEY
    }

    /**
     * Set only by submit and cleared by handleBack. onClose reads it to choose between onSubmitted
     * and onCancel.
     */
    private var submitted = false

    /**
     * One cap shared by money taking and COD. A null cap lets changeBuyoutAmount accept any
     * amount.
     */
    private val takeMoneyLimit = form.settings.maxPointTakingAmount

    private val maxBuyoutMoney = form.currentCalculation?.order?.maxBuyoutAmount

    /**
     * A snapshot taken at construction. Later calculations or buyout changes on other points do
     * not update it.
     */
    private val maxBuyout = remainingBuyoutAmount(addressIndex)

    private val totalBuyoutMoney = form.currentCalculation?.order?.availableBuyoutAmount

    // Without a logged-in user the balance is treated as insufficient
    private val hasSufficientBalance = appConfigProvider.getServerLocal().minBalanceAmountForCreatingBuyout?.let { minBalance ->
        if (minBalance.isNegative()) minBalance else null
    }?.let {
        // Only a negative configured minimum reaches this check. A null, zero or positive minimum
        // leaves the value true.
        val user = authProvider.peekUser() ?: return@let false
        val balance = user.balance ?: Money(BigDecimal.ZERO)
        // Example: a minimum of -500 with a balance of -300 passes, since -500 < -300. A missing
        // balance counts as zero, so -500 < 0 also passes.
        it < balance
    } ?: true

    /**
     * Registered with the global handler in onFirstViewAttach. For any error carrying
     * INSUFFICIENT_BALANCE_FOR_BUYOUT, it posts to the main scheduler and shows the configured
     * minimum balance. If the config has no minimum, it records an error to CrashReporter instead.
     * It returns NO_ACTION for every error, handled or not.
     */
    private val globalErrorCallback: (ApiException) -> GlobalApiErrorHandlerContract.Action = { exception ->
        if (exception.apiErrors.any { it.type == ApiErrorType.INSUFFICIENT_BALANCE_FOR_BUYOUT }) {
            SchedulerProvider.mainThread().scheduleDirect {
                appConfigProvider.getServerLocal().minBalanceAmountForCreatingBuyout?.let {
                    viewState.showErrorMessage(
                        strings.formatNamed(StringResIds.insufficientBalanceForBuyout, mapOf("min_balance" to currencyFormatProvider.currencyFormatUtils.formatMoney(it))),
                        true,
                    )
                } ?: CrashReporter.recordError(RuntimeException("No min balance in config but was INSUFFICIENT_BALANCE_FOR_BUYOUT"))
            }
        }
        GlobalApiErrorHandlerContract.Action.NO_ACTION
    }

    /**
     * Only buyout and money taking map to an address parameter. COD and no operation give null, so
     * submit is never blocked for them. MAX_VALUE and INVALID_BACK_PAYMENT_METHOD codes get local
     * texts; other codes get the generic error message.
     */
    private val amountError get() = (when (currentAddress.moneyOperation) {
        MoneyOperation.BUYOUT -> AddressParameter.BUYOUT
        MoneyOperation.TAKE_MONEY -> AddressParameter.TAKING
        else -> null
    })?.let { parameter ->
        currentAddress.buildAddressErrorString(form.currentCalculation, parameter, strings) {
            when (it) {
                ParameterError.MAX_VALUE -> StringResIds.amountMaxValueError
                ParameterError.INVALID_BACK_PAYMENT_METHOD -> StringResIds.invalidBackPaymentMethodError
                else -> null
            }
        }
    }

    /**
     * An order-level error, not tied to this point. At most three codes are joined, with
     * joinToString's default truncation marker after them.
     */
    private val backpaymentDetailsError get() = form.currentCalculation?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)?.codes?.joinToString(limit = 3, transform = strings::getErrorMessage)

    private val noteError get() = currentAddress.buildAddressErrorString(form.currentCalculation, AddressParameter.NOTE, strings)

    /**
     * Takes the first of this address's calculation errors that matches predicate. Returns null
     * when there is no calculation or no matching error. Each code is first offered to
     * parameterOverride, and a returned string resource wins over the generic message for that
     * code. At most three codes appear.
     */
    private fun ComposeAddressData.buildErrorString(
        calculation: ZenreRixCalculation?,
        predicate: (ComposeAddressParameterError) -> Boolean,
        strings: StringProvider,
        parameterOverride: (ParameterError) -> Int?,
    ): String? {
        val error = calculation?.getErrorsForAddress(this)?.firstOrNull(predicate) ?: return null
        return error.codes?.joinToString(limit = 3) { rawCode ->
            parameterOverride(ParameterError.fromLabel(rawCode))?.let {
                strings.getString(it)
            } ?: strings.getErrorMessage(rawCode)
        }
    }

    /**
     * With the default parameterName, every code falls back to the generic error message.
     */
    private fun ComposeAddressData.buildAddressErrorString(
        calculation: ZenreRixCalculation?,
        parameter: AddressParameter,
        strings: StringProvider,
        parameterName: (ParameterError) -> Int? = {null},
    ) = buildErrorString(calculation, {
        it.parameter == parameter
    }, strings, parameterName)

    /**
     * Runs for every state and calculation emission, so each branch sets every toggle and input it
     * owns rather than relying on earlier calls. A null operation leaves the operation controls as
     * they were. The COD fee, comment and edit restrictions are applied in every case.
     */
    private fun updateView() {
        when (currentAddress.moneyOperation) {
            MoneyOperation.BUYOUT -> {
                viewState.hideCardNumberInput()
                viewState.showMoneyAmountInput()
                viewState.unselectTaking()
                viewState.unselectCod()
                viewState.selectBuyout()
                viewState.setAmountText(currentAddress.buyout?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) } ?: "")
                viewState.setAmountError(amountError)
                // Buyout is blocked for this client when the server config does not allow it.
                if (!form.settings.isBuyoutEnabled) {
                    viewState.showSpecialWarning(strings.getString(StringResIds.buyoutBlockedWarning))
                } else {
                    viewState.hideSpecialWarning()
                }
            }

            MoneyOperation.TAKE_MONEY -> {
                viewState.showCardNumberInput()
                // The card number is order-level back-payment data and is shown only for money
                // taking.
                viewState.setCardNumberText(form.currentState.backPaymentDetails ?: "")
                viewState.setCardNumberError(backpaymentDetailsError)
                viewState.showMoneyAmountInput()
                viewState.unselectBuyout()
                viewState.unselectCod()
                viewState.selectTaking()
                viewState.setAmountText(currentAddress.taking?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) } ?: "")
                viewState.setAmountError(amountError)
                viewState.hideSpecialWarning()
            }

            MoneyOperation.NO_OPERATION -> {
                viewState.hideCardNumberInput()
                viewState.hideMoneyAmountInput()
                viewState.unselectBuyout()
                viewState.unselectTaking()
                viewState.unselectCod()
                viewState.hideSpecialWarning()
            }

            MoneyOperation.COD -> {
                viewState.hideCardNumberInput()
                viewState.showMoneyAmountInput()
                viewState.unselectTaking()
                viewState.unselectBuyout()
                viewState.selectCod()
                // COD reuses the address's taking field; changeBuyoutAmount also stores COD
                // amounts through changeTaking.
                viewState.setAmountText(currentAddress.taking?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) } ?: "")
                viewState.setAmountError(amountError)
                viewState.hideSpecialWarning()
            }

            null -> Unit
        }

        // showCodFee returns Unit, which is non-null. So the chain is non-null exactly when the
        // fee was shown: the calculation has a COD_FEE_AMOUNT entry with money, and this point
        // uses COD.
        val hasShownCodFee = form.currentCalculation?.order?.paymentDetails?.find {
            it.slug == PaymentDetails.Slug.COD_FEE_AMOUNT
        }?.takeIf { currentAddress.moneyOperation == MoneyOperation.COD && it.money != null }?.let {
            val amount = currencyFormatProvider.currencyFormatUtils.formatMoney(it.money!!)
            viewState.showCodFee("${it.title} $amount")
        } != null

        if (!hasShownCodFee) viewState.hideCodFee()

        viewState.setCommentText(currentAddress.note ?: "")
        viewState.setCommentError(noteError)

        // When editing, controls for parameters the current form type does not allow are disabled.
        // These calls come after the show and select calls above. Both maps must hold an entry for
        // the form type, or the !! throws NullPointerException.
        when (form.origin) {
            ZenreRixOrigin.EDIT -> {
                val stateName = form.currentState.formType
                val orderParams = form.orderParameters[stateName]!!
                val addressParams = form.addressParameters[stateName]!!

                if (!orderParams.contains(OrderParameter.BACKPAYMENT_DETAILS)) viewState.disableCardNumberInput()
                if (!addressParams.contains(AddressParameter.NOTE)) viewState.disableInstructionsInput()
                if (!addressParams.contains(AddressParameter.BUYOUT)) viewState.disableBuyout()
                if (!addressParams.contains(AddressParameter.TAKING)) viewState.disableTaking()
                // The amount field is disabled only when neither taking nor buyout is editable.
                if (!addressParams.contains(AddressParameter.TAKING) && !addressParams.contains(AddressParameter.BUYOUT)) viewState.disableMoneyAmountInput()
            }

            else -> Unit
        }
    }

    /**
     * Applies an amount typed for the selected operation. Above the cap, it emits on the limit
     * subject, shows a message, stores the cap instead and rewrites the field with the cap.
     * Otherwise it stores the amount as typed. With no operation or a null operation, the input is
     * ignored.
     */
    fun changeBuyoutAmount(newAmount: BigDecimal) {
        when (currentAddress.moneyOperation) {
            MoneyOperation.BUYOUT -> {
                val decimalTotal = maxBuyout
                // Example: an available buyout of 1000, with 700 on another point, gives a cap of
                // 300. Entering 500 exceeds the cap. Since 1000 > 300, the message names both 300
                // and the 1000 total, and 300 is stored.
                if (decimalTotal != null && newAmount > decimalTotal) {
                    buyoutLimitExceeded.onNext(Unit)

                    // Message priority: the order-level total exceeding the cap comes first, then
                    // a zero cap, then the cap equal to the per-order maximum, then a lower cap,
                    // and finally a generic message. The first case is skipped when
                    // totalBuyoutMoney is null.
                    val message = if (totalBuyoutMoney != null && totalBuyoutMoney.amount > decimalTotal) {
                        strings.formatNamed(
                            StringResIds.maxBuyoutWithTotalOrderBuyout,
                            mapOf(
                                "max_buyout" to currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal),
                                "total_order_buyout" to currencyFormatProvider.currencyFormatUtils.formatMoney(totalBuyoutMoney),
                            ),
                        )
                    } else if (decimalTotal.isZero) {
                        strings.getString(StringResIds.buyoutUnavailable)
                    } else if (maxBuyoutMoney != null && decimalTotal.isApproximatelyEqual(maxBuyoutMoney.amount)) {
                        strings.formatNamed(
                            StringResIds.maxBuyoutReached,
                            mapOf("max_buyout" to currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal)),
                        )
                    } else if (maxBuyoutMoney != null && decimalTotal < maxBuyoutMoney.amount) {
                        strings.formatNamed(
                            StringResIds.availableMaxBuyout,
                            mapOf("available_max_buyout" to currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal)),
                        )
                    } else {
                        strings.getString(StringResIds.buyoutAmountTooLarge)
                    }

                    viewState.showErrorMessage(message, true)
                    // Stores the clamped value, so this path never leaves more than the cap in the
                    // form.
                    form.changeBuyout(addressIndex, decimalTotal)
                    viewState.setAmountText(currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal))
                } else {
                    form.changeBuyout(addressIndex, newAmount)
                }
            }

            MoneyOperation.TAKE_MONEY -> {
                // With no configured cap, every amount is accepted.
                val decimalTotal = takeMoneyLimit
                if (decimalTotal != null && newAmount > decimalTotal) {
                    takeMoneyLimitExceeded.onNext(Unit)
                    viewState.showErrorMessage(strings.formatNamed(
                        StringResIds.takeMoneyAmountTooLarge,
                        mapOf("amount" to currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal)),
                    ), true)
                    form.changeTaking(addressIndex, decimalTotal)
                    viewState.setAmountText(currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal))
                } else {
                    form.changeTaking(addressIndex, newAmount)
                }
            }

            MoneyOperation.COD -> {
                // COD uses the same cap, message and analytics subject as money taking, and stores
                // into the taking field.
                val decimalTotal = takeMoneyLimit
                if (decimalTotal != null && newAmount > decimalTotal) {
                    takeMoneyLimitExceeded.onNext(Unit)
                    viewState.showErrorMessage(strings.formatNamed(
                        StringResIds.takeMoneyAmountTooLarge,
                        mapOf("amount" to currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal)),
                    ), true)
                    form.changeTaking(addressIndex, decimalTotal)
                    viewState.setAmountText(currencyFormatProvider.currencyFormatUtils.formatAmount(decimalTotal))
                } else {
                    form.changeTaking(addressIndex, newAmount)
                }
            }

            else -> {}
        }
    }

    /**
     * Returns true to consume the back press. Clearing submitted makes the following onClose
     * report onCancel, even after an earlier submit.
     */
    fun handleBack(): Boolean {
        submitted = false
        viewState.collapse()
        return true
    }

    /**
     * Reports the toggle to form.analytics for this point; the enabled and disabled states call
     * different analytics methods.
     */
    fun setBuyoutEnabled(isEnabled: Boolean) = if (isEnabled) {
        form.analytics.setDeadline(addressIndex)
    } else {
        form.analytics.setVehicleId(addressIndex)
    }

    /**
     * The view is not touched here; it changes through the form.state subscription that calls
     * updateView.
     */
    fun selectBuyout() {
        form.changeMoneyOperation(addressIndex, MoneyOperation.BUYOUT)
    }

    /**
     * Acts only if buyout is the current operation. The buyout option may be visible only because
     * it was selected (see onFirstViewAttach). Once cleared, it is hidden if it is not in
     * availableOperations.
     */
    fun deselectBuyout() {
        if (currentAddress.moneyOperation != MoneyOperation.BUYOUT) return
        form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
        if (!availableOperations.contains(MoneyOperation.BUYOUT)) {
            viewState.hideBuyout()
        }
    }

    /**
     * Shows nothing when the server config holds no minimum balance.
     */
    fun showMinBalanceWarning() {
        appConfigProvider.getServerLocal().minBalanceAmountForCreatingBuyout?.let {
            viewState.showErrorMessage(strings.formatNamed(StringResIds.insufficientBalanceForBuyout, mapOf("min_balance" to currencyFormatProvider.currencyFormatUtils.formatMoney(it))), true)
        }
    }

    fun onInfoClicked() = viewState.hideCardNumberChangeMessage()

    fun setBackpaymentDetails(text: String) = form.changeBackPaymentDetails(text)

    /**
     * Shows the message at most once per presenter, and only if another point was already taking
     * money at construction.
     */
    fun showPendingWarning() {
        if (balanceWarningPending) {
            balanceWarningPending = false
            viewState.showCardNumberChangeMessage(
                strings.getString(StringResIds.cardNumberChangeTitle),
                strings.getString(StringResIds.cardNumberChangeMessage),
            )
        }
    }

    /**
     * Same pattern as setBuyoutEnabled: each state calls its own analytics method with this
     * point's index.
     */
    fun setCodEnabled(isEnabled: Boolean) = if (isEnabled) {
        form.analytics.setCurrency(addressIndex)
    } else {
        form.analytics.setOrderId(addressIndex)
    }

    fun selectCod() {
        form.changeMoneyOperation(addressIndex, MoneyOperation.COD)
    }

    /**
     * Mirrors deselectBuyout for COD, hiding the option once cleared if it is not offered.
     */
    fun deselectCod() {
        if (currentAddress.moneyOperation != MoneyOperation.COD) return
        form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
        if (!availableOperations.contains(MoneyOperation.COD)) {
            viewState.hideCod()
        }
    }

    /**
     * A pending amount error keeps the sheet open and reports nothing. Otherwise, analytics
     * receives which options were set. submitted is raised before collapsing, so the later onClose
     * reports onSubmitted.
     */
    fun submit() {
        val amountError = amountError
        if (amountError != null) return
        form.analytics.showOptions(
            addressIndex,
            hasBuyout = currentAddress.moneyOperation == MoneyOperation.BUYOUT,
            hasTaking = currentAddress.moneyOperation == MoneyOperation.TAKE_MONEY,
            hasCommentary = !currentAddress.note.isNullOrBlank(),
        )
        submitted = true
        viewState.collapse()
    }

    fun showInfoMessage() = viewState.showErrorMessage(strings.getString(StringResIds.infoMessage), true)

    fun setNote(text: String) = form.changeAddressNote(addressIndex, text)

    fun dismiss() = viewState.collapse()

    /**
     * A freshly built adapter can remove the registered one, because ErrorCallbackAdapter compares
     * by the wrapped function. globalErrorCallback is the same instance both times.
     */
    override fun onDestroy() {
        super.onDestroy()
        globalErrorHandler.removeCallback(ErrorCallbackAdapter(globalErrorCallback))
    }

    /**
     * Sets static texts and option visibility, then subscribes to form updates and renders once.
     * The subscriptions are tied to the presenter's lifetime through addDisposable.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(StringResIds.courierInstructionsTitle))

        // The button reads as "without instructions" only when there is neither a money operation
        // nor a non-blank note at first attach. It is not updated later.
        if (currentAddress.moneyOperation == MoneyOperation.NO_OPERATION && currentAddress.note.isNullOrBlank()) {
            viewState.setButtonText(strings.getString(StringResIds.buttonWithoutInstructions))
        } else {
            viewState.setButtonText(strings.getString(StringResIds.buttonWithInstructions))
        }

        viewState.setBuyoutText(strings.getString(StringResIds.buyoutLabel))
        viewState.setTakingText(strings.getString(StringResIds.takingLabel))
        viewState.setCodText(strings.getString(StringResIds.codLabel))
        viewState.setAmountHint(strings.getString(StringResIds.amountHint))
        viewState.setCardNumberHint(strings.getString(StringResIds.cardNumberHint))
        viewState.setInstructionsHint(strings.getString(StringResIds.instructionsHint))
        viewState.setInstructionsPlaceholder(strings.getString(StringResIds.instructionsPlaceholder))

        // Both inputs start hidden; updateView shows the ones the selected operation needs.
        viewState.hideMoneyAmountInput()
        viewState.hideCardNumberInput()

        // Buyout stays visible while it is selected, even if it is not offered, so the existing
        // value can be seen and cleared.
        if (!availableOperations.contains(MoneyOperation.BUYOUT) && currentAddress.moneyOperation != MoneyOperation.BUYOUT) {
            viewState.hideBuyout()
        } else {
            viewState.showBuyout()
        }

        if (availableOperations.contains(MoneyOperation.TAKE_MONEY)) {
            viewState.showTaking()
        } else {
            viewState.hideTaking()
        }

        if (availableOperations.contains(MoneyOperation.COD)) {
            viewState.showCod()
        } else {
            viewState.hideCod()
        }

        // Disabling is decided once, from the balance computed at construction.
        if (!hasSufficientBalance) {
            viewState.disableBuyoutInsufficientBalance()
        }

        // The zero delay on the main scheduler defers each state render to a later main-thread
        // pass instead of running it inside the emission.
        form.state
            .hide()
            .delay(0, TimeUnit.SECONDS, SchedulerProvider.mainThread())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { updateView() }
            .addDisposable()

        form.calculationResults
            .hide()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { updateView() }
            .addDisposable()

        // Renders right away, without waiting for the first emission.
        updateView()

        // debounce emits only after 10 seconds without a new limit hit, so a burst of clamped
        // inputs yields one analytics call. The call runs on RxJava's default computation
        // scheduler.
        buyoutLimitExceeded
            .debounce(10, TimeUnit.SECONDS)
            .subscribe {
                form.analytics.setInsuranceIndex(addressIndex)
            }.addDisposable()

        takeMoneyLimitExceeded
            .debounce(10, TimeUnit.SECONDS)
            .subscribe {
                form.analytics.setPickupId(addressIndex)
            }.addDisposable()

        // Registered last. onDestroy removes it through an equal adapter.
        globalErrorHandler.addCallback(ErrorCallbackAdapter(globalErrorCallback))
    }

    /**
     * Called when the sheet has closed. The listener hears onSubmitted only if submit succeeded
     * and no handleBack followed; exit is called in both cases.
     */
    fun onClose() {
        if (submitted) {
            listener.onSubmitted()
        } else {
            listener.onCancel()
        }
        viewState.exit()
    }

    /**
     * Same pattern as the other toggles: each state calls its own analytics method with this
     * point's index.
     */
    fun setTakeMoneyEnabled(isEnabled: Boolean) = if (isEnabled) {
        form.analytics.setDropoffId(addressIndex)
    } else {
        form.analytics.setTimeSlot(addressIndex)
    }

    fun selectTakeMoney() {
        form.changeMoneyOperation(addressIndex, MoneyOperation.TAKE_MONEY)
    }

    /**
     * Unlike buyout and COD, the taking option is not hidden after clearing.
     */
    fun deselectTakeMoney() {
        if (currentAddress.moneyOperation != MoneyOperation.TAKE_MONEY) return
        form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
    }

    /**
     * Wraps the callback lambda so that equals and hashCode follow the wrapped function. This lets
     * removeCallback match an adapter built separately from the one passed to addCallback.
     */
    private class ErrorCallbackAdapter(private val function: (ApiException) -> GlobalApiErrorHandlerContract.Action) :
        GlobalApiErrorHandlerContract.ErrorCallback {
        override fun onApiError(error: ApiException): GlobalApiErrorHandlerContract.Action {
            return function(error)
        }

        override fun equals(other: Any?): Boolean {
            return (other as? ErrorCallbackAdapter)?.function == function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * The buyout still available for the point at [index]: the order's available buyout (or, when
     * the calculation has none, its maximum) less the buyouts of the other points, never below
     * zero; null when the calculation gives no limit.
     */
    private fun remainingBuyoutAmount(index: Int): BigDecimal? {
        val order = form.currentCalculation?.order ?: return null
        val limit = (order.availableBuyoutAmount ?: order.maxBuyoutAmount)?.amount ?: return null
        // This point's own buyout is left out, so changing it is never counted against itself.
        val otherBuyouts = form.currentState.addresses
            .filter { it.index != index }
            .mapNotNull { it.buyout?.amount }
            .fold(BigDecimal.ZERO, BigDecimal::add)
        // Example: a limit of 1000 with 400 and 800 on other points gives -200, which is raised to
        // 0.
        return (limit - otherBuyouts).max(BigDecimal.ZERO)
    }
}
