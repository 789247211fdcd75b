/*
 * Drives the compose-order screen: it takes the form from a shared holder (loading it if none is
 * held), adjusts its initial state, and turns the form's state, settings and latest calculation
 * into the ordered list of blocks the view draws. Each form state change and each calculation
 * result triggers a full rebuild through updateBlocks, which picks one of four builders by form
 * type. Submitting runs a fresh calculation, then either reports success or points the view at the
 * block holding the first error. isSubmitInProgress, isInErrorState and the hyperlocal flag set by
 * the global API error callback are the state these paths share. The callback is registered in
 * onFirstViewAttach and removed in onDestroy, and every path that reads currentForm needs the
 * holder to already hold a form.
 */
package com.zenberel.delivery.client.ui.orders.compose

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import currency.CurrencyFormatProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import localization.StringProvider
import app.logging.logError
import org.joda.time.Duration
import app.renralio.SurgePricingProvider
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.base.utils.CrashReporter.recordError
import ru.mibetec.base.utils.toMoney
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.compose_order.local.CalculationRequestStatus
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.ZenreRixParameterError
import ru.mibetec.model.compose_order.local.ZenreRixPaymentDetails
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.volume_discount.DaltaTraCallback
import schedulers.SchedulerProvider

/**
 * Built with the screen's origin, which switches on edit-only rules throughout, and three optional
 * initial values (form type, vehicle type id, promo code) that onFormLoaded applies each time it
 * runs.
 */
