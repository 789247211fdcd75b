package ru.mibetec.model.compose_order.local

import app.phone.BasePhoneMask
import app.zenrerix.ZenreRixFormRecord
import compose.order.request.ZenreRixMapper
import compose.order.request.ZenreRixResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.compose_order.ZenreRixAnalytics
import ru.mibetec.model.compose_order.ZenreRixDataSource
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.local.VehicleType
import schedulers.SchedulerProvider
import time.Clock

/**
 * The order form being composed: its settings, the current data and the last calculation. Every
 * change goes through [apply] or [updateAddress], which publish the new data on [state] and keep a
 * snapshot in the state repository.
 */
class ZenreRixForm private constructor(
    val origin: ZenreRixOrigin,
    val referenceOrderId: Order.OrderId?,
    val settings: ZenreRixSettings,
    initialData: ZenreRixData,
    private val now: Clock,
    val timeZone: DateTimeZone,
    val api: ZenreRixApi,
    val analytics: ZenreRixAnalytics,
    private val experimentsConfigProvider: ExperimentsProvider,
    private val geocoderProvider: GeocoderProvider2,
    private val stateSaver: ZenreRixStateRepository,
    val attributionProvider: AttributionProvider2,
    val phoneFormatUtils: BasePhoneMask,
    private val advertisingInfoProvider: ZenreRixDataSource,
) {

    /** A form for a new order built from defaults, or from [referenceOrder] for CLONE and EDIT. */
    constructor(
        origin: ZenreRixOrigin = ZenreRixOrigin.NEW,
        referenceOrder: Order? = null,
        settings: ZenreRixSettings,
        defaultValuesProvider: ZenreRixDefaultDataProvider,
        now: Clock,
        currentTimeZone: DateTimeZone,
        api: ZenreRixApi,
        analytics: ZenreRixAnalytics,
        experimentsConfigProvider: ExperimentsProvider,
        geocoderProvider: GeocoderProvider2,
        stateSaver: ZenreRixStateRepository,
        attributionProvider: AttributionProvider2,
        phoneFormatUtils: BasePhoneMask,
        advertisingInfoProvider: ZenreRixDataSource,
    ) : this(
        origin,
        referenceOrder?.id,
        settings,
        referenceOrder?.let { ZenreRixData.fromOrder(origin, settings, defaultValuesProvider, it, now) }
            ?: ZenreRixData(settings, defaultValuesProvider, now),
        now, currentTimeZone, api, analytics, experimentsConfigProvider, geocoderProvider, stateSaver,
        attributionProvider, phoneFormatUtils, advertisingInfoProvider
    )

    /** A form restored from a cached record; the data is re-checked against the current settings. */
    constructor(
        record: ZenreRixFormRecord,
        settings: ZenreRixSettings,
        defaultValuesProvider: ZenreRixDefaultDataProvider,
        now: Clock,
        currentTimeZone: DateTimeZone,
        api: ZenreRixApi,
        analytics: ZenreRixAnalytics,
        experimentsConfigProvider: ExperimentsProvider,
        geocoderProvider: GeocoderProvider2,
        stateSaver: ZenreRixStateRepository,
        attributionProvider: AttributionProvider2,
        phoneFormatUtils: BasePhoneMask,
        advertisingInfoProvider: ZenreRixDataSource,
    ) : this(
        record.origin,
        record.referenceOrderId?.let { Order.OrderId(it) },
        settings,
        ZenreRixData.fromRecord(record.data, settings),
        now, currentTimeZone, api, analytics, experimentsConfigProvider, geocoderProvider, stateSaver,
        attributionProvider, phoneFormatUtils, advertisingInfoProvider
    )

    sealed class ScreenEvent {
        class Saved(val price: Money) : ScreenEvent()
        object Cancelled : ScreenEvent()
        object Completed : ScreenEvent()
    }

    class ApplyPromoCodeFailedException(val codes: List<String>) :
        RuntimeException("Promo code rejected: ${codes.joinToString()}")

    class SubmitOrderException(val calculation: ZenreRixCalculation, cause: Throwable? = null) :
        RuntimeException("Order submit failed", cause)

    private val stateSubject = BehaviorSubject.createDefault(initialData)
    private val calculationSubject = BehaviorSubject.create<ZenreRixCalculation>()

    /** Emits the current data on subscription and every later change. */
    val state: Observable<ZenreRixData> get() = stateSubject.hide()

    /** Emits the last calculation (if any) on subscription and every later one. */
    val calculationResults: Observable<ZenreRixCalculation> get() = calculationSubject.hide()

    val currentState: ZenreRixData get() = stateSubject.value!!

    val currentCalculation: ZenreRixCalculation? get() = calculationSubject.value

    init {
        // Every data change is sent for calculation; a newer change drops the pending request.
        // Failures are logged by calculate() and the form keeps the last calculation.
        stateSubject
            .observeOn(SchedulerProvider.io())
            .switchMapMaybe { calculate(it).toMaybe().onErrorComplete() }
            .subscribe()
    }

    /** Replaces the data with the update's result and stores a snapshot of the new state. */
    @Synchronized
    fun apply(update: (ZenreRixData) -> ZenreRixData) {
        val newData = update(currentState)
        if (newData == currentState) return
        stateSubject.onNext(newData)
        stateSaver.addState(
            ZenreRixStateRepository.ZenreRixState(newData, currentCalculation ?: ZenreRixCalculation.empty())
        ).subscribe({}, {})
    }

    /** Applies [update] to the address at [index]; an index outside the list changes nothing. */
    fun updateAddress(index: Int, update: (ComposeAddressData) -> ComposeAddressData) = apply { data ->
        if (index !in data.addresses.indices) {
            data
        } else {
            data.copy(addresses = data.addresses.mapIndexed { i, address -> if (i == index) update(address) else address })
        }
    }

    fun changeAddress(index: Int, address: String, location: GeoLocation) =
        updateAddress(index) { MarkAddressAsChangedByUser(ChangeAddressUpdate(address, location)(it)) }

    fun changeAddressNote(index: Int, note: String) = updateAddress(index, ChangeAddressNoteUpdate(note))

    fun changeComment(index: Int, comment: String?) = changeNote(index, comment)

    fun changeApartment(index: Int, apartment: String) = updateAddress(index, ChangeApartmentNumberUpdate(apartment))

    fun changeHasApartment(index: Int, hasApartment: Boolean) =
        updateAddress(index, ChangeApartmentNumberIsAvailableUpdate(hasApartment))

    fun changeClientOrderId(index: Int, clientOrderId: String) = updateAddress(index, ChangeClientOrderIdUpdate(clientOrderId))

    fun changeContactPerson(index: Int, contactPerson: String) = updateAddress(index, ChangeContactPersonUpdate(contactPerson))

    fun changePhone(index: Int, phone: String) = updateAddress(index, ChangeContactPhoneUpdate(phone))

    fun changeEntrance(index: Int, entrance: String) = updateAddress(index, ChangeEntranceNumberUpdate(entrance))

    fun changeFloor(index: Int, floor: String) = updateAddress(index, ChangeFloorNumberUpdate(floor))

    fun changeMoneyOperation(index: Int, operation: MoneyOperation) = updateAddress(index, ChangeMoneyOperationUpdate(operation))

    fun changeNote(index: Int, note: String?) = updateAddress(index) { it.copy(note = note) }

    fun changeBuyout(index: Int, amount: BigDecimal?) = changeBuyoutAmount(index, amount?.let { Money(it) })

    fun changeBuyoutAmount(index: Int, amount: Money?) = updateAddress(index) { it.copy(buyout = amount) }

    fun changeTaking(index: Int, amount: BigDecimal?) = changeTakingAmount(index, amount?.let { Money(it) })

    fun changeTakingAmount(index: Int, amount: Money?) = updateAddress(index) { it.copy(taking = amount) }

    fun changeDeliveryInterval(index: Int, start: LocalDateTime?, end: LocalDateTime?, isChangedByUser: Boolean) =
        updateAddress(index) {
            it.copy(deliveryInterval = DeliveryInterval(start, end), isDeliveryIntervalChangedByUser = isChangedByUser)
        }

    fun changeSameDayDeliveryInterval(index: Int, interval: SameDayDeliveryInterval?, isChangedByUser: Boolean) =
        updateAddress(index, ChangeSameDayDeliveryInterval(isChangedByUser, interval))

    fun changeCapacity(weight: Int?, isUserChange: Boolean = false) =
        apply { it.copy(totalWeight = weight, isCustomWeightChangedByUser = isUserChange) }

    fun changeClientPhone(phone: String?) = apply { it.copy(clientPhone = phone, isClientPhoneChangedByUser = true) }

    fun changeCompanyName(cargoDimensions: String?) =
        apply { it.copy(cargoDimensions = cargoDimensions, isCargoDimensionsChangedByUser = true) }

    fun changeDescription(matter: String?) = apply { it.copy(matter = matter, isMatterChangedByUser = true) }

    fun changeInsuranceValue(insurance: Money?) = apply { it.copy(insurance = insurance, isInsuranceChangedByUser = true) }

    fun updateNotificationFlag(enabled: Boolean) = apply { it.copy(isSmsNotificationEnabled = enabled) }

    /** Drops an optimized route, so the addresses go in the order the user entered them. */
    fun resetAddressOrder() = apply { it.copy(isRouteOptimized = false, optimizedRoute = emptyList()) }

    fun changeWeight(weight: Int?) = changeCapacity(weight, isUserChange = true)

    fun changeNotes(matter: String?) = changeDescription(matter)

    fun changeDeliveryNote(backPaymentDetails: String?) = apply { it.copy(backPaymentDetails = backPaymentDetails) }

    fun changeSelectedIndex(bankCardId: Int?) = apply { it.copy(bankCardId = bankCardId) }

    /** The order is paid at exactly one address: the one at [index]. */
    fun markAddressSelected(index: Int) = apply { data ->
        if (index !in data.addresses.indices) {
            data
        } else {
            data.copy(addresses = data.addresses.mapIndexed { i, address -> address.copy(isOrderPaymentHere = i == index) })
        }
    }

    /** The choice is kept per form type, so switching the form type restores its own payment type. */
    fun changePaymentType(paymentType: PaymentType) = apply {
        it.copy(paymentType = it.paymentType + (it.formType to paymentType), isPaymentTypeChangedByUser = true)
    }

    fun changeOrderFormType(formType: OrderFormType) = apply { it.copy(formType = formType) }

    /** The hyperlocal form keeps its own vehicle type apart from the other form types. */
    fun changeVehicleType(vehicleType: VehicleType) = apply {
        if (it.formType == OrderFormType.HYPERLOCAL) it.copy(hyperlocalVehicleType = vehicleType) else it.copy(vehicleType = vehicleType)
    }

    fun changeTotalWeight(weight: Int?) = apply { it.copy(totalWeight = weight, isCustomWeightChangedByUser = true) }

    fun changeRecipientsFlag(enabled: Boolean) = apply { it.copy(isRecipientsSmsNotificationsEnabled = enabled) }

    fun setPromoCode(promoCode: String?) = apply { it.copy(unverifiedPromoCode = promoCode) }

    /** A new address goes to the end of the route with default values. */
    fun addAddress() = apply {
        it.copy(addresses = it.addresses + ComposeAddressData(it.addresses.size, settings, now), isRouteOptimized = false)
    }

    /** Removes the address and renumbers the ones after it. */
    fun removeAddress(index: Int) = apply { data ->
        if (index !in data.addresses.indices) {
            data
        } else {
            data.copy(
                addresses = data.addresses.filterIndexed { i, _ -> i != index }.mapIndexed { i, address -> address.copy(index = i) },
                isRouteOptimized = false
            )
        }
    }

    /** Sends [data] for calculation and publishes the result; API errors become a calculation too. */
    fun calculate(data: ZenreRixData = currentState): Single<ZenreRixCalculation> {
        return loadAdvertisingInfo()
            .flatMap { advertisingInfo -> requestCalculation(data, advertisingInfo) }
            .map { ZenreRixCalculation.fromResponse(it, isAddressParameterErrorsAllowed(data)) }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApiException) {
                    Single.just(ZenreRixCalculation.fromApiException(error, isAddressParameterErrorsAllowed(data)))
                } else {
                    Single.error<ZenreRixCalculation>(error)
                }
            }
            .doOnSuccess { calculationSubject.onNext(it) }
            .doOnError(CalculateErrorHandler)
    }

    /**
     * Stores the code and recalculates; fails with [ApplyPromoCodeFailedException] when the server
     * rejects the code.
     */
    fun applyPromoCode(promoCode: String?): Completable {
        return Completable.fromAction { apply { it.copy(promoCode = promoCode, unverifiedPromoCode = promoCode) } }
            .andThen(Single.defer { calculate() })
            .flatMapCompletable(ApplyPromoCodeHandler(promoCode, this))
    }

    /** Creates the order, or edits it for the EDIT origin. */
    fun submit(): Single<ZenreRixResponse> {
        val data = currentState
        return loadAdvertisingInfo()
            .flatMap<ZenreRixResponse> { SubmitRequestBuilder(data, this)(it) }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApiException) {
                    val calculation = ZenreRixCalculation.fromApiException(error, isAddressParameterErrorsAllowed(data))
                    calculationSubject.onNext(calculation)
                    Single.error<ZenreRixResponse>(SubmitOrderException(calculation, error))
                } else {
                    Single.error<ZenreRixResponse>(error)
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadAdvertisingInfo(): Single<AdvertisingInfo> =
        advertisingInfoProvider.loadComposeData() as Single<AdvertisingInfo>

    /** Only same-day orders get address parameter errors (see [CalculationFromResponse]). */
    private fun isAddressParameterErrorsAllowed(data: ZenreRixData) = data.formType == OrderFormType.SAME_DAY

    private fun requestCalculation(data: ZenreRixData, advertisingInfo: AdvertisingInfo): Single<ZenreRixResponse> {
        val mediaSource = attributionProvider.currentAttribution?.mediaSource
        val campaign = attributionProvider.currentAttribution?.campaign
        return when (data.formType) {
            OrderFormType.HYPERLOCAL -> api.calculateHyperlocalOrder(
                ZenreRixMapper.buildShortRequest(settings, data, advertisingInfo, phoneFormatUtils, timeZone, mediaSource, campaign)
            )
            OrderFormType.SAME_DAY -> api.calculateSameDayOrder(
                ZenreRixMapper.buildLightRequest(settings, data, advertisingInfo, phoneFormatUtils, timeZone, mediaSource, campaign)
            )
            else -> api.calculateOrder(
                ZenreRixMapper.buildRequest(settings, data, advertisingInfo, phoneFormatUtils, timeZone, mediaSource, campaign)
            )
        }
    }
}
