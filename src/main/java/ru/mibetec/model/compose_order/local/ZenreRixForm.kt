/*
 * Holds one order form as an immutable ZenreRixData in a BehaviorSubject and keeps it priced by
 * the server as it changes. An edit builds a new data value through apply, which publishes it and
 * saves a snapshot paired with the last calculation. The pipeline built in init sends each
 * published state, and every explicit recalculation request, to calculate, which adds advertising
 * ids and attribution, picks the API call by form type and publishes the result. submit,
 * applyPromoCode and optimizeRoute reuse that path, and a counter of requests in flight drives the
 * status stream.
 */
package ru.mibetec.model.compose_order.local

import app.phone.BasePhoneMask
import app.zenrerix.ZenreRixFormRecord
import compose.order.request.OptimizeRouteRequest
import compose.order.request.ZenreRixMapper
import compose.order.request.ZenreRixResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import geocoding.GeocodedAddress
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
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
    private val defaultValuesProvider: ZenreRixDefaultDataProvider,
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
        attributionProvider, phoneFormatUtils, advertisingInfoProvider, defaultValuesProvider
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
        attributionProvider, phoneFormatUtils, advertisingInfoProvider, defaultValuesProvider
    )

    /**
     * Outcomes of optimizeRoute; Saved carries the amount the new route saves.
     */
    sealed class ScreenEvent {
        class Saved(val price: Money) : ScreenEvent()
        object Cancelled : ScreenEvent()
        object Completed : ScreenEvent()
    }

    /**
     * Carries the codes the server gave; the message joins them with commas, e.g. "Promo code
     * rejected: A, B".
     */
    class ApplyPromoCodeFailedException(val codes: List<String>) :
        RuntimeException("Promo code rejected: ${codes.joinToString()}")

    /**
     * Carries the calculation built from the API error, so the screen can show per-field errors;
     * cause keeps the original exception.
     */
    class SubmitOrderException(val calculation: ZenreRixCalculation, cause: Throwable? = null) :
        RuntimeException("Order submit failed", cause)

    /**
     * Starts holding the initial data, so currentState always has a value and subscribers get one
     * at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(initialData)
    /**
     * Empty until the first calculation arrives, so currentCalculation is null until then.
     */
    private val calculationSubject = BehaviorSubject.create<ZenreRixCalculation>()
    /**
     * A PublishSubject: a recalculation request reaches only the pipeline subscribed in init, and
     * nothing is replayed.
     */
    private val recalculationRequests = PublishSubject.create<ZenreRixData>()
    /**
     * Starts IDLE, so a subscriber sees the quiet state before any request.
     */
    private val calculationStatusSubject = BehaviorSubject.createDefault(CalculationRequestStatus.IDLE)
    /**
     * Changed only inside the synchronized start and finish hooks; counts overlapping calculations
     * so IDLE follows only the last to finish.
     */
    private var calculationsInFlight = 0

    /** Emits the current data on subscription and every later change. */
    val state: Observable<ZenreRixData> get() = stateSubject.hide()

    /** Emits the last calculation (if any) on subscription and every later one. */
    val calculationResults: Observable<ZenreRixCalculation> get() = calculationSubject.hide()

    /**
     * The subject is created with a value and only ever receives non-null data, so value is
     * present.
     */
    val currentState: ZenreRixData get() = stateSubject.value!!

    /**
     * Null until a calculation has come back, either from a response or built from an API error.
     */
    val currentCalculation: ZenreRixCalculation? get() = calculationSubject.value

    /** STARTED and FINISHED for every calculation request; IDLE once none is in flight. */
    val calculationStatus: Observable<CalculationRequestStatus> get() = calculationStatusSubject.hide()

    /**
     * The order parameters the server still lets the user change, per form type: every parameter
     * the last calculation did not report as not editable.
     */
    val orderParameters: Map<OrderFormType, List<OrderParameter>>
        get() {
            // A parameter stays editable unless the last calculation marks it NOT_EDITABLE; with
            // no calculation yet the comparison with true fails on null, so every parameter is
            // editable.
            val editable = OrderParameter.values().filter { parameter ->
                currentCalculation?.findParameterError(parameter)?.errors?.contains(ParameterError.NOT_EDITABLE) != true
            }
            // The same list goes to every form type.
            return OrderFormType.values().associateWith { editable }
        }

    /**
     * The address parameters the server still lets the user change, per form type: every
     * parameter the last calculation did not report as not editable for any address.
     */
    val addressParameters: Map<OrderFormType, List<AddressParameter>>
        get() {
            // Gathers the errors of all points, so a parameter locked at one address is dropped
            // for every address.
            val notEditable = currentCalculation?.addressParameterErrors?.values.orEmpty().flatten()
                .filter { ParameterError.NOT_EDITABLE in it.errors }
                .map { it.parameter }
                .toSet()
            val editable = AddressParameter.values().filter { it !in notEditable }
            return OrderFormType.values().associateWith { editable }
        }

    /**
     * The state subject replays its current value on subscription, so the initial data is
     * calculated at once. switchMapMaybe disposes a calculation still running when newer data
     * arrives, and onErrorComplete stops one failure from ending the pipeline.
     */
    init {
        // Every data change is sent for calculation; a newer change drops the pending request.
        // Failures are logged by calculate() and the form keeps the last calculation.
        Observable.merge(stateSubject, recalculationRequests)
            .observeOn(SchedulerProvider.io())
            .switchMapMaybe { calculate(it).toMaybe().onErrorComplete() }
            .subscribe()
    }

    /** Replaces the data with the update's result and stores a snapshot of the new state. */
    @Synchronized
    fun apply(update: (ZenreRixData) -> ZenreRixData) {
        // The update runs on the current value inside the lock, so two concurrent edits cannot
        // both start from the same old state.
        val newData = update(currentState)
        // Data classes compare by value, so an update that returns equal data publishes nothing,
        // starts no calculation and saves no snapshot; an out-of-range updateAddress ends here.
        if (newData == currentState) return
        // Publishing feeds the init pipeline, so every real change starts a calculation.
        stateSubject.onNext(newData)
        // The snapshot pairs the new data with the last calculation, or an empty one before the
        // first; the save is not awaited and its errors are swallowed.
        stateSaver.addState(
            ZenreRixStateRepository.ZenreRixState(newData, currentCalculation ?: ZenreRixCalculation.empty())
        ).subscribe({}, {})
    }

    /** Sends the current data for calculation again, e.g. when the screen comes back. */
    fun scheduleCalculation() = recalculationRequests.onNext(currentState)

    /** Drops everything entered: the data goes back to the defaults of a new form. */
    fun reset() = apply { ZenreRixData(settings, defaultValuesProvider, now) }

    /**
     * Starts the next order afresh once one is placed: [reset], so the screens save a fresh draft as they close. An edited
     * order keeps its data, so the next edit of that order opens it as saved.
     */
    fun refreshSelection(recalculate: Boolean) { if (origin != ZenreRixOrigin.EDIT) reset() }

    /** An address is initialized once its text has a location. */
    fun isAddressInitialized(index: Int): Boolean {
        // A missing index counts as initialized, so nothing tries to geocode it.
        val address = currentState.addresses.getOrNull(index) ?: return true
        // An address with text but no location still needs geocoding; one with no text needs
        // nothing.
        return address.address == null || address.location != null
    }

    /** Geocodes the address text at [index] and stores its location; failures are logged. */
    fun initAddress(index: Int) {
        // Nothing to geocode for a missing address or one with no text.
        val addressData = currentState.addresses.getOrNull(index) ?: return
        val address = addressData.address ?: return
        // The filling id ties the lookup to this form session; the result goes through
        // updateAddress, so it lands on whatever address sits at index when it arrives, or nowhere
        // if the list got shorter.
        geocoderProvider.geocode(address, currentState.fillingId)
            .subscribe(
                { point: GeocodedAddress -> updateAddress(index) { SetAddressLocation(it)(point) } },
                GeocodeFailureLogger(address)
            )
    }

    /** The interval is valid when its end has not passed and its start does not come after its end. */
    fun isDeliveryIntervalValid(index: Int): Boolean {
        val interval = currentState.addresses.getOrNull(index)?.deliveryInterval ?: return true
        // The interval ends are local date-times, so the clock is moved into the form's time zone
        // before comparing.
        val currentTime = now.now().withZone(timeZone).toLocalDateTime()
        val start = interval.start
        val end = interval.end
        // A past end fails even with no start. Example at 14:00: 10:00–12:00 fails here,
        // 15:00–14:30 fails on order below, and a start with no end passes.
        if (end != null && end.isBefore(currentTime)) return false
        return start == null || end == null || !start.isAfter(end)
    }

    /** Puts the default delivery interval on the address at [index]. */
    fun resetDeliveryInterval(index: Int) = changeDeliveryInterval(
        index,
        ComposeAddressData.defaultStartTime(index, now),
        ComposeAddressData.defaultEndTime(index, now),
        false
    )

    /** Applies [update] to the address at [index]; an index outside the list changes nothing. */
    fun updateAddress(index: Int, update: (ComposeAddressData) -> ComposeAddressData) = apply { data ->
        if (index !in data.addresses.indices) {
            // Returning the same object makes apply stop at its equality check.
            data
        } else {
            // Only the address at index is rebuilt; the others are kept as they are.
            data.copy(addresses = data.addresses.mapIndexed { i, address -> if (i == index) update(address) else address })
        }
    }

    /**
     * ChangeAddressUpdate runs first and MarkAddressAsChangedByUser wraps its result, so the flag
     * lands on the updated address.
     */
    fun changeAddress(index: Int, address: String, location: GeoLocation) =
        updateAddress(index) { MarkAddressAsChangedByUser(ChangeAddressUpdate(address, location)(it)) }

    fun changeAddressNote(index: Int, note: String) = updateAddress(index, ChangeAddressNoteUpdate(note))

    /**
     * Routed to changeNote, so the comment is stored in the address note.
     */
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

    /**
     * A null amount clears the buyout; a number is wrapped in Money.
     */
    fun changeBuyout(index: Int, amount: BigDecimal?) = changeBuyoutAmount(index, amount?.let { Money(it) })

    fun changeBuyoutAmount(index: Int, amount: Money?) = updateAddress(index) { it.copy(buyout = amount) }

    /**
     * A null amount clears the taking; a number is wrapped in Money.
     */
    fun changeTaking(index: Int, amount: BigDecimal?) = changeTakingAmount(index, amount?.let { Money(it) })

    fun changeTakingAmount(index: Int, amount: Money?) = updateAddress(index) { it.copy(taking = amount) }

    fun changeDeliveryInterval(index: Int, start: LocalDateTime?, end: LocalDateTime?, isChangedByUser: Boolean) =
        updateAddress(index) {
            // Both ends are set together with the user flag; resetDeliveryInterval passes false,
            // so a default interval is not taken for the user's choice.
            it.copy(deliveryInterval = DeliveryInterval(start, end), isDeliveryIntervalChangedByUser = isChangedByUser)
        }

    fun changeSameDayDeliveryInterval(index: Int, interval: SameDayDeliveryInterval?, isChangedByUser: Boolean) =
        updateAddress(index, ChangeSameDayDeliveryInterval(isChangedByUser, interval))

    /**
     * Counts as a change by code unless isUserChange is set, as changeWeight does.
     */
    fun changeCapacity(weight: Int?, isUserChange: Boolean = false) =
        apply { it.copy(totalWeight = weight, isCustomWeightChangedByUser = isUserChange) }

    fun changeClientPhone(phone: String?) = apply { it.copy(clientPhone = phone, isClientPhoneChangedByUser = true) }

    fun changeCargoDimensions(cargoDimensions: String?) =
        apply { it.copy(cargoDimensions = cargoDimensions, isCargoDimensionsChangedByUser = true) }

    /** Drops the submitted promo code with its message (refusal, discount), so a typed code can be applied; [description] is not read. */
    fun changeDescription(description: String?) = apply { it.copy(promoCode = null) }

    fun changeInsuranceValue(insurance: Money?) = apply { it.copy(insurance = insurance, isInsuranceChangedByUser = true) }

    fun updateNotificationFlag(enabled: Boolean) = apply { it.copy(isSmsNotificationEnabled = enabled) }

    /** Drops an optimized route, so the addresses go in the order the user entered them. */
    fun resetAddressOrder() = apply { it.copy(isRouteOptimized = false, optimizedRoute = emptyList()) }

    /**
     * Puts the addresses in their new order, each with its own data: [oldToNewIndexMap] maps an address's old index to
     * its new one; an address with no key is dropped. A former optimized route no longer holds: [isRouteOptimized] is
     * the new order's flag.
     */
    fun reindexDeliveryIntervals(oldToNewIndexMap: Map<Int, Int>, isRouteOptimized: Boolean) = apply { data ->
        val reordered = oldToNewIndexMap.entries
            .filter { it.key in data.addresses.indices }
            .sortedBy { it.value }
            .mapIndexed { newIndex, entry -> data.addresses[entry.key].copy(index = newIndex) }
        // Values only set the order and positions are renumbered from 0. Example: {0→1, 1→0, 2→2}
        // swaps the first two; keys outside the list are skipped, and gaps such as {0→5} close up
        // to index 0.
        data.copy(addresses = reordered, isRouteOptimized = isRouteOptimized, optimizedRoute = emptyList())
    }

    /** Keeps the addresses in the entered order and marks that order as checked. */
    fun markAddressesVerified() =
        apply { it.copy(isRouteOptimized = true, optimizedRoute = it.addresses.indices.toList()) }

    /**
     * Asks the server for a better visiting order and recalculates with it: [ScreenEvent.Saved] with the
     * saving when the price drops, [ScreenEvent.Cancelled] when it does not, [ScreenEvent.Completed] when
     * the order stays the same.
     */
    fun optimizeRoute(): Single<ScreenEvent> {
        // Taken before the request; null when no calculation has come back yet, which rules out
        // Saved.
        val priceBefore = currentCalculation?.order?.payment
        return api.optimizeRoute(OptimizeRouteRequest(currentState))
            .flatMap { response ->
                val route = response.points.orEmpty().map { it.originalSortIndex }
                // An empty answer or the entered order (e.g. [0, 1, 2] for three addresses) leaves
                // nothing to change.
                if (route.isEmpty() || route == currentState.addresses.indices.toList()) {
                    Single.just<ScreenEvent>(ScreenEvent.Completed)
                } else {
                    // Storing the route also publishes the state; calculate below runs on that new
                    // data and waits for its own result.
                    apply { it.copy(isRouteOptimized = true, optimizedRoute = route) }
                    calculate().map { calculation ->
                        val priceAfter = calculation.order?.payment
                        // Example: 500 before and 420 after gives Saved(80); an equal, higher or
                        // unknown price gives Cancelled, and the new route stays stored either
                        // way.
                        if (priceBefore != null && priceAfter != null && priceAfter < priceBefore) {
                            ScreenEvent.Saved(Money(priceBefore.amount - priceAfter.amount))
                        } else {
                            ScreenEvent.Cancelled
                        }
                    }
                }
            }
    }

    fun changeWeight(weight: Int?) = changeCapacity(weight, isUserChange = true)

    fun changeNotes(matter: String?) = apply { it.copy(matter = matter, isMatterChangedByUser = true) }

    fun changeBackPaymentDetails(backPaymentDetails: String?) = apply { it.copy(backPaymentDetails = backPaymentDetails) }

    fun changeSelectedIndex(bankCardId: Int?) = apply { it.copy(bankCardId = bankCardId) }

    /** The order is paid at exactly one address: the one at [index]. */
    fun markAddressSelected(index: Int) = apply { data ->
        if (index !in data.addresses.indices) {
            data
        } else {
            // Every address is rewritten, so exactly one carries the payment flag.
            data.copy(addresses = data.addresses.mapIndexed { i, address -> address.copy(isOrderPaymentHere = i == index) })
        }
    }

    /** The choice is kept per form type, so switching the form type restores its own payment type. */
    fun changePaymentType(paymentType: PaymentType) = apply {
        // Adds or replaces only the entry for the current form type; choosing a payment type on
        // the SAME_DAY form leaves the other types' entries as they were.
        it.copy(paymentType = it.paymentType + (it.formType to paymentType), isPaymentTypeChangedByUser = true)
    }

    fun changeOrderFormType(formType: OrderFormType) = apply { it.copy(formType = formType) }

    /** The hyperlocal form keeps its own vehicle type apart from the other form types. */
    fun changeVehicleType(vehicleType: VehicleType) = apply {
        // On HYPERLOCAL only hyperlocalVehicleType changes, so switching to another form type
        // finds its earlier vehicle type.
        if (it.formType == OrderFormType.HYPERLOCAL) it.copy(hyperlocalVehicleType = vehicleType) else it.copy(vehicleType = vehicleType)
    }

    fun changeTotalWeight(weight: Int?) = apply { it.copy(totalWeight = weight, isCustomWeightChangedByUser = true) }

    fun changeRecipientsFlag(enabled: Boolean) = apply { it.copy(isRecipientsSmsNotificationsEnabled = enabled) }

    fun setPromoCode(promoCode: String?) = apply { it.copy(unverifiedPromoCode = promoCode) }

    /** A new address goes to the end of the route with default values. */
    fun addAddress() = apply {
        // The new address takes the next index, the size before adding (2 for a two-address list),
        // and the optimized flag is cleared.
        it.copy(addresses = it.addresses + ComposeAddressData(it.addresses.size, settings, now), isRouteOptimized = false)
    }

    /** Removes the address and renumbers the ones after it. */
    fun removeAddress(index: Int) = apply { data ->
        if (index !in data.addresses.indices) {
            data
        } else {
            // Later addresses are renumbered so each index still equals its position; removing 1
            // from indices 0, 1, 2 leaves 0 and 1.
            data.copy(
                addresses = data.addresses.filterIndexed { i, _ -> i != index }.mapIndexed { i, address -> address.copy(index = i) },
                isRouteOptimized = false
            )
        }
    }

    /** Sends [data] for calculation and publishes the result; API errors become a calculation too. */
    fun calculate(data: ZenreRixData = currentState): Single<ZenreRixCalculation> {
        // Advertising ids are read first because every calculation request carries them.
        // doOnSubscribe and doFinally bracket each subscription with the in-flight counter, also
        // when switchMapMaybe disposes it.
        return loadAdvertisingInfo()
            .flatMap { advertisingInfo -> requestCalculation(data, advertisingInfo) }
            .map { ZenreRixCalculation.fromResponse(it, isAddressParameterErrorsAllowed(data)) }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApiException) {
                    // The server's rejection becomes a calculation holding its errors, so the form
                    // can show them like any other result.
                    Single.just(ZenreRixCalculation.fromApiException(error, isAddressParameterErrorsAllowed(data)))
                } else {
                    // Other errors fail the Single and are passed to CalculateErrorHandler;
                    // doFinally still ends the status count.
                    Single.error<ZenreRixCalculation>(error)
                }
            }
            .doOnSuccess { calculationSubject.onNext(it) }
            .doOnError(CalculateErrorHandler)
            .doOnSubscribe { onCalculationStarted() }
            .doFinally { onCalculationFinished() }
    }

    /**
     * Stores the code and recalculates; fails with [ApplyPromoCodeFailedException] when the server
     * rejects the code.
     */
    fun applyPromoCode(promoCode: String?): Completable {
        // The code is stored both as applied and as typed; Single.defer makes calculate read
        // currentState only after that apply has run, not when the chain is built.
        return Completable.fromAction { apply { it.copy(promoCode = promoCode, unverifiedPromoCode = promoCode) } }
            .andThen(Single.defer { calculate() })
            .flatMapCompletable(ApplyPromoCodeHandler(promoCode, this))
    }

    /** Creates the order, or edits it for the EDIT origin. */
    fun submit(): Single<ZenreRixResponse> {
        // Taken once, so the request and the error parsing use the same data even if the form
        // changes meanwhile.
        val data = currentState
        return loadAdvertisingInfo()
            .flatMap<ZenreRixResponse> { SubmitRequestBuilder(data, this)(it) }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApiException) {
                    // A rejected submit still publishes its errors as the current calculation
                    // before failing with SubmitOrderException.
                    val calculation = ZenreRixCalculation.fromApiException(error, isAddressParameterErrorsAllowed(data))
                    calculationSubject.onNext(calculation)
                    Single.error<ZenreRixResponse>(SubmitOrderException(calculation, error))
                } else {
                    Single.error<ZenreRixResponse>(error)
                }
            }
    }

    /** [submit] with the response read as a calculation: the created order and its payment data. */
    fun submitOrder(): Single<ZenreRixCalculation> {
        // Taken before submitting, so the response is parsed with the form type that was sent.
        val data = currentState
        return submit().map { ZenreRixCalculation.fromResponse(it, isAddressParameterErrorsAllowed(data)) }
    }

    @Synchronized
    private fun onCalculationStarted() {
        // Called on each subscription to calculate and paired with onCalculationFinished through
        // doFinally.
        calculationsInFlight++
        calculationStatusSubject.onNext(CalculationRequestStatus.STARTED)
    }

    @Synchronized
    private fun onCalculationFinished() {
        calculationsInFlight--
        calculationStatusSubject.onNext(CalculationRequestStatus.FINISHED)
        // IDLE only when the last overlapping request ends. Example: with two in flight, the first
        // to end leaves 1 and sends FINISHED only; the second leaves 0 and sends FINISHED, then
        // IDLE.
        if (calculationsInFlight == 0) {
            calculationStatusSubject.onNext(CalculationRequestStatus.IDLE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadAdvertisingInfo(): Single<AdvertisingInfo> =
        advertisingInfoProvider.loadComposeData() as Single<AdvertisingInfo>

    /** Only same-day orders get address parameter errors (see [CalculationFromResponse]). */
    private fun isAddressParameterErrorsAllowed(data: ZenreRixData) = data.formType == OrderFormType.SAME_DAY

    private fun requestCalculation(data: ZenreRixData, advertisingInfo: AdvertisingInfo): Single<ZenreRixResponse> {
        // Read on every request, so a newer attribution reaches the next calculation; both are
        // null while no attribution is current.
        val mediaSource = attributionProvider.currentAttribution?.mediaSource
        val campaign = attributionProvider.currentAttribution?.campaign
        // Hyperlocal and same-day forms use their own endpoints and request builders; every other
        // form type uses the general request.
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
