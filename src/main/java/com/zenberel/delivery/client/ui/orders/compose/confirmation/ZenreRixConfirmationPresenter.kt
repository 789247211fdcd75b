/*
 * Runs the order confirmation screen. On first attach it registers a global API error callback,
 * then either calculates the form or reuses an existing calculation, and renders tariff,
 * general-info and address items along with the price, the button title and the agreement text.
 * Confirming takes one of three routes: an SMS code request for unauthorized users, a CVV dialog
 * for OPENPAY cards, or direct submission. Submission chains the form submit, an optional profile
 * refresh and an optional survey fetch. If the result carries payment data, the order, calculation
 * and survey are held in public fields until onPaymentFlowResult continues with them.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import ui.address.AddressViewItem
import android.text.Html
import android.text.Spannable
import com.zenberel.delivery.client.api.tasks.SendCodeTask
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemView
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixErrorFormatter
import com.zenberel.utils.KeyboardUtils
import com.zenberel.utils.removeLinksUnderline
import currency.CurrencyFormatProvider
import tariff.AsapTariffDescriptionViewItem
import app.order.generalinfo.GeneralInfoViewItem
import hyperlocal.HyperlocalGeneralInfoViewItem
import io.reactivex.Single
import ru.mibetec.base.utils.ValueBox
import app.logging.logError
import app.phone.BasePhoneMask
import app.resources.StringResIds
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorInfo
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.RegistrationSilent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import schedulers.SchedulerProvider
import recycler.ListItem
import ui.sameday.SameDayGeneralInfoViewItem
import app.tariff.description.TariffDescriptionViewItem
import localization.StringProvider
import time.Clock
import tariff.TariffDescriptionItem

/**
 * All collaborators are injected. orderForm is the shared mutable state that the rendering,
 * confirm and submit steps all read from and change.
 */