class ZenreRixRootPresenter(
    private val origin: ZenreRixOrigin,
    private val zenreRixProvider: ZenreRixProvider2,
    private val surgePricingProvider: SurgePricingProvider,
    private val authProvider: AuthProviderContract,
    private val mibetecAnalyticsProvider: MibetecAnalytics,
    private val formReferenceHolder: ZenreRixFormSharedReferenceHolder,
    private val errorFormatter: ZenreRixErrorFormatter,
    private val strings: StringProvider,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val initialOrderFormType: OrderFormType?,
    private val initialVehicleTypeId: Long?,
    private val initialPromocode: String?,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val orderProvider: OrderRepository,
    private val daltaTraFormDisplayControl: DaltaTraCallback,
) : BaseMvpPresenter<ZenreRixRootView>() {

    /**
     * True from subscription to the submit calculation until it ends. While it is set, the block
     * builders skip dismissing the tooltip (and, for hyperlocal and same-day, navigating back), so
     * a redraw during submit leaves those alone.
     */
    private var isSubmitInProgress = false
    /**
     * Set by onErrorDismissed and cleared by onLeaveRequested; onPriceDisplayChanged reads it to
     * choose between hiding progress and showing the tooltip.
     */
    private var isInErrorState = false
    /**
     * Calculation results redraw the blocks and the price step only while this is 0.
     */
    private var selectedIndex: Int = 0
    /**
     * Local override of the hyperlocal availability from settings. apiErrorCallback sets it to
     * STUB, and nothing in this class clears it, so once set the hyperlocal form stays replaced by
     * its unavailable block for the presenter's lifetime.
     */
    private var hyperlocalAvailability: SyveVia.Availability? = null
    /**
     * Pending surge-popup check; kept so that each new price animation disposes the previous check
     * before starting another.
     */
    private var priceAnimationDisposable: Disposable? = null

    /** Calculations whose progress is shown and not hidden yet. */
    internal var calculationRequests = 0

    /**
     * Registered with the global handler in onFirstViewAttach and removed in onDestroy. It only
     * inspects errors and returns NO_ACTION in every case, so the handler's own processing is
     * unchanged.
     */
    private val apiErrorCallback = object : GlobalApiErrorHandlerContract.ErrorCallback {
        override fun onApiError(apiException: ApiException): GlobalApiErrorHandlerContract.Action {
            // True when any error in the exception has type HYPERLOCAL_FORM_UNAVAILABLE; other
            // errors leave the screen untouched.
            val containsHyperlocalError = apiException.apiErrors
                .any { it.type == ApiErrorType.HYPERLOCAL_FORM_UNAVAILABLE }
            if (containsHyperlocalError) {
                hyperlocalAvailability = SyveVia.Availability.STUB
                // The redraw calls into the view, so it is posted to the main thread instead of
                // running on the thread that delivered the error.
                SchedulerProvider.mainThread().scheduleDirect {
                    updateBlocks()
                }
            }
            return GlobalApiErrorHandlerContract.Action.NO_ACTION
        }
    }

    /**
     * Loads the form into the holder when none is held. The view shows the empty state on
     * subscription and showSuccess after either outcome. On success onFormLoaded prepares the
     * form, then the opening is reported to analytics. With a referenced order, the order is
     * fetched first and handed to the opened and error handlers. If that lookup completes with no
     * value, the status is set with null, as in the no-reference branch. Load errors go to
     * onFormLoadingError.
     */
    private fun loadForm() {
        formReferenceHolder.loadForm()
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showEmptyState() }
            .doFinally { viewState.showSuccess() }
            .subscribe(
                { _ ->
                    onFormLoaded()

                    // Track the form opening, with the referenced order if there is one
                    currentForm.referenceOrderId?.let { orderId ->
                        orderProvider.getOrder(orderId)
                            .subscribe(
                                OrderFormOpenedHandler(this),
                                OrderFormOpenErrorHandler(this),
                                { currentForm.analytics.setStatus(currentForm.currentState.formType, null) }
                            )
                    } ?: run {
                        // No reference order, so the status is set at once with the current form
                        // type and no order.
                        currentForm.analytics.setStatus(currentForm.currentState.formType, null)
                    }
                },
                { error -> onFormLoadingError(error) }
            )
            .also { addDisposable(it) }
    }

    /**
     * Prepares a newly obtained form and starts the screen. It is called directly when the holder
     * already has a form, and after loadForm otherwise. Order matters: addresses are initialized
     * before buyouts are checked, the initial overrides are applied before the first draw, and the
     * state and calculation subscriptions start only after that draw. Any exception here is routed
     * to onFormLoadingError, which removes the form.
     */
    private fun onFormLoaded() {
        try {
            // Edit and non-edit screens pass different string resources to different view show
            // methods.
            if (origin == ZenreRixOrigin.EDIT) {
                viewState.showDateError(strings.getString(R.string.compose_edit_flash_barrier_message))
                viewState.showPriceError()
                viewState.showAddressError(strings.getString(R.string.compose_service_error_disabled_field_tooltip))
            } else {
                viewState.showDateError(strings.getString(R.string.compose_restore_not_save_warnings_text_time))
                viewState.showDiscardDialog()
                viewState.showNameError(strings.getString(R.string.compose_restore_not_save_warnings_text_receiver_name))
                viewState.showAddressError(strings.getString(R.string.compose_restore_not_save_warnings_text_address))
            }

            // Fill in address fields and params
            fixAddressParameters()

            // Apply available buyout unless the order is being edited
            if (currentForm.origin != ZenreRixOrigin.EDIT) {
                // Needs a calculation already on the form; without one applyAvailableBuyout
                // returns and changes nothing.
                applyAvailableBuyout()
            }

            // Applied before the first updateBlocks, so the first drawn list already uses the
            // requested form type.
            if (initialOrderFormType != null) {
                currentForm.changeOrderFormType(initialOrderFormType)
            }

            // If vehicle_type_id is supplied as param, set the matching vehicle type (or subtype) in the form, if any
            if (initialVehicleTypeId != null) {
                // Candidates are the pricing options of each vehicle type that has any, and the
                // type itself otherwise. For type A with options [A1, A2] and type B with none,
                // the list is [A1, A2, B]. An id that matches only A itself is not found and
                // nothing changes; any other unmatched id is likewise ignored.
                currentForm.settings.availableVehicleTypes
                    .map { vehicleType -> vehicleType.pricingOptions?.takeIf { it.isNotEmpty() } ?: listOf(vehicleType) }
                    .flatten()
                    .find { it.vehicleTypeId == initialVehicleTypeId }
                    ?.let { vehicleType ->
                        currentForm.changeVehicleType(vehicleType)
                    }
            }

            // Apply the initial promo code
            if (initialPromocode != null) {
                // On success the view receives the applied message through showDescriptionError;
                // on failure the PromoCode block is passed to addBlock.
                currentForm.applyPromoCode(initialPromocode)
                    .onErrorResumeNext { error -> Completable.error(error) }
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(
                        { viewState.showDescriptionError(strings.getString(R.string.compose_order_promo_code_applied)) },
                        { viewState.addBlock(ZenreRixBlock.PromoCode) }
                    )
                    .ignoreDisposable()
            }

            // Draw the form
            updateBlocks()

            subscribeToFormData()
            // Besides subscribing, this starts the first calculation for the loaded form.
            subscribeToFormCalculation()
        } catch (e: Throwable) {
            // Also catches the IllegalStateException that buildBlocksForFormType throws for an
            // unsupported form type during the first draw.
            onFormLoadingError(e)
        }
    }

    /**
     * Shared failure path for loadForm errors and for exceptions in onFormLoaded. The error is
     * logged and reported wrapped in a new Exception. The stored form for this origin and
     * reference order is then removed and the view returns to its default state. The removal
     * result is not observed.
     */
    private fun onFormLoadingError(e: Throwable) {
        logError(e, msg = { "Compose order form loading error" })
        recordError(Exception("Failed to open compose form", e))

        // Failed to open the form: remove it and show the default state
        zenreRixProvider.removeForm(origin, formReferenceHolder.referenceOrderId).subscribe().ignoreDisposable()
        viewState.showDefaultState()
    }

    /**
     * Rebuilds the whole block list from the form's current state, settings and latest calculation
     * (null if there is none) and hands it to the view. Building also calls the view's tooltip,
     * retry and navigation methods, so every redraw repeats those calls.
     */
    private fun updateBlocks() {
        viewState.showAddresses(buildBlocksForFormType(currentForm.currentState, currentForm.settings, currentForm.currentCalculation))
    }

    /**
     * Persists the current form. The result is not observed, so a failed save is not reported
     * here.
     */
    private fun saveForm() {
        zenreRixProvider.saveForm(currentForm).subscribe().ignoreDisposable()
    }

    /**
     * With no payment details, only the flag-only model is built. With details, the model also
     * receives the surge flag, settings, strings and currency formatting before it goes to
     * showStep.
     */
    internal fun showPriceStep(paymentDetails: ZenreRixPaymentDetails?) {
        val insuranceInfo = if (paymentDetails == null) {
            ZenreRixPriceViewModel(false)
        } else {
            ZenreRixPriceViewModel(isSurgePriceShown(), currentForm.settings, paymentDetails, strings, currencyFormatProvider, false)
        }
        viewState.showStep(insuranceInfo)
    }

    /**
     * Wires three subscriptions: calculation results redraw the screen and price step, calculation
     * status drives the delayed progress indicator, and one calculation is started.
     */
    private fun subscribeToFormCalculation() {
        currentForm.calculationResults
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { calculation ->
                if (selectedIndex == 0) {
                    // The blocks are redrawn first so they reflect the new calculation, then the
                    // price step is built from its payment details.
                    updateBlocks()
                    showPriceStep(calculation.paymentDetails)
                }
            }
            .also { addDisposable(it) }

        // Each non-IDLE status starts an inner Single that waits for the next IDLE status.
        // DelayedProgressSingleTransformer wraps that wait with CalculationStartedAction and
        // CalculationFinishedAction, both given this presenter, plus the two durations.
        // flatMapSingle keeps earlier waits running, so two non-IDLE statuses in a row leave two
        // waits that both end on the same IDLE.
        currentForm.calculationStatus
            .filter { it != CalculationRequestStatus.IDLE }
            .flatMapSingle {
                currentForm.calculationStatus
                    .filter { it == CalculationRequestStatus.IDLE }
                    .firstOrError()
                    .compose(
                        DelayedProgressSingleTransformer(
                            CalculationStartedAction(this),
                            CalculationFinishedAction(this),
                            Duration(500L),
                            Duration(700L)
                        )
                    )
            }
            .subscribe()
            .also { addDisposable(it) }

        // Only starts a calculation. Its value is dropped and its errors are completed silently,
        // so nothing here reacts to the outcome; redraws come from the calculationResults
        // subscription above.
        currentForm.calculate()
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
            .also { addDisposable(it) }
    }

    private fun subscribeToFormData() {
        // Every emitted state triggers a full rebuild on the main thread.
        currentForm.state.observeOn(SchedulerProvider.mainThread()).subscribe {
            updateBlocks()
        }.also { addDisposable(it) }
    }

    /**
     * Accepts buyout amounts in address order until their running sum would exceed the order
     * payment amount. It then caps the first buyout that would go over to what remains and zeroes
     * every later positive buyout. Example: amount 1000 with buyouts 400, 500 and 300 on addresses
     * 0, 1 and 2. The sum reaches 400, then 900; 300 exceeds the remaining 100, so address 2 is
     * set to 100, any later positive buyouts go to zero, and the view gets a message showing 1000.
     */
    private fun applyAvailableBuyout() {
        // The payment amount's string form is parsed into a BigDecimal. If the calculation, order,
        // payment or amount is missing, the method returns without changes.
        val orderAvailableBuyout = BigDecimal(currentForm.currentCalculation?.order?.payment?.amount?.toString() ?: return)
        var appliedAvailableBuyout = false

        // Buyouts are accepted one by one until their sum would exceed the order price
        var buyoutSum = BigDecimal.ZERO
        for (data in currentForm.currentState.addresses) {
            val buyout = data.buyout
            // Only positive buyouts on BUYOUT addresses count; others neither add to the sum nor
            // get capped.
            if (data.moneyOperation != MoneyOperation.BUYOUT || buyout == null || !buyout.isPositive()) {
                continue
            }
            val maxAvailableBuyout = orderAvailableBuyout.subtract(buyoutSum)
            if (buyout <= Money(maxAvailableBuyout)) {
                buyoutSum = buyoutSum.add(buyout.amount)
            } else {
                // Zeroes positive buyouts on later addresses (compared by index, not list
                // position) before capping the current one, then leaves the loop; earlier
                // addresses keep their values.
                currentForm.currentState.addresses.forEach { dataToFix ->
                    if (dataToFix.index > data.index && dataToFix.moneyOperation == MoneyOperation.BUYOUT && dataToFix.buyout?.isPositive() == true) {
                        currentForm.changeBuyout(dataToFix.index, BigDecimal.ZERO)
                    }
                }
                currentForm.changeBuyout(data.index, maxAvailableBuyout)
                appliedAvailableBuyout = true
                break
            }
        }

        // The message shows the order payment amount, not the capped value.
        if (appliedAvailableBuyout) {
            viewState.showCommentError(
                strings.formatNamed(
                    R.string.compose_restore_not_save_warnings_text_payments,
                    mapOf("available_max_buyout" to currencyFormatProvider.currencyFormatUtils.formatMoney(orderAvailableBuyout.toMoney()))
                )
            )
        }
    }

    /**
     * For each address, initializes it if the form reports it uninitialized. An invalid delivery
     * interval is reset to defaults, except when editing, where it is left as it is.
     */
    private fun fixAddressParameters() {
        currentForm.currentState.addresses.forEach { addressData ->
            // Fill address fields
            if (!currentForm.isAddressInitialized(addressData.index)) {
                currentForm.initAddress(addressData.index)
            }

            if (!currentForm.isDeliveryIntervalValid(addressData.index)) {
                // Do not change addresses when editing
                if (currentForm.origin != ZenreRixOrigin.EDIT) {
                    // Supply default time values
                    currentForm.resetDeliveryInterval(addressData.index)
                }
            }
        }
    }

    /**
     * Builds the ASAP list in a fixed order: an optional transport/weight block, one block per
     * address, the add/rearrange/route tools, the parcel section, the client phone for
     * unauthorized clients, the option switches, buyout and payment, and a bottom space. While
     * editing, a finished address with a non-null address becomes CompletedAddress.
     */
    private fun buildBlocksFor(
        data: ZenreRixData,
        settings: ZenreRixSettings,
        calculation: ZenreRixCalculation?,
    ): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditing = currentForm.origin == ZenreRixOrigin.EDIT

        // Unless a submit is running, every rebuild dismisses the tooltip.
        if (!isSubmitInProgress) {
            viewState.dismissTooltip()
        }

        // Vehicle type and cargo weight
        if (!settings.shouldUseNewWeightSelector) {
            blocks.add(ZenreRixBlock.TransportAndWeight)
        }

        // Addresses
        data.addresses.forEach { addressData ->
            if (origin == ZenreRixOrigin.EDIT && addressData.isFinished && addressData.address != null) {
                blocks.add(ZenreRixBlock.CompletedAddress(addressData.address!!))
            } else {
                blocks.add(ZenreRixBlock.Address(addressData.index))
            }
        }

        // When editing, adding addresses depends on the ASAP order parameters; the map must
        // contain ASAP, or the !! throws.
        val canAddAddress = if (isEditing) {
            currentForm.orderParameters[OrderFormType.ASAP]!!.contains(OrderParameter.ADDRESSES)
        } else {
            true
        }

        if (canAddAddress) {
            blocks.add(ZenreRixBlock.AddAddress)
        } else {
            // Show placeholder instead
            blocks.add(ZenreRixBlock.Space(24, R.color.compose_space_front, "add_address_bottom"))
        }
        blocks.add(ZenreRixBlock.RearrangeAddress)
        // Route optimization needs at least three addresses.
        if (data.addresses.size > 2) {
            blocks.add(ZenreRixBlock.RouteOptimization(true))
        }

        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "route"))

        // Cargo
        blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_parcel)))

        if (settings.shouldUseNewWeightSelector) {
            // Weight slider
            blocks.add(ZenreRixBlock.Weight)
        }

        // Category
        blocks.add(ZenreRixBlock.Matter)

        // Cargo dimensions
        if (data.vehicleTypeFor().isCargoDimensionEnabled) {
            blocks.add(ZenreRixBlock.CargoDimensions)
        }

        // Insurance
        insuranceBlock(settings, isLastItemInBlock = true)?.let { blocks.add(it) }

        if (authProvider.isAuthorized().not()) {
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "client_phone"))
            blocks.add(ZenreRixBlock.ClientPhone)
        }

        blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "other_2"))

        // Additional option switches
        val switches: MutableList<ZenreRixBlock> = mutableListOf()
        // ASAP offers the THERMOBOX switch whenever settings enable the current form type.
        if (settings.isFormTypeEnabled(data.formType)) {
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.THERMOBOX))
        }

        if (settings.isVehicleTypeEnabledForAsap(data.vehicleTypeFor())) {
            // A thin separator Space goes before each switch, except the first and any switch
            // directly after a Subtitle. Here DOOR_TO_DOOR adds its Space before its Subtitle, so
            // the next switch (for example LOADING) follows the Subtitle with no extra separator.
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "motobox_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.MOTOBOX))
        }

        if (settings.hasTariffFor(data.vehicleTypeFor())) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "door_to_door_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.DOOR_TO_DOOR))
            switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "door_to_door_subtitle_space", 16, R.color.compose_space_front))
            switches.add(ZenreRixBlock.Subtitle(strings.getString(R.string.compose_order_door_to_door_hint)))
        }

        if (settings.isVehicleTypeEnabledForHyperlocal(data.vehicleTypeFor())) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "loading_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.LOADING))
        }

        if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "sms_notification_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.SMS_NOTIFICATION))
        }

        addSwitches(switches, settings, "recipients_sms_notification_space")

        // The section header is added only when at least one switch-related block exists. Only a
        // Switch in last place gets isLastItemInBlock. When the list ends with a Space or
        // Subtitle, as after the sender-name text from addSwitches, no block is flagged.
        if (switches.isNotEmpty()) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "switches_top_back"))
            blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_additionally)))
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "switches_top_front"))
            switches.forEachIndexed { index, block ->
                if (index == switches.lastIndex && block is ZenreRixBlock.Switch) {
                    blocks.add(block.copy(isLastItemInBlock = true))
                } else {
                    blocks.add(block)
                }
            }
        }

        // Passes ASAP so the edit rules and the cash-payment check read the ASAP entries.
        addBuyoutAndPayment(blocks, calculation, isEditing, OrderFormType.ASAP)

        blocks.add(ZenreRixBlock.Space(64, R.color.compose_space_back, "bottom"))

        return blocks
    }

    /**
     * Appends the recipient SMS switch when that option is available, using spaceId for its
     * separator so each builder supplies its own id. If white label is enabled with a non-null
     * label and insurance templates are on, a Subtitle naming the sender and a trailing Space
     * follow, so the list then ends with a Space.
     */
    private fun addSwitches(
        switches: MutableList<ZenreRixBlock>,
        settings: ZenreRixSettings,
        spaceId: String,
    ) {
        if (settings.isRecipientNotificationOptionAvailable) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, spaceId, 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS))

            // Replacement sender name for recipient sms
            val senderName = settings.whiteLabel.takeIf { settings.isWhiteLabelEnabled }
            if (settings.shouldUseInsuranceTemplates && senderName != null) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "sender_name_for_recipients_space", 16, R.color.compose_space_front))
                val replacementText = strings.formatNamed(R.string.compose_recipient_notifications_replacement_sender_name_switch_summary,
                    mapOf("sender_name_for_recipients" to senderName))
                switches.add(ZenreRixBlock.Subtitle(replacementText))
                switches.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "recipient_sms_notification_bottom_space"))
            }
        }
    }

    /**
     * Callers use this to skip the separator Space before the first switch and after a Subtitle.
     */
    private fun List<ZenreRixBlock>.isEmptyOrLastIsSubtitle(): Boolean =
        isEmpty() || last() is ZenreRixBlock.Subtitle

    /**
     * Appends the buyout summary and the payment section for the given form type. With a null
     * calculation there is no summary, and the order is not treated as free. Edit mode reads
     * orderParameters and addressParameters for formType with !!, so both maps must contain it.
     */
    private fun addBuyoutAndPayment(
        blocks: MutableList<ZenreRixBlock>,
        calculation: ZenreRixCalculation?,
        isEditing: Boolean,
        formType: OrderFormType,
    ) {
        val paymentData = calculation?.paymentDetails
        // True when any of taking, backpayment or buyout is present and non-zero; missing details
        // count as no summary.
        val hasBuyoutSummary = paymentData?.taking?.isZero() == false ||
                paymentData?.backpayment?.isZero() == false ||
                paymentData?.buyout?.isZero() == false

        if (hasBuyoutSummary) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "buyout"))
            blocks.add(ZenreRixBlock.BuyoutSummary)
        }

        val canAddPromoCode = if (isEditing) {
            currentForm.orderParameters[formType]!!.contains(OrderParameter.PROMO_CODE)
        } else {
            true
        }

        val isFreeOrder = calculation?.paymentDetails?.payment?.isZero() == true

        // A zero payment hides the payment method block in every mode. Otherwise, when editing,
        // the block appears only if PAYMENT_METHOD is editable.
        val canAddPayment = if (isFreeOrder) {
            false
        } else if (isEditing) {
            currentForm.orderParameters[formType]!!.contains(OrderParameter.PAYMENT_METHOD)
        } else {
            true
        }

        val shouldShowPromoCode = canAddPromoCode
        // Outside edit mode this is true unless the order is free, and a free order also fails the
        // check below. So the payment address block can appear only while editing, with
        // PAYMENT_METHOD not editable, cash payment and IS_ORDER_PAYMENT_HERE available.
        val shouldShowPayment = canAddPayment

        // The payment address is offered only when the payment method block is not shown
        val shouldShowIsOrderHere = !shouldShowPayment && !isFreeOrder &&
                currentForm.currentState.paymentType[formType] == PaymentType.CASH &&
                currentForm.addressParameters[formType]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)

        // One payment header covers all three blocks and is skipped when none of them is shown.
        if (shouldShowPromoCode || shouldShowPayment || shouldShowIsOrderHere) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "payment"))
            blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_hint_payment)))
        }

        if (shouldShowPromoCode) {
            blocks.add(ZenreRixBlock.PromoCode)
        }

        if (shouldShowPayment) {
            blocks.add(ZenreRixBlock.Payment)
        }

        if (shouldShowIsOrderHere) {
            blocks.add(ZenreRixBlock.PaymentAddress)
        }
    }

    /**
     * Entry point for block building. It always starts with the FormType block, then appends the
     * blocks for the current form type. A form type whose settings entry is STUB (or hyperlocal
     * flagged by apiErrorCallback) gets a single FormTypeUnavailable block with its own header and
     * title, after hideRetry and then showRetry are called on the view. Any form type other than
     * the four handled throws IllegalStateException.
     */
    private fun buildBlocksForFormType(
        data: ZenreRixData,
        settings: ZenreRixSettings,
        calculation: ZenreRixCalculation?,
    ): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        blocks.add(ZenreRixBlock.FormType)

        val formTypeBlocks = when (data.formType) {
            OrderFormType.ASAP -> {
                val availability = settings.syveVia.find { it.formType == OrderFormType.ASAP }?.availability
                if (availability == SyveVia.Availability.STUB) {
                    viewState.hideRetry()
                    viewState.showRetry()
                    listOf(ZenreRixBlock.FormTypeUnavailable(
                        strings.getString(R.string.compose_order_unavailable_form_header_asap),
                        strings.getString(R.string.compose_order_unavailable_form_title_asap)
                    ))
                } else {
                    buildBlocksFor(data, settings, calculation)
                }
            }

            OrderFormType.STANDARD -> {
                val availability = settings.syveVia.find { it.formType == OrderFormType.STANDARD }?.availability
                if (availability == SyveVia.Availability.STUB) {
                    viewState.hideRetry()
                    viewState.showRetry()
                    listOf(
                        ZenreRixBlock.FormTypeUnavailable(
                            strings.getString(R.string.compose_order_unavailable_form_header_super_saver),
                            strings.getString(R.string.compose_order_unavailable_form_title_super_saver)
                        )
                    )
                } else {
                    buildStandardBlocks(data, settings, calculation)
                }
            }

            // Hyperlocal is unavailable when either the local flag from apiErrorCallback or the
            // settings entry says STUB.
            OrderFormType.HYPERLOCAL ->
                if (hyperlocalAvailability == SyveVia.Availability.STUB ||
                    settings.syveVia.find { it.formType == OrderFormType.HYPERLOCAL }?.availability == SyveVia.Availability.STUB
                ) {
                    viewState.hideRetry()
                    viewState.showRetry()
                    listOf(
                        ZenreRixBlock.FormTypeUnavailable(
                            strings.getString(R.string.compose_order_unavailable_form_header_hyperlocal),
                            strings.getString(R.string.compose_order_unavailable_form_title_hyperlocal)
                        )
                    )
                } else {
                    buildHyperlocalBlocks(data, settings, calculation)
                }

            OrderFormType.SAME_DAY -> {
                val availability = settings.syveVia.find { it.formType == OrderFormType.SAME_DAY }?.availability
                if (availability == SyveVia.Availability.STUB) {
                    viewState.hideRetry()
                    viewState.showRetry()
                    listOf(ZenreRixBlock.FormTypeUnavailable(
                        strings.getString(R.string.compose_order_unavailable_form_header_same_day),
                        strings.getString(R.string.compose_order_unavailable_form_title_same_day)
                    ))
                } else {
                    buildSameDayBlocks(data, settings, calculation)
                }
            }

            else -> throw IllegalStateException("Invalid form type")
        }

        blocks.addAll(formTypeBlocks)

        return blocks
    }

    /**
     * Builds the STANDARD list with the same structure as the ASAP list, except for the switches
     * and the edit rule, which reads STANDARD parameters. There is no THERMOBOX switch, so
     * MOTOBOX, when present, comes first with no separator.
     */
    private fun buildStandardBlocks(
        data: ZenreRixData,
        settings: ZenreRixSettings,
        calculation: ZenreRixCalculation?,
    ): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditing = currentForm.origin == ZenreRixOrigin.EDIT

        if (!isSubmitInProgress) {
            viewState.dismissTooltip()
        }

        if (!settings.shouldUseNewWeightSelector) {
            blocks.add(ZenreRixBlock.TransportAndWeight)
        }

        data.addresses.forEach { addressData ->
            if (origin == ZenreRixOrigin.EDIT && addressData.isFinished && addressData.address != null) {
                blocks.add(ZenreRixBlock.CompletedAddress(addressData.address!!))
            } else {
                blocks.add(ZenreRixBlock.Address(addressData.index))
            }
        }

        val canAddAddress = if (isEditing) {
            currentForm.orderParameters[OrderFormType.STANDARD]!!.contains(OrderParameter.ADDRESSES)
        } else {
            true
        }

        if (canAddAddress) {
            blocks.add(ZenreRixBlock.AddAddress)
        } else {
            blocks.add(ZenreRixBlock.Space(24, R.color.compose_space_front, "address_bottom"))
        }
        blocks.add(ZenreRixBlock.RearrangeAddress)
        if (data.addresses.size > 2) {
            blocks.add(ZenreRixBlock.RouteOptimization(true))
        }

        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "route"))

        blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_parcel)))

        if (settings.shouldUseNewWeightSelector) {
            blocks.add(ZenreRixBlock.Weight)
        }

        blocks.add(ZenreRixBlock.Matter)

        if (data.vehicleTypeFor().isCargoDimensionEnabled) {
            blocks.add(ZenreRixBlock.CargoDimensions)
        }

        insuranceBlock(settings, isLastItemInBlock = true)?.let { blocks.add(it) }

        if (authProvider.isAuthorized().not()) {
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "client_phone"))
            blocks.add(ZenreRixBlock.ClientPhone)
        }

        blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "other_2"))

        val switches: MutableList<ZenreRixBlock> = mutableListOf()
        if (settings.isVehicleTypeEnabledForAsap(data.vehicleTypeFor())) {
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.MOTOBOX))
        }

        // Here DOOR_TO_DOOR adds its Subtitle before its Space, so the list ends with a Space and
        // the next switch gets its own separator as well, unlike in the ASAP list.
        if (settings.hasTariffFor(data.vehicleTypeFor())) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "door_to_door_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.DOOR_TO_DOOR))
            switches.add(ZenreRixBlock.Subtitle(strings.getString(R.string.compose_order_door_to_door_hint)))
            switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "door_to_door_subtitle_space", 16, R.color.compose_space_front))
        }

        if (settings.isVehicleTypeEnabledForHyperlocal(data.vehicleTypeFor())) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "loading_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.LOADING))
        }

        if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
            if (!switches.isEmptyOrLastIsSubtitle()) {
                switches.add(ZenreRixBlock.Space(1, R.color.compose_space_back, "sms_notification_space", 16, R.color.compose_space_front))
            }
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.SMS_NOTIFICATION))
        }

        // The separator id passed here differs from the one the ASAP and same-day builders pass.
        addSwitches(switches, settings, "recipient_sms_notification_space")

        if (switches.isNotEmpty()) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "switches_top_back"))
            blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_additionally)))
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "switches_top_front"))
            switches.forEachIndexed { index, block ->
                if (index == switches.lastIndex && block is ZenreRixBlock.Switch) {
                    blocks.add(block.copy(isLastItemInBlock = true))
                } else {
                    blocks.add(block)
                }
            }
        }

        addBuyoutAndPayment(blocks, calculation, isEditing, OrderFormType.STANDARD)

        blocks.add(ZenreRixBlock.Space(64, R.color.compose_space_back, "bottom"))

        return blocks
    }

    /**
     * Builds the HYPERLOCAL list: the first two addresses only, no address tools, a fixed
     * insurance block instead of the configurable one, no cargo dimensions, and at most a
     * THERMOBOX switch. The address list must hold at least two entries, since subList(0, 2)
     * throws IndexOutOfBoundsException otherwise; any entries after the second are not shown.
     */
    private fun buildHyperlocalBlocks(
        data: ZenreRixData,
        settings: ZenreRixSettings,
        calculation: ZenreRixCalculation?,
    ): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditing = currentForm.origin == ZenreRixOrigin.EDIT

        // Unless a submit is running, each rebuild also calls navigateBack on the view, besides
        // dismissing the tooltip.
        if (!isSubmitInProgress) {
            viewState.dismissTooltip()
            viewState.navigateBack()
        }

        if (!settings.shouldUseNewWeightSelector) {
            blocks.add(ZenreRixBlock.TransportAndWeight)
        }

        // Only pickup and drop-off addresses
        data.addresses.subList(0, 2).forEach { addressData ->
            if (origin == ZenreRixOrigin.EDIT && addressData.isFinished && addressData.address != null) {
                blocks.add(ZenreRixBlock.CompletedAddress(addressData.address!!))
            } else {
                blocks.add(ZenreRixBlock.Address(addressData.index))
            }
        }

        blocks.add(ZenreRixBlock.Space(24, R.color.compose_space_front, "address_bottom"))
        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "route"))
        blocks.add(ZenreRixBlock.FixedInsurance)
        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "route"))

        blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_parcel)))

        if (settings.shouldUseNewWeightSelector) {
            blocks.add(ZenreRixBlock.Weight)
        }

        blocks.add(ZenreRixBlock.Matter)

        if (authProvider.isAuthorized().not()) {
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "client_phone"))
            blocks.add(ZenreRixBlock.ClientPhone)
        }

        blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "other_2"))

        // THERMOBOX is added directly, already flagged as last in its block, with no separator
        // Space after the title.
        if (settings.isFormTypeEnabled(data.formType)) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "switches_top_back"))
            blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_additionally)))
            blocks.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.THERMOBOX, true))
        }

        addBuyoutAndPayment(blocks, calculation, isEditing, OrderFormType.HYPERLOCAL)

        blocks.add(ZenreRixBlock.Space(64, R.color.compose_space_back, "bottom"))

        return blocks
    }

    /**
     * Builds the SAME_DAY list: SameDayWeight first, regardless of the weight-selector setting,
     * then the first two addresses (at least two required, as for hyperlocal), fixed insurance,
     * category, the optional client phone, and the THERMOBOX and recipient switches.
     */
    private fun buildSameDayBlocks(
        data: ZenreRixData,
        settings: ZenreRixSettings,
        calculation: ZenreRixCalculation?,
    ): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditing = currentForm.origin == ZenreRixOrigin.EDIT

        // As in the hyperlocal builder, a rebuild outside submit dismisses the tooltip and calls
        // navigateBack.
        if (!isSubmitInProgress) {
            viewState.dismissTooltip()
            viewState.navigateBack()
        }

        // Weight slider
        blocks.add(ZenreRixBlock.SameDayWeight)

        // Only pickup and drop-off addresses
        data.addresses.subList(0, 2).forEach { addressData ->
            if (origin == ZenreRixOrigin.EDIT && addressData.isFinished && addressData.address != null) {
                blocks.add(ZenreRixBlock.CompletedAddress(addressData.address!!))
            } else {
                blocks.add(ZenreRixBlock.Address(addressData.index))
            }
        }

        blocks.add(ZenreRixBlock.Space(24, R.color.compose_space_front, "address_bottom"))
        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "insurance"))
        blocks.add(ZenreRixBlock.FixedInsurance)
        blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "route"))

        blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_parcel)))

        // Category
        blocks.add(ZenreRixBlock.Matter)

        if (authProvider.isAuthorized().not()) {
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "client_phone"))
            blocks.add(ZenreRixBlock.ClientPhone)
        }

        blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "other_2"))

        val switches: MutableList<ZenreRixBlock> = mutableListOf()
        if (settings.isFormTypeEnabled(data.formType)) {
            switches.add(ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.THERMOBOX))
        }

        addSwitches(switches, settings, "recipients_sms_notification_space")

        if (switches.isNotEmpty()) {
            blocks.add(ZenreRixBlock.Space(16, R.color.compose_space_back, "switches_top_back"))
            blocks.add(ZenreRixBlock.Title(strings.getString(R.string.compose_order_section_additionally)))
            blocks.add(ZenreRixBlock.Space(8, R.color.compose_space_front, "switches_top_front"))
            switches.forEachIndexed { index, block ->
                if (index == switches.lastIndex && block is ZenreRixBlock.Switch) {
                    blocks.add(block.copy(isLastItemInBlock = true))
                } else {
                    blocks.add(block)
                }
            }
        }

        addBuyoutAndPayment(blocks, calculation, isEditing, OrderFormType.SAME_DAY)

        blocks.add(ZenreRixBlock.Space(64, R.color.compose_space_back, "bottom"))

        return blocks
    }

    /**
     * Returns no block when insurance is disabled; with templates enabled the V2 block is used.
     */
    private fun insuranceBlock(settings: ZenreRixSettings, isLastItemInBlock: Boolean): ZenreRixBlock? =
        if (settings.isInsuranceEnabled) {
            if (settings.shouldUseInsuranceTemplates) {
                ZenreRixBlock.InsuranceV2(isLastItemInBlock)
            } else {
                ZenreRixBlock.Insurance(isLastItemInBlock)
            }
        } else {
            null
        }

    /**
     * Supply an error block equivalent to server errors if present
     */
    private fun findErrorBlock(calculation: ZenreRixCalculation): ZenreRixBlock? {
        // 1. Build the list of blocks
        val blocks = buildBlocksForFormType(currentForm.currentState, currentForm.settings, null)

        // 2. For each block get the list of parameters which define it in the order
        // 3. If errors contain such parameter, this block is corresponding to error
        val firstOrderBlock =
            blocks.find { block ->
                block.requiredParameters().any { parameter -> calculation.findParameterError(parameter) != null }
            }
        // The blocks are rebuilt without a calculation, which leaves out the buyout summary; this
        // rebuild repeats the builders' view calls. indexOf gives the position of the first block
        // equal to the match.
        val firstOrderBlockIndex = firstOrderBlock?.let { blocks.indexOf(it) }

        // 4. Find the first address which has errors
        // 5. Return the block which comes first
        val firstAddressBlock =
            blocks.filterIsInstance<ZenreRixBlock.Address>()
                .firstOrNull { address ->
                    calculation.getAddressErrors(address.index).isNotEmpty()
                }
        val firstAddressBlockIndex = firstAddressBlock?.let { blocks.indexOf(it) }

        // The block that comes earlier in the list wins, and a tie goes to the address block.
        // Example: an order-parameter block at index 9 and an address with errors at index 3 give
        // the address block. If only one kind is found, that one is returned; if neither is, the
        // result is null.
        val resultBlock = if (firstOrderBlock == null && firstAddressBlock != null) {
            firstAddressBlock
        } else if (firstOrderBlock == null && firstAddressBlock == null) {
            null
        } else if (firstAddressBlock == null) {
            firstOrderBlock
        } else {
            if (firstOrderBlockIndex!! >= firstAddressBlockIndex!!) {
                firstAddressBlock
            } else {
                firstOrderBlock
            }
        }

        return resultBlock
    }

    /**
     * True only when settings enable the surge indicator and the latest calculation reports surge
     * pricing; with no calculation it is false.
     */
    private fun isSurgePriceShown(): Boolean =
        currentForm.settings.isSurgedPriceIndicatorEnabled &&
                (currentForm.currentCalculation?.paymentDetails?.isSurgePricingEnabled ?: false)

    /**
     * Requests a new calculation when the screen resumes, only if the holder has a form, since
     * currentForm reads from it.
     */
    fun onResume() {
        if (formReferenceHolder.hasForm()) {
            currentForm.scheduleCalculation()
        }
    }

    /**
     * Adds the first error block of the latest calculation to the view; with no calculation or no
     * matching block, nothing happens.
     */
    fun onBlockErrorRequested() {
        val errorBlock = currentForm.currentCalculation?.let { calculation ->
            findErrorBlock(calculation)
        }
        if (errorBlock != null) {
            viewState.addBlock(errorBlock)
        }
    }

    /**
     * Always enables submit. In error state, progress is hidden; otherwise the tooltip is shown
     * and retry is hidden.
     */
    fun onPriceDisplayChanged() {
        viewState.setSubmitEnabled(true)
        if (isInErrorState) {
            viewState.hideProgress()
        } else {
            viewState.showTooltip()
            viewState.hideRetry()
        }
    }

    fun onFormClosed() {
        viewState.hideProgress()
    }

    /**
     * When surge is shown, each call checks once whether the popup should appear. A true answer
     * disables future popups and shows the surge message through showPhoneError. Submit is enabled
     * here only when surge is not shown.
     */
    fun onPriceDisplayAnimationComplete() {
        if (isSurgePriceShown()) {
            priceAnimationDisposable?.dispose()
            priceAnimationDisposable = surgePricingProvider.shouldShowSurgePopup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shouldShow ->
                    if (shouldShow) {
                        surgePricingProvider.disableSurgePopup()
                        viewState.showPhoneError(strings.getString(R.string.compose_order_surge_pricing_message))
                    }
                }
        } else {
            viewState.setSubmitEnabled(true)
        }
    }

    /**
     * Hide tooltip
     */
    fun onTooltipHidden() {
        viewState.dismissTooltip()
    }

    /**
     * The view is cleared, then the form is reset to the defaults of a new form and saved.
     */
    fun onDiscardConfirmed() {
        currentForm.analytics.showDiscardDialog()
        viewState.showAddresses(emptyList())
        currentForm.reset()
        saveForm()
        updateBlocks()
    }

    fun onPause() {
        if (formReferenceHolder.hasForm()) {
            saveForm()
        }
    }

    /**
     * Handle submit button click
     */
    fun onSubmitOrderClicked() {
        // Analytics
        currentForm.analytics.setCategories(
            currentForm.currentState.formType,
            currentForm.currentState.addresses.mapNotNull { it.address },
            currentForm.currentState.addresses.mapNotNull { it.addressId?.toLongOrNull() },
            currentForm.currentState.currentPaymentType != null
        )

        // An authorized client does not send a separate client phone
        if (authProvider.isAuthorized() && currentForm.currentState.clientPhone != null) {
            currentForm.changeClientPhone(null)
        }

        // Runs after analytics has received the addresses and their ids, parsed as Long with
        // unparsable ids dropped. Submit always recalculates first. Subscription sets
        // isSubmitInProgress and clears view errors, and doFinally resets the flag and updates the
        // save button and loading however the calculation ends.
        currentForm.calculate()
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                isSubmitInProgress = true
                viewState.hideSuccess()
                viewState.clearErrors()
            }
            .doFinally {
                isSubmitInProgress = false
                viewState.showSaveButton()
                viewState.showLoading()
            }
            .subscribe(
                { calculation ->
                    // Bank card errors are ignored for clients who are not authorized
                    if (calculation.isValidIgnoring(
                            if (!authProvider.isAuthorized()) {
                                // For unauthorized clients, the three bank-card errors (required,
                                // not nullable, invalid card) do not make the calculation invalid;
                                // authorized clients get no exemptions.
                                listOf(
                                    ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.REQUIRED),
                                    ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.NOT_NULLABLE),
                                    ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.INVALID_BANK_CARD)
                                )
                            } else {
                                emptyList()
                            }
                        )
                    ) {
                        // A valid calculation only hides loading here.
                        viewState.hideLoading()
                    } else {
                        // Show block for error position
                        val errorBlock = findErrorBlock(calculation)

                        // If no block matches, the formatted calculation errors go to the title
                        // instead; request failures use toErrorMessage.
                        if (errorBlock != null) {
                            viewState.addBlock(errorBlock)
                        } else {
                            // Error block cannot be identified
                            viewState.showTitleError(errorFormatter.formatCalculationErrors(calculation))
                        }
                    }
                },
                { error ->
                    viewState.showTitleError(errorFormatter.toErrorMessage(error))
                }
            )
            .also { addDisposable(it) }
    }

    fun onSurgeMessageDismissed() {
        surgePricingProvider.onSurgePopupDismissed()
    }

    /**
     * Leaves error state, then hides the leave confirmation and the address form.
     */
    fun onLeaveRequested() {
        isInErrorState = false
        viewState.hideLeaveConfirmation()
        viewState.hideAddressForm()
    }

    /**
     * Enters error state, which onPriceDisplayChanged reads later, and hides the save button.
     */
    fun onErrorDismissed() {
        isInErrorState = true
        viewState.hideSaveButton()
    }

    fun onClearButtonClicked() {
        viewState.hideTooltip()
    }

    fun onKeyboardHideRequested() {
        viewState.hideKeyboard()
    }

    /**
     * Unregisters the callback added in onFirstViewAttach.
     */
    override fun onDestroy() {
        super.onDestroy()
        globalErrorHandler.removeCallback(apiErrorCallback)
    }

    /**
     * Registers the API error callback before the form is loaded or reused, so errors from the
     * first calculation can already mark hyperlocal unavailable. With a held form, onFormLoaded
     * runs directly, without loadForm's empty and success view calls or its opening analytics.
     * When daltaTraFormDisplayControl is active, the view scrolls to the top and the control is
     * refreshed.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        globalErrorHandler.addCallback(apiErrorCallback)

        if (formReferenceHolder.hasForm()) {
            onFormLoaded()
        } else {
            loadForm()
        }

        if (daltaTraFormDisplayControl.isActive()) {
            viewState.scrollToTop()
            daltaTraFormDisplayControl.refresh()
        }
    }

    /**
     * Offers the leave confirmation only when a form is held.
     */
    fun onSaveRequested() {
        if (formReferenceHolder.hasForm()) {
            viewState.showLeaveConfirmation()
        }
    }

    /**
     * With a form held, hides the empty state and disables submit.
     */
    fun onLeaveConfirmationShown() {
        if (formReferenceHolder.hasForm()) {
            viewState.hideEmptyState()
            viewState.setSubmitEnabled(false)
        }
    }

    /**
     * Reads the holder on every access instead of caching, so it always returns the form the
     * holder has now. Callers must make sure one is held, as the hasForm checks in the public
     * callbacks do.
     */
    private val currentForm: ZenreRixForm
        get() = formReferenceHolder.getForm()

    /** The held form, for the handlers of this screen. */
    internal val form: ZenreRixForm
        get() = currentForm
}