class ZenreRixConfirmationPresenter(
    private val orderForm: ZenreRixForm,
    private val country: Country,
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderRepository,
    private val authProvider: AuthProviderContract,
    private val bankCardProvider: BankCardRepository,
    private val surveyProvider: SurveyRepository,
    private val phoneNumberValidationProvider: PhoneNumberValidationService,
    private val phoneFormatUtils: BasePhoneMask,
    private val errorFormatter: ZenreRixErrorFormatter,
    private val strings: StringProvider,
    private val etaStringTransformer: StringTransformer,
    private val dateFormatter: DateFormatter2,
    private val clock: Clock,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val regionsProvider: RegionRepository,
    private val zenreRixInfoProvider: ZenreRixInfoProvider
) : BaseMvpPresenter<ZenreRixConfirmationView>() {

    /**
     * This value is taken once, at construction. Other methods call authProvider.isAuthorized()
     * again, so the two can differ after a silent registration during submit. trackOrderForm and
     * onPaymentStarted use this snapshot, so silent login or registration events fire only for
     * sessions that started unauthorized.
     */
    private val isLoggedIn = authProvider.isAuthorized()
    /**
     * Set only by submitOrder when the calculation carries payment data. onPaymentFlowResult reads
     * it back with !!, so it must be set before a Success result arrives.
     */
    var order: Order? = null
    var calculation: ZenreRixCalculation? = null
    var survey: Survey? = null

    /**
     * Added in onFirstViewAttach and removed in onDestroy. While registered, it forwards every
     * global API error to handleApiError.
     */
    private val backPressHandler =
        GlobalApiErrorHandlerContract.ErrorCallback { error -> handleApiError(error) }

    /**
     * Final step after a successful submit, reached both directly from submitOrder and after a
     * successful payment flow. The branches are checked in order: EDIT origin first, then a
     * present survey, then the default.
     */
    private fun onOrderSubmitted(order: Order, survey: Survey?) {
        orderForm.refreshSelection(false)
        // The profile refresh is fire-and-forget. Its failure is only logged, so navigation never
        // waits on it.
        authProvider.fetchUser().subscribe({}, {
            logError { "Failed to update profile" }
        })
        zenreRixInfoProvider.observeOrderInfo()
        // For an edited order, the order is refetched in the background and the screen just
        // closes, with no details or survey screen. This holds even when a survey was fetched.
        if (orderForm.origin == ZenreRixOrigin.EDIT) {
            orderProvider.fetchOrder(order.id).subscribe({}, { e: Throwable ->
                logError(e) { "Failed to update order" }
            })
            viewState.closeZenreRixScreen()
        } else if (survey != null) {
            // With a survey, order details open with false and the survey opens on top before the
            // screen closes.
            viewState.openOrderDetails(order, false)
            viewState.openSurvey(survey, order)
            viewState.closeZenreRixScreen()
        } else {
            // Without a survey, order details open with true.
            viewState.openOrderDetails(order, true)
            viewState.closeZenreRixScreen()
        }
    }

    /**
     * Sends the submitted order's form state to orderForm.analytics. restoreOrderDraft is sent on
     * every call. setFormState is sent only when the calculation marks this as the first order.
     * Silent login or registration events are sent only when the session started unauthorized.
     */
    private fun trackOrderForm(order: Order, isNewUser: Boolean, isFirstOrder: Boolean) {
        val orderId = order.id.toString()
        val paymentMethod = order.resolvePaymentMethod
        val vehicleType = orderForm.currentState.vehicleTypeFor()
        val paymentType = PaymentType.fromPaymentMethod(paymentMethod)
        // hasAnyMatchingAddress feeds the doorToDoor flag in both analytics calls.
        val hasAddresses = order.hasAnyMatchingAddress()
        val isLifter = order.isLoadingRequired
        val sendNotification = order.isSmsNotificationEnabled
        val sendRecipientNotification = order.isRecipientSmsNotificationEnabled
        val insurancePurchased = order.insurance.isPositive()
        val isForecast = orderForm.currentState.isRouteOptimized
        orderForm.analytics.restoreOrderDraft(
            orderId = orderId,
            vehicleType = vehicleType,
            paymentType = paymentType,
            doorToDoor = hasAddresses,
            loadingServices = isLifter,
            hasInsurance = insurancePurchased,
            notificationsClient = sendNotification,
            notificationsRecipient = sendRecipientNotification,
            formType = order.formType,
            hasBuyout = order.addresses.any { it.buyout != null && it.buyout.isPositive() },
            hasTaking = order.addresses.any { it.taking != null && it.taking.isPositive() },
            addressIds = order.addresses.map { it.addressId },
            addresses = order.addresses.mapNotNull { it.address },
            hasRouteOptimization = isForecast,
            paymentAmount = order.payment.amount,
            paymentCurrencyCode = country.currencyCode
        )
        if (isFirstOrder) {
            orderForm.analytics.setFormState(
                orderId = orderId,
                isPriceShown = isLoggedIn,
                vehicleType = vehicleType,
                paymentType = paymentType,
                doorToDoor = hasAddresses,
                loadingServices = isLifter,
                hasInsurance = insurancePurchased,
                notificationsClient = sendNotification,
                notificationsRecipient = sendRecipientNotification,
                formType = order.formType,
                hasBuyout = order.addresses.any { it.buyout.isPositive() },
                hasTaking = order.addresses.any { it.taking.isPositive() },
                addresses = order.addresses.map { it.addressId },
                hasRouteOptimization = isForecast,
                paymentAmount = order.payment.amount,
                paymentCurrencyCode = country.currencyCode
            )
        }
        // isNewUser comes from calculation.isUserCreated. True tracks RegistrationSilent and false
        // tracks LoginSilent, both only when the isLoggedIn snapshot was false.
        if (!isLoggedIn) {
            if (isNewUser) {
                Analytics.track(RegistrationSilent.instance)
            } else {
                Analytics.track(LoginSilent.INSTANCE)
            }
        }
    }

    /**
     * Requests an OTP SMS for the form's client phone, tagged with the CREATE_ORDER source. On
     * success it opens the OTP screen.
     */
    private fun sendVerificationCode() {
        // The digits-only form of the phone is both sent in the request and passed to the OTP
        // screen, so both see the same value.
        val phoneNumber = orderForm.currentState.clientPhone?.let { phoneFormatUtils.formatDigits(it) } ?: ""
        phoneNumberValidationProvider.requestCode(
            phoneNumber,
            AuthProviderContract.SmsRequestSource.CREATE_ORDER
        )
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showSubmitProgress() }
            .doFinally { viewState.hideSubmitProgress() }
            .subscribe(
                {
                    // The second argument is true only when the payment type chosen for the
                    // current form type is BANK_CARD.
                    viewState.openOtpScreen(
                        phoneNumber,
                        orderForm.currentState.paymentType[orderForm.currentState.formType] == PaymentType.BANK_CARD
                    )
                },
                { error ->
                    val errorMessage = (error as? ApiException)
                        ?.apiErrors
                        ?.map { strings.getErrorMessage(it.rawCode) }
                        ?.joinToString()
                        ?: strings.getString(StringResIds.generic_error)
                    viewState.displayErrorMessage(errorMessage)
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Submits the form and resolves the result into either the payment system flow or a finished
     * order. Errors are shown as messages or send the user back to the form.
     */
    private fun submitOrder() {
        // For an already authorized user, any entered client phone is cleared before submitting.
        if (authProvider.isAuthorized() && orderForm.currentState.clientPhone != null) {
            orderForm.changeClientPhone(null)
        }
        orderForm.submitOrder()
            .flatMap { calc ->
                if (calc.isUserCreated) {
                    authProvider.fetchUser()
                        .firstOrError()
                        .doOnSuccess {
                            if (it.value != null && orderForm.currentState.clientPhone != null) {
                                orderForm.changeClientPhone(null)
                            }
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .andThen(Single.just(calc))
                } else {
                    Single.just(calc)
                }
            }
            .flatMap<Pair<ZenreRixCalculation, Survey?>> { calc ->
                val isSurveyAllowed =
                    firebaseConfigProvider.isSurveyEnabled && appConfigProvider.clientLocal.isSurveyAvailable
                val isFirstClientOrderValid =
                    orderForm.origin == ZenreRixOrigin.NEW || orderForm.origin == ZenreRixOrigin.CLONE
                if (isSurveyAllowed && isFirstClientOrderValid) {
                    // A survey failure yields a null survey instead of failing the whole submit.
                    // The Java repository declares a raw Single; it emits ValueBox<Survey?>.
                    @Suppress("UNCHECKED_CAST")
                    (surveyProvider.observeSurveyUpdates() as Single<Any>)
                        .map<Pair<ZenreRixCalculation, Survey?>> { Pair(calc, (it as ValueBox<*>).value as Survey?) }
                        .onErrorReturn { Pair<ZenreRixCalculation, Survey?>(calc, null) }
                } else {
                    // When the survey is not allowed, the pair carries a null survey.
                    Single.just(Pair<ZenreRixCalculation, Survey?>(calc, null))
                }
            }
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                viewState.showSubmitProgress()
            }
            .doFinally {
                viewState.hideSubmitProgress()
            }
            .subscribe(
                { (calculation, survey) ->
                    val order = calculation.order!!
                    val paymentData = calculation.paymentData
                    // Payment data present: the results are stored and the payment system flow
                    // opens. Tracking and navigation wait for onPaymentFlowResult. Without payment
                    // data, the order is tracked and finished right away.
                    if (paymentData != null) {
                        this.order = order
                        this.calculation = calculation
                        this.survey = survey
                        viewState.openPaymentSystemFlow(order.id.value, paymentData)
                    } else {
                        trackOrderForm(
                            order,
                            calculation.isUserCreated,
                            calculation.isFirstOrder
                        )
                        onOrderSubmitted(order, survey)
                    }
                },
                { error ->
                    val exception = error as ZenreRixForm.SubmitOrderException
                    val calculation = exception.calculation
                    if (calculation == null) {
                        viewState.displaySubmitOrderError(
                            errorFormatter.toErrorMessage(exception.cause ?: exception)
                        )
                    } else {
                        // If any generic error has the INVALID_PARAMETERS code, a fixed message is
                        // shown and the user returns to the form with true. Otherwise all
                        // calculation errors are formatted into the submit error.
                        val hasInvalidParameters =
                            calculation.genericErrors.any {
                                it.code == ZenreRixGenericError.Code.INVALID_PARAMETERS
                            }
                        if (hasInvalidParameters) {
                            viewState.displayErrorMessage(
                                strings.getString(StringResIds.invalid_parameters_error)
                            )
                            viewState.returnToZenreRix(true)
                        } else {
                            viewState.displaySubmitOrderError(
                                errorFormatter.formatCalculationErrors(calculation)
                            )
                        }
                    }
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Global API error callback. When any error in the batch has type HYPERLOCAL_FORM_UNAVAILABLE,
     * the return to the form with false is posted to the main scheduler, the same thread the other
     * view calls here use. It returns NO_ACTION for every error.
     */
    private fun handleApiError(error: ApiException): GlobalApiErrorHandlerContract.Action {
        if (error.apiErrors
            .any { apiError: ApiErrorInfo ->
                apiError.type == ApiErrorType.HYPERLOCAL_FORM_UNAVAILABLE
            }
        ) {
            SchedulerProvider.mainThread().scheduleDirect {
                viewState.returnToZenreRix(false)
            }
        }
        return GlobalApiErrorHandlerContract.Action.NO_ACTION
    }

    /**
     * Calculates the form with calculation progress shown. On success it uses
     * orderForm.currentCalculation through onCalculationLoaded; the emitted value itself is
     * ignored. Any error returns to the form with false.
     */
    private fun loadCalculation() {
        orderForm.calculate()
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                viewState.showCalculationProgress()
            }
            .doFinally {
                viewState.hideCalculationProgress()
            }
            .subscribe({
                onCalculationLoaded()
            }, {
                viewState.returnToZenreRix(false)
            })
            .let { addDisposable(it) }
    }

    /**
     * Requires orderForm.currentCalculation with paymentDetails to be set; the double-bang calls below
     * throw otherwise.
     */
    private fun onCalculationLoaded() {
        // True only when a reference order id exists. In that case trackOrderScreen runs from the
        // getOrder callbacks: with the order on success, or with null on error or on completion
        // without a value. Otherwise it runs once, directly, with null.
        var hasDisposable = false
        orderForm.referenceOrderId?.let { orderId ->
            hasDisposable = true
            orderProvider.getOrder(orderId)
                .subscribe(
                    { order ->
                        trackOrderScreen(order)
                    },
                    { throwable ->
                        logError(throwable) { "Failed to get order for form opening event" }
                        trackOrderScreen(null)
                    },
                    {
                        trackOrderScreen(null)
                    }
                )
        }
        if (!hasDisposable) {
            trackOrderScreen(null)
        }
        // The list is built from the same calculation, so it carries the same !! requirements as
        // the price below.
        viewState.showOrder(buildConfirmationItems())
        val price = orderForm.currentCalculation!!
            .paymentDetails!!
            .payment
        viewState.displayPrice(
            currencyFormatProvider.currencyFormatUtils.formatAmount(
                price.amount
            )
        )

        // Example: an unauthorized user paying by BANK_CARD in the EDIT origin gets
        // pay_by_card_button, because the card case is checked before EDIT.
        val showCreditCardInput = !authProvider.isAuthorized() &&
            orderForm.currentState.paymentType[orderForm.currentState.formType] == PaymentType.BANK_CARD
        val title = when {
            showCreditCardInput -> strings.getString(StringResIds.pay_by_card_button)
            orderForm.origin == ZenreRixOrigin.EDIT -> strings.getString(StringResIds.save_order_changes_button)
            else -> strings.getString(StringResIds.create_order_button)
        }
        viewState.displaySubmitOrderButtonTitle(title)
        // Authorized users see no agreement. Unauthorized users get the card or the order
        // agreement template, with the eula_url and privacy_policy_url placeholders filled from
        // server config and then parsed as HTML.
        if (authProvider.isAuthorized()) {
            viewState.hideAgreementText()
        } else {
            val buttonText = Html.fromHtml(
                strings.formatNamed(
                    if (showCreditCardInput) StringResIds.card_payment_agreement else StringResIds.order_agreement,
                    mapOf(
                        "eula_url" to appConfigProvider.serverLocal.eulaUrl,
                        "privacy_policy_url" to appConfigProvider.serverLocal.privacyPolicyUrl
                    )
                )
            )
            // The cast assumes Html.fromHtml returns a Spannable, which removeLinksUnderline needs in order
            // to restyle the link spans.
            (buttonText as Spannable).removeLinksUnderline()
            viewState.displayAgreementText(buttonText)
        }
    }

    /**
     * Builds the list in this order: form-type header items, general info, the pickup header with
     * the first address, then the delivery points header with the remaining addresses. The order
     * must have at least one address, because addresses[0] is read unconditionally.
     */
    private fun buildConfirmationItems(): List<ListItem> {
        val formType = orderForm.currentState.formType
        val calculation = orderForm.currentCalculation!!
        val order = calculation.order!!
        return mutableListOf<ListItem>().apply {
            // Form types other than these four throw an IllegalStateException through error().
            when (orderForm.currentState.formType) {
                OrderFormType.ASAP -> {
                    // When ASAP ETA is disabled, the static tariff description is added only if
                    // its string is non-blank. Otherwise an ETA-based item is built from the
                    // order, the date formatter and the clock.
                    if (orderForm.settings.asapEtaAvailability == ZenreRixSettings.EtaAvailability.DISABLED) {
                        val tariffDescription =
                            strings.getString(StringResIds.asap_tariff_description)
                        if (tariffDescription.isNotBlank()) {
                            add(
                                TariffDescriptionViewItem(
                                    formType,
                                    strings
                                )
                            )
                        }
                    } else {
                        add(
                            AsapTariffDescriptionViewItem(
                                order,
                                strings,
                                dateFormatter,
                                etaStringTransformer,
                                clock
                            )
                        )
                    }
                    add(buildGeneralInfo(order))
                }
                OrderFormType.SAME_DAY -> {
                    val tariffDescription =
                        strings.getString(StringResIds.same_day_tariff_description)
                    if (tariffDescription.isNotBlank()) {
                        add(
                            TariffDescriptionViewItem(
                                formType,
                                strings
                            )
                        )
                    }
                    // The extra same-day item needs a buyout that is present and not positive. A
                    // null paymentDetails or buyout yields null, which does not equal false, so
                    // the item is skipped. backpaymentDetails must also be non-blank.
                    if ((calculation.paymentDetails?.buyout?.isPositive() == false) &&
                        !order.backpaymentDetails.isNullOrBlank()
                    ) {
                        add(
                            SameDayGeneralInfoViewItem(
                                order,
                                strings
                            )
                        )
                    }
                    add(buildGeneralInfo(order))
                }
                OrderFormType.STANDARD -> {
                    val tariffDescription =
                        strings.getString(StringResIds.standard_tariff_description)
                    if (tariffDescription.isNotBlank()) {
                        add(
                            TariffDescriptionViewItem(
                                formType,
                                strings
                            )
                        )
                    }
                    add(buildGeneralInfo(order))
                }
                OrderFormType.HYPERLOCAL -> {
                    add(
                        HyperlocalGeneralInfoViewItem(
                            strings,
                            order,
                            etaStringTransformer
                        )
                    )
                    add(buildGeneralInfo(order))
                }
                else -> error("Invalid form type")
            }
            val addresses = order.addresses
            add(TariffDescriptionItem(strings.getString(StringResIds.pickup_point_title)))
            add(
                AddressViewItem(
                    address = addresses[0],
                    order = order,
                    orderForm = orderForm.currentState.formType,
                    index = 0,
                    phoneFormatUtils = phoneFormatUtils,
                    strings = strings,
                    currencyFormatProvider = currencyFormatProvider
                )
            )
            // Every address after the first is a delivery point. With 3 addresses, extras hold 2,
            // their indexes become 1 and 2, and only the first of them gets a divider, since 0 < 1
            // but 1 < 1 is false.
            val extras = addresses.subList(1, addresses.size)
            add(
                TariffDescriptionItem(strings.getString(StringResIds.delivery_points_title))
            )
            extras.forEachIndexed { index, address ->
                add(
                    AddressViewItem(
                        address = address,
                        order = order,
                        orderForm = orderForm.currentState.formType,
                        index = index + 1, // Because of [0]
                        phoneFormatUtils = phoneFormatUtils,
                        strings = strings,
                        currencyFormatProvider = currencyFormatProvider,
                        showDivider = index < extras.size - 1
                    )
                )
            }
        }
    }

    /**
     * The card is the cached card whose id matches bankCardId, or null if none matches. The !! on
     * paymentType requires a payment type to be set for the current form type.
     */
    private fun buildGeneralInfo(
        order: Order
    ): GeneralInfoViewItem {
        val bankCard = bankCardProvider.getCards().firstOrNull {
            it.id == orderForm.currentState.bankCardId
        }
        val orderPaymentProvider = orderForm.settings.orderPaymentProvider
        return GeneralInfoViewItem(
            order = order,
            type = orderForm.currentState.formType,
            vehicleType = orderForm.currentState.vehicleTypeFor(),
            strings = strings,
            currencyFormatProvider = currencyFormatProvider,
            paymentType = orderForm.currentState.paymentType[orderForm.currentState.formType]!!,
            card = bankCard,
            provider = orderPaymentProvider
        )
    }

    /**
     * Passes the discard dialog title, message and confirm strings to viewState.showPdfViewers.
     */
    fun showCancelDialog() {
        viewState.showPdfViewers(
            strings.getString(StringResIds.discard_dialog_title),
            strings.getString(StringResIds.discard_dialog_message),
            strings.getString(StringResIds.discard_dialog_confirm)
        )
    }

    /**
     * A null order gives a null status. Without a calculation, isExact is false and both amounts
     * are null. addressLatitude receives the total payment amount and addressLongitude the
     * DELIVERY_FEE detail amount, or null if that detail is absent.
     */
    fun trackOrderScreen(order: Order?) {
        orderForm.analytics.restoreOrder(
            formType = orderForm.currentState.formType,
            status = order?.status,
            regionId = regionsProvider.getCurrentRegion().regionId,
            isExact = orderForm.currentCalculation?.paymentDetails?.isFinalPrice ?: false,
            addressLatitude = orderForm.currentCalculation?.paymentDetails?.payment?.amount?.toFloat(),
            addressLongitude = orderForm.currentCalculation?.paymentDetails?.details?.firstOrNull {
                it.slug == PaymentDetails.Slug.DELIVERY_FEE
            }?.money?.amount?.toFloat(),
            vehicleType = orderForm.currentState.vehicleTypeFor(orderForm.currentState.formType),
            paymentType = orderForm.currentState.currentPaymentType
        )
    }

    /**
     * With saveCard, the last card in the repository is taken as the new one and its id is passed
     * to orderForm.changeCapacity. The !! throws if there are no cards. The order is submitted in
     * either case.
     */
    fun onConfirmPayment(saveCard: Boolean) {
        if (saveCard) {
            val newCard = bankCardProvider.getCards().lastOrNull()!!
            orderForm.changeCapacity(newCard.id)
        }
        submitOrder()
    }

    /**
     * Only sessions that started unauthorized return to the form, with true.
     */
    fun onPaymentStarted() {
        if (!isLoggedIn) viewState.returnToZenreRix(true)
    }

    /**
     * Routing: unauthorized users get an SMS code. Authorized BANK_CARD payers go through the
     * selected card, which must exist among the cached cards or the !! throws. Every other case
     * submits directly.
     */
    fun onConfirmClicked() {
        orderForm.analytics.hideKeyboard()
        if (!authProvider.isAuthorized()) {
            sendVerificationCode()
        } else if (authProvider.isAuthorized() &&
            orderForm.currentState.paymentType[orderForm.currentState.formType] == PaymentType.BANK_CARD
        ) {
            val bankCard = bankCardProvider.getCards().firstOrNull {
                it.id == orderForm.currentState.bankCardId
            }!!
            // OPENPAY cards need a CVV first; the dialog leads to onCvvEntered, which then
            // submits.
            if (bankCard.provider == BankCard.Provider.OPENPAY) {
                viewState.openUpdateCvvDialog(bankCard.id, bankCard.displayName)
            } else {
                submitOrder()
            }
        } else {
            submitOrder()
        }
    }

    /**
     * Success requires the order and calculation that submitTorder stored, and runs the same
     * tracking and finish as the direct path. Cancelled returns to the form with false. Failure
     * shows a message and then returns to the form with false.
     */
    fun onPaymentFlowResult(flowResult: PaymentSystemView.Result) {
        when (flowResult) {
            is PaymentSystemView.Result.Success -> {
                val order = this.order!!
                val calculation = this.calculation!!
                viewState.displaySuccessMessage(
                    strings.getString(StringResIds.payment_succeeded)
                )
                trackOrderForm(
                    order,
                    calculation.isUserCreated,
                    calculation.isFirstOrder
                )
                onOrderSubmitted(order, survey)
            }
            is PaymentSystemView.Result.Cancelled -> {
                viewState.returnToZenreRix(false)
            }
            is PaymentSystemView.Result.Failure -> {
                viewState.displayErrorMessage(
                    strings.getString(StringResIds.payment_failed)
                )
                viewState.returnToZenreRix(false)
            }
        }
    }

    /**
     * Passes the CVV to updateCardLabel and submits on success. Progress is hidden here only on
     * error, because submitOrder shows and hides progress itself.
     */
    fun onCvvEntered(bankCardId: Int, cvv: String) {
        bankCardProvider.updateCardLabel(bankCardId, cvv)
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showSubmitProgress() }
            .subscribe(
                { submitOrder() },
                {
                    viewState.hideSubmitProgress()
                    viewState.displayErrorMessage(strings.getString(StringResIds.generic_error))
                }
            )
            .let { addDisposable(it) }
    }

    fun openDocument(url: String) {
        // The match is case-sensitive: "doc.pdf" opens in the app, while "doc.PDF" opens as an
        // external URL.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }

    fun hideLoading() {
        // Leaves the screen by returning to the form with false.
        viewState.returnToZenreRix(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops handleApiError from receiving errors after this presenter is
        // destroyed.
        globalErrorHandler.removeCallback(backPressHandler)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The callback is registered before any request, so errors from the calculation reach
        // handleApiError. An existing calculation is rendered directly, without calculating again.
        globalErrorHandler.addCallback(backPressHandler)
        if (orderForm.currentCalculation == null) {
            loadCalculation()
        } else {
            onCalculationLoaded()
        }
    }

}
