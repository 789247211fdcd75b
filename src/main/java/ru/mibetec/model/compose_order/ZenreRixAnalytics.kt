/*
 * Turns order-form callbacks into analytics events. Most ZenreRixView methods build one or more
 * event objects tagged with the form context and pass them to Analytics.track through the private
 * track helper. The form context is fixed at construction, either given directly or mapped from
 * the form's origin. Private mappers convert order statuses, payment types and address-selection
 * types into the event enums, and turn a vehicle type into a lowercase, underscore-joined tag
 * string. Two kinds of mutable state shape later events: one-shot flags that let the first- and
 * second-address events fire at most once per instance, and a remembered promocode input type that
 * some methods set and the promocode events read.
 */
package ru.mibetec.model.compose_order

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddCardTappedEvent
import ru.mibetec.model.analytics.events.AddPointTappedEvent
import ru.mibetec.model.analytics.events.AddressSelectedEvent
import ru.mibetec.model.analytics.events.AdditionalSectionCollapsedEvent
import ru.mibetec.model.analytics.events.AdditionalSectionExpandedEvent
import ru.mibetec.model.analytics.events.BuyoutDisabledEvent
import ru.mibetec.model.analytics.events.BuyoutEnabledEvent
import ru.mibetec.model.analytics.events.CashOnDeliveryDisabledEvent
import ru.mibetec.model.analytics.events.CashOnDeliveryEnabledEvent
import ru.mibetec.model.analytics.events.ContactNameTypedEvent
import ru.mibetec.model.analytics.events.CreateOrderButtonClickedEvent
import ru.mibetec.model.analytics.events.CreateOrderEvent
import ru.mibetec.model.analytics.events.DeclaredValueTypedEvent
import ru.mibetec.model.analytics.events.DoorToDoorDisabledEvent
import ru.mibetec.model.analytics.events.DoorToDoorEnabledEvent
import ru.mibetec.model.analytics.events.EcommerceOrderIdTypedEvent
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FirstAddressEnteredEvent
import ru.mibetec.model.analytics.events.FirstOrderCreatedEvent
import ru.mibetec.model.analytics.events.MaxBuyoutErrorEvent
import ru.mibetec.model.analytics.events.MaxTakingErrorEvent
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.events.MyLocationTappedEvent
import ru.mibetec.model.analytics.events.OnClickCreateOrderEvent
import ru.mibetec.model.analytics.events.OrderConfirmationCreateOrderEvent
import ru.mibetec.model.analytics.events.OrderCreatedEvent2
import ru.mibetec.model.analytics.events.OrderSubmittedEvent
import ru.mibetec.model.analytics.events.OrderCreationWithoutPaymentMethodEvent
import ru.mibetec.model.analytics.events.OrderEditedEvent
import ru.mibetec.model.analytics.events.OrderFormClearedEvent
import ru.mibetec.model.analytics.events.OrderFormContactBookPhoneSelectedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.OrderFormOpenedEvent
import ru.mibetec.model.analytics.events.OrderFormOrderMatterSuggestionSelectedEvent
import ru.mibetec.model.analytics.events.OrderFormPaymentTypeSelectionOpened
import ru.mibetec.model.analytics.events.OrderFormPhoneContactBookTappedEvent
import ru.mibetec.model.analytics.events.OrderFormResetEvent
import ru.mibetec.model.analytics.events.OrderMatterTypedEvent
import ru.mibetec.model.analytics.events.PaymentCardSelectedEvent
import ru.mibetec.model.analytics.events.PaymentTypeSelectedEvent
import ru.mibetec.model.analytics.events.PhoneTypedEvent
import ru.mibetec.model.analytics.events.PointCollapsedEvent
import ru.mibetec.model.analytics.events.PointExpandedEvent
import ru.mibetec.model.analytics.events.PriceChangedEvent
import ru.mibetec.model.analytics.events.PriceShownEvent
import ru.mibetec.model.analytics.events.PromocodeApplyTappedEvent
import ru.mibetec.model.analytics.events.PromocodeErrorEvent
import ru.mibetec.model.analytics.events.PromocodeRemovedEvent
import ru.mibetec.model.analytics.events.PromocodeSuccessEvent
import ru.mibetec.model.analytics.events.PromocodeTypedEvent
import ru.mibetec.model.analytics.events.RearrangeAddressRemovedEvent
import ru.mibetec.model.analytics.events.RearrangeOpenedEvent
import ru.mibetec.model.analytics.events.RearrangeSuccessEvent
import ru.mibetec.model.analytics.events.RemovePointTappedEvent
import ru.mibetec.model.analytics.events.SecondAddressEnteredEvent
import ru.mibetec.model.analytics.events.ServicesConfirmedEvent
import ru.mibetec.model.analytics.events.ServicesOpenedEvent
import ru.mibetec.model.analytics.events.ServicesRemovedEvent
import ru.mibetec.model.analytics.events.StepCompletedEvent
import ru.mibetec.model.analytics.events.StepSkippedEvent
import ru.mibetec.model.analytics.events.TariffComparisonOpenedEvent
import ru.mibetec.model.analytics.events.TransportSubTypeSelectedEvent
import ru.mibetec.model.analytics.events.TransportTypeSelectedEvent
import ru.mibetec.model.analytics.events.VehicleSelectionOpenedEvent
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * formContext is attached to most events sent here. mibetecAnalyticsProvider is used only by
 * setStatus.
 */
class ZenreRixAnalytics(
    private val formContext: OrderFormEvents.FormContext,
    private val mibetecAnalyticsProvider: MibetecAnalytics
) : ZenreRixView {

    /**
     * Maps the form's origin onto the event context: NEW becomes CREATE, while CLONE and EDIT keep
     * their names. The when is used as an expression, so it must cover every origin constant.
     */
    constructor(
        origin: ZenreRixOrigin,
        mibetecAnalyticsProvider: MibetecAnalytics
    ) : this(
        formContext = when (origin) {
            ZenreRixOrigin.NEW -> OrderFormEvents.FormContext.CREATE
            ZenreRixOrigin.CLONE -> OrderFormEvents.FormContext.CLONE
            ZenreRixOrigin.EDIT -> OrderFormEvents.FormContext.EDIT
        },
        mibetecAnalyticsProvider = mibetecAnalyticsProvider
    )

    /**
     * A null selection type maps to null. restoreAddresses relies on that null to send the reduced
     * AddressSelectedEvent that has only the index.
     */
    private fun toAddressSelectionType(type: AddressSelectionType?): OrderFormEvents.AddressSelectionType? = when (type) {
        AddressSelectionType.MANUAL_INPUT -> OrderFormEvents.AddressSelectionType.MANUAL
        AddressSelectionType.ADDRESS_BOOK -> OrderFormEvents.AddressSelectionType.BOOK
        AddressSelectionType.RECENT_ADDRESS -> OrderFormEvents.AddressSelectionType.RECENT
        AddressSelectionType.GEO_SUGGESTION -> OrderFormEvents.AddressSelectionType.GEO
        AddressSelectionType.MAP_PIN -> OrderFormEvents.AddressSelectionType.MAP
        null -> null
    }

    /**
     * A null status means the order does not exist yet, so it maps to NOT_CREATED. PLANNED and
     * SUSPENDED_ORDER_PLANNED both become PLANNED, so events cannot tell them apart. Callers pass
     * the real status only when formContext is EDIT.
     */
    private fun toOrderStatus(status: Order.Status?) = when (status) {
        null -> OrderFormEvents.OrderStatus.NOT_CREATED
        Order.Status.REACTIVATED -> OrderFormEvents.OrderStatus.REACTIVATED
        Order.Status.CANCELED -> OrderFormEvents.OrderStatus.CANCELED
        Order.Status.NEW -> OrderFormEvents.OrderStatus.NEW
        Order.Status.AVAILABLE -> OrderFormEvents.OrderStatus.AVAILABLE
        Order.Status.ACTIVE -> OrderFormEvents.OrderStatus.ACTIVE
        Order.Status.COURIER_IS_ON_HIS_WAY -> OrderFormEvents.OrderStatus.COURIER_IS_ON_HIS_WAY
        Order.Status.COMPLETED -> OrderFormEvents.OrderStatus.COMPLETED
        Order.Status.DELAYED -> OrderFormEvents.OrderStatus.DELAYED
        Order.Status.PLANNED, Order.Status.SUSPENDED_ORDER_PLANNED -> OrderFormEvents.OrderStatus.PLANNED
    }

    /**
     * LEGAL_ENTITY is reported as BALANCE, and every other type keeps its name. The parameter is
     * non-null, so callers with nullable types wrap the call in ?.let.
     */
    private fun toPaymentType(type: PaymentType) = when (type) {
        PaymentType.CASH -> OrderFormEvents.PaymentType.CASH
        PaymentType.BANK_CARD -> OrderFormEvents.PaymentType.BANK_CARD
        PaymentType.LEGAL_ENTITY -> OrderFormEvents.PaymentType.BALANCE
        PaymentType.PAYMENT_SYSTEM -> OrderFormEvents.PaymentType.PAYMENT_SYSTEM
    }

    /**
     * Sorts the tags with VehicleTagComparator before lowercasing, so the order follows the
     * case-sensitive original names. For example, tags named "Van" and "cargo" sort as "Van",
     * "cargo" because uppercase letters compare first, and the result is "van_cargo".
     */
    private fun joinVehicleTagNames(vehicleType: VehicleType): String {
        return vehicleType.tags
            .sortedWith(VehicleTagComparator())
            .joinToString(separator = "_") { it.name.toLowerCaseUs() }
    }

    /**
     * Most events funnel through this helper. OnClickCreateOrderEvent and CreateOrderEvent call
     * Analytics.track directly instead.
     */
    private fun track(event: Event) {
        Analytics.track(event)
    }

    /**
     * Latch for FirstAddressEnteredEvent. restoreAddresses sets it on the first call with index 0
     * and nothing resets it, so each instance reports its first address once.
     */
    private var firstAddressTracked = false
    /**
     * Latch for SecondAddressEnteredEvent, set on the first restoreAddresses call with index 1 and
     * never reset.
     */
    private var secondAddressTracked = false
    /**
     * Records how the promocode reached its field. It starts as PASTED; showTariffs sets
     * PREFILLED, showErrorDialog sets TYPED, and hideError resets it to PASTED. clearAddresses
     * reports the value as is, while hideBottomSheet and setComment report only whether it equals
     * PREFILLED. The setter must therefore run before those calls for the events to reflect it.
     */
    private var promocodeInputType = OrderFormEvents.PromocodeInputType.PASTED

    /**
     * Sends only PromocodeRemovedEvent and changes no state.
     */
    override fun hideLoading() {
        track(PromocodeRemovedEvent(formContext))
    }

    override fun setFormState(
        orderId: String,
        isPriceShown: Boolean,
        vehicleType: VehicleType,
        paymentType: PaymentType,
        doorToDoor: Boolean?,
        loadingServices: Boolean,
        hasInsurance: Boolean,
        notificationsClient: Boolean,
        notificationsRecipient: Boolean,
        formType: OrderFormType,
        hasBuyout: Boolean,
        hasTaking: Boolean,
        addresses: List<*>,
        hasRouteOptimization: Boolean,
        paymentAmount: BigDecimal,
        paymentCurrencyCode: String
    ) {
        // The address count is addresses.size, whatever the element type. The tag string goes into
        // exactly one of two slots: the type slot when vehicleType is not a subtype, and the
        // subtype slot when it is. The other slot is null. The monetary value pairs the currency
        // code with the amount.
        track(
            OrderCreatedEvent2(
                formContext,
                orderId,
                toPaymentType(paymentType),
                hasInsurance,
                loadingServices,
                notificationsClient,
                notificationsRecipient,
                OrderFormEvents.FormType.fromOrderFormType(formType),
                hasBuyout,
                hasTaking,
                addresses.size,
                hasRouteOptimization,
                doorToDoor,
                if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                if (vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
            )
        )
    }

    /**
     * Sends CashOnDeliveryDisabledEvent for the point with the flag true. setTimeSlot sends the
     * same event with false.
     */
    override fun setOrderId(pointIndex: Int) {
        track(
            CashOnDeliveryDisabledEvent(
                formContext,
                pointIndex,
                true
            )
        )
    }

    /**
     * A long tap is reported as LONG_TAP and any other tap as TAP, together with the mapped form
     * type.
     */
    override fun setFormType(isLongTap: Boolean, formType: OrderFormType) {
        track(
            TariffComparisonOpenedEvent(
                formContext,
                OrderFormEvents.FormType.fromOrderFormType(formType),
                if (isLongTap) OrderFormEvents.SyveViaOpenAction.LONG_TAP else OrderFormEvents.SyveViaOpenAction.TAP
            )
        )
    }

    /**
     * ServicesConfirmedEvent carries the point index and which services are set. showServices and
     * setFlags send the opened and removed events with the same fields.
     */
    override fun showOptions(pointIndex: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(
            ServicesConfirmedEvent(
                formContext,
                pointIndex,
                hasBuyout,
                hasTaking,
                hasCommentary
            )
        )
    }

    /**
     * Forwards the integer unchanged as the declared value of DeclaredValueTypedEvent.
     */
    override fun setPackageCount(declaredValue: Int) {
        track(
            DeclaredValueTypedEvent(
                formContext,
                declaredValue
            )
        )
    }

    /**
     * Exactly one event fires: the enabled one when the flag is true, otherwise the disabled one.
     */
    override fun setUrgent(doorToDoor: Boolean) {
        if (doorToDoor) {
            track(DoorToDoorEnabledEvent(formContext))
        } else {
            track(DoorToDoorDisabledEvent(formContext))
        }
    }

    override fun restoreOrder(
        formType: OrderFormType,
        status: Order.Status?,
        regionId: Long,
        isExact: Boolean,
        addressLatitude: Float?,
        addressLongitude: Float?,
        vehicleType: VehicleType,
        paymentType: PaymentType?
    ) {
        // Outside EDIT the status is forced to NOT_CREATED, whatever status is passed. Only the
        // non-subtype tag slot exists here, so a subtype vehicle reports null for it. A null
        // paymentType stays null rather than being mapped.
        track(
            OrderEditedEvent(
                formContext,
                if (formContext == OrderFormEvents.FormContext.EDIT) toOrderStatus(status) else OrderFormEvents.OrderStatus.NOT_CREATED,
                OrderFormEvents.FormType.fromOrderFormType(formType),
                regionId,
                isExact,
                addressLatitude,
                addressLongitude,
                if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                paymentType?.let { toPaymentType(paymentType) },
            )
        )
    }

    /**
     * Reports a successful promocode. The flag is true only while the remembered input type is
     * PREFILLED, that is, after showTariffs and before showErrorDialog or hideError.
     */
    override fun hideBottomSheet() {
        track(
            PromocodeSuccessEvent(
                formContext,
                promocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED
            )
        )
    }

    /**
     * Two events fire here. The Mibetec-side form event is subscribed fire-and-forget, with no
     * result or error handler, so a failure there does not stop the generic open event below.
     */
    override fun setStatus(formType: OrderFormType, status: Order.Status?) {
        mibetecAnalyticsProvider
            .sendOrderFormEvent(formContext)
            .onErrorComplete()
            .subscribe()
        // Only an EDIT form reports the real status. CREATE and CLONE forms always report
        // NOT_CREATED, whatever status is passed.
        track(
            OrderFormOpenedEvent(
                formContext,
                if (formContext == OrderFormEvents.FormContext.EDIT) toOrderStatus(status) else OrderFormEvents.OrderStatus.NOT_CREATED,
                OrderFormEvents.FormType.fromOrderFormType(formType)
            )
        )
    }

    /**
     * Sends nothing. It only marks later promocode events as prefilled.
     */
    override fun showTariffs() {
        promocodeInputType = OrderFormEvents.PromocodeInputType.PREFILLED
    }

    /**
     * Sends MyLocationTappedEvent for the given point index.
     */
    override fun showDeliveryTime(pointIndex: Int) {
        track(
            MyLocationTappedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends OrderConfirmationCreateOrderEvent with only the form context.
     */
    override fun hideKeyboard() {
        track(
            OrderConfirmationCreateOrderEvent(
                formContext
            )
        )
    }

    /**
     * Sends ContactNameTypedEvent for the given point index.
     */
    override fun setDuration(pointIndex: Int) {
        track(
            ContactNameTypedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends CashOnDeliveryDisabledEvent with the flag false, the counterpart of setOrderId.
     */
    override fun setTimeSlot(pointIndex: Int) {
        track(
            CashOnDeliveryDisabledEvent(
                formContext,
                pointIndex,
                false
            )
        )
    }

    /**
     * Sends PointExpandedEvent for the point. setPackageSize sends the collapsed counterpart.
     */
    override fun setVehicleTypeId(pointIndex: Int) {
        track(
            PointExpandedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends PromocodeApplyTappedEvent with the remembered input type as is. For example, the event
     * reports TYPED after showErrorDialog until hideError or showTariffs changes it.
     */
    override fun clearAddresses() {
        track(
            PromocodeApplyTappedEvent(
                formContext,
                promocodeInputType
            )
        )
    }

    /**
     * Sends ServicesOpenedEvent with the point index and the three service flags.
     */
    override fun showServices(pointIndex: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(
            ServicesOpenedEvent(
                formContext,
                pointIndex,
                hasBuyout,
                hasTaking,
                hasCommentary
            )
        )
    }

    /**
     * Sends nothing. Later promocode events report TYPED.
     */
    override fun showErrorDialog() {
        promocodeInputType = OrderFormEvents.PromocodeInputType.TYPED
    }

    /**
     * Sends OrderFormContactBookPhoneSelectedEvent for the point index.
     */
    override fun setSelectedTariff(pointIndex: Int) {
        track(
            OrderFormContactBookPhoneSelectedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends EcommerceOrderIdTypedEvent for the point index.
     */
    override fun setAddressIndex(pointIndex: Int) {
        track(
            EcommerceOrderIdTypedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends RemovePointTappedEvent for the point index.
     */
    override fun setStopCount(pointIndex: Int) {
        track(
            RemovePointTappedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends VehicleSelectionOpenedEvent with the mapped form type.
     */
    override fun setOrderType(formType: OrderFormType) {
        track(
            VehicleSelectionOpenedEvent(
                formContext,
                OrderFormEvents.FormType.fromOrderFormType(formType)
            )
        )
    }

    override fun setPaymentTypes(
        selectedPaymentMethod: PaymentType,
        previousSelectedPaymentMethod: PaymentType?,
        defaultPaymentMethod: PaymentType?
    ) {
        // The selected method is required. The previous and default methods may be null and pass
        // through as null. LEGAL_ENTITY in any of the three slots is reported as BALANCE.
        track(
            PaymentTypeSelectedEvent(
                formContext,
                toPaymentType(selectedPaymentMethod),
                previousSelectedPaymentMethod?.let { toPaymentType(previousSelectedPaymentMethod) },
                defaultPaymentMethod?.let { toPaymentType(defaultPaymentMethod) },
            )
        )
    }

    /**
     * Sends MaxBuyoutErrorEvent for the point. setPickupId sends MaxTakingErrorEvent in the same
     * shape.
     */
    override fun setInsuranceIndex(pointIndex: Int) {
        track(
            MaxBuyoutErrorEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends OrderMatterTypedEvent with no point index.
     */
    override fun showCreateButton() {
        track(
            OrderMatterTypedEvent(
                formContext
            )
        )
    }

    /**
     * Sends MaxTakingErrorEvent for the point index.
     */
    override fun setPickupId(pointIndex: Int) {
        track(
            MaxTakingErrorEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends CashOnDeliveryEnabledEvent with the flag false; setCurrency sends it with true.
     * Together with setOrderId and setTimeSlot, these cover all four combinations of enabled or
     * disabled and the flag.
     */
    override fun setDropoffId(pointIndex: Int) {
        track(
            CashOnDeliveryEnabledEvent(
                formContext,
                pointIndex,
                false
            )
        )
    }

    /**
     * Sends AddCardTappedEvent with only the form context.
     */
    override fun showProgress() {
        track(AddCardTappedEvent(formContext))
    }

    override fun setCategories(
        formType: OrderFormType,
        addresses: List<String>,
        addressIds: List<Long>,
        hasPaymentMethod: Boolean
    ) {
        // This first event uses formType.label rather than the form-context enums. It carries the
        // raw address strings and ids.
        Analytics.track(
            OnClickCreateOrderEvent(
                formType.label,
                addresses,
                addressIds
            )
        )
        // Always sent, after the label-based event.
        track(
            CreateOrderButtonClickedEvent(
                formContext
            )
        )
        // A third event is added only when hasPaymentMethod is false, so each call sends two or
        // three events in this order.
        if (!hasPaymentMethod) {
            track(
                OrderCreationWithoutPaymentMethodEvent(
                    formContext
                )
            )
        }
    }

    /**
     * Sends RearrangeSuccessEvent. hideContent sends the opened event and closeScreen the
     * address-removed event.
     */
    override fun showSuccess() {
        track(RearrangeSuccessEvent(formContext))
    }

    /**
     * Sends nothing. It resets the promocode input type to its starting value, PASTED.
     */
    override fun hideError() {
        promocodeInputType = OrderFormEvents.PromocodeInputType.PASTED
    }

    /**
     * Sends StepCompletedEvent for the index. setCount sends StepSkippedEvent.
     */
    override fun setWeight(pointIndex: Int) {
        track(
            StepCompletedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * The parameter is a card index, passed to PaymentCardSelectedEvent.
     */
    override fun setVolume(cardIndex: Int) {
        track(
            PaymentCardSelectedEvent(
                formContext,
                cardIndex
            )
        )
    }

    /**
     * Sends StepSkippedEvent for the point index.
     */
    override fun setCount(pointIndex: Int) {
        track(
            StepSkippedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * The parameter is a suggestion index, passed to OrderFormOrderMatterSuggestionSelectedEvent.
     */
    override fun setPriceIndex(suggestionIndex: Int) {
        track(
            OrderFormOrderMatterSuggestionSelectedEvent(
                formContext,
                suggestionIndex
            )
        )
    }

    /**
     * Sends OrderFormPhoneContactBookTappedEvent for the point index.
     */
    override fun setDistance(pointIndex: Int) {
        track(
            OrderFormPhoneContactBookTappedEvent(
                formContext,
                pointIndex
            )
        )
    }

    override fun restoreAddresses(
        pointIndex: Int,
        addressSelectionType: AddressSelectionType?,
        isPrefilled: Boolean?,
        addressValue: String?,
        formType: OrderFormType,
        status: Order.Status?,
        regionId: Long,
        isExact: Boolean,
        addressLatitude: Float?,
        addressLongitude: Float?,
        vehicleType: VehicleType,
        paymentType: PaymentType?,
        deliveryFee: Double?,
        clientSurgeCorrectionPart: Double?
    ) {
        // When the selection type maps to a value, the full event is sent with the type, the
        // prefilled flag and the address text. Otherwise the ?: branch sends an event with only
        // the index. track returns Unit, so the let block never yields null, and the fallback runs
        // only when the selection type is null.
        toAddressSelectionType(addressSelectionType)?.let {
            track(
                AddressSelectedEvent(
                    formContext = formContext,
                    addressIndex = pointIndex,
                    selectionType = it,
                    isPrefilled = isPrefilled,
                    address = addressValue
                )
            )
        } ?: track(
            AddressSelectedEvent(
                formContext = formContext,
                addressIndex = pointIndex
            )
        )

        // Fires on the first call with index 0, whatever the selection type. For example, calls
        // with indices 0, 1, 0 send AddressSelectedEvent three times, FirstAddressEnteredEvent
        // once and SecondAddressEnteredEvent once. Outside EDIT the status is NOT_CREATED.
        if (pointIndex == 0 && !firstAddressTracked) {
            firstAddressTracked = true
            track(
                FirstAddressEnteredEvent(
                    formContext,
                    if (formContext == OrderFormEvents.FormContext.EDIT) toOrderStatus(status) else OrderFormEvents.OrderStatus.NOT_CREATED,
                    OrderFormEvents.FormType.fromOrderFormType(formType),
                    regionId,
                    isExact,
                    addressLatitude,
                    addressLongitude,
                    if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                    paymentType?.let { toPaymentType(paymentType) },
                    isPrefilled,
                    deliveryFee,
                    clientSurgeCorrectionPart
                )
            )
        }
        // Fires on the first call with index 1. Indices of 2 or more send only
        // AddressSelectedEvent.
        if (pointIndex == 1 && !secondAddressTracked) {
            secondAddressTracked = true
            track(
                SecondAddressEnteredEvent(
                    formContext,
                    if (formContext == OrderFormEvents.FormContext.EDIT) toOrderStatus(status) else OrderFormEvents.OrderStatus.NOT_CREATED,
                    OrderFormEvents.FormType.fromOrderFormType(formType),
                    regionId,
                    isExact,
                    addressLatitude,
                    addressLongitude,
                    if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                    paymentType?.let { toPaymentType(paymentType) },
                    isPrefilled,
                    deliveryFee,
                    clientSurgeCorrectionPart
                )
            )
        }
    }

    /**
     * Sends BuyoutDisabledEvent for the point. setDeadline sends BuyoutEnabledEvent.
     */
    override fun setVehicleId(pointIndex: Int) {
        track(
            BuyoutDisabledEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends ServicesRemovedEvent with the same fields as the confirmed and opened events.
     */
    override fun setFlags(pointIndex: Int, hasBuyout: Boolean, hasTaking: Boolean, hasCommentary: Boolean) {
        track(
            ServicesRemovedEvent(
                formContext,
                pointIndex,
                hasBuyout,
                hasTaking,
                hasCommentary
            )
        )
    }

    override fun setPaymentMethods(
        selectedPaymentTypeBeforeOpening: PaymentType?,
        defaultPaymentType: PaymentType?
    ) {
        // This event carries no form context. Both payment types may be null, and a null stays
        // null rather than being mapped.
        track(
            OrderFormPaymentTypeSelectionOpened(
                selectedPaymentTypeBeforeOpening?.let { toPaymentType(selectedPaymentTypeBeforeOpening) },
                defaultPaymentType?.let { toPaymentType(defaultPaymentType) }
            )
        )
    }

    /**
     * Sends RearrangeOpenedEvent with only the form context.
     */
    override fun hideContent() {
        track(RearrangeOpenedEvent(formContext))
    }

    /**
     * The error code passes through unchanged, along with whether the remembered input type is
     * PREFILLED.
     */
    override fun setComment(errorCode: String) {
        track(
            PromocodeErrorEvent(
                formContext,
                promocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED,
                errorCode
            )
        )
    }

    /**
     * Sends PromocodeTypedEvent. It does not change the remembered input type.
     */
    override fun showAddressPicker() {
        track(PromocodeTypedEvent(formContext))
    }

    override fun setVehicleType(vehicleType: VehicleType) {
        // A subtype vehicle sends TransportSubTypeSelectedEvent and any other sends
        // TransportTypeSelectedEvent. Both carry the same tag string from joinVehicleTagNames.
        if (vehicleType.isSubtype) {
            track(
                TransportSubTypeSelectedEvent(
                    formContext,
                    joinVehicleTagNames(vehicleType)
                )
            )
        } else {
            track(
                TransportTypeSelectedEvent(
                    formContext,
                    joinVehicleTagNames(vehicleType)
                )
            )
        }
    }

    /**
     * Sends AddPointTappedEvent for the point index.
     */
    override fun setTip(pointIndex: Int) {
        track(
            AddPointTappedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends CashOnDeliveryEnabledEvent with the flag true.
     */
    override fun setCurrency(pointIndex: Int) {
        track(
            CashOnDeliveryEnabledEvent(
                formContext,
                pointIndex,
                true
            )
        )
    }

    /**
     * Sends AdditionalSectionCollapsedEvent for the point. setCourierId sends the expanded
     * counterpart.
     */
    override fun setRegionId(pointIndex: Int) {
        track(
            AdditionalSectionCollapsedEvent(
                formContext,
                pointIndex
            )
        )
    }

    override fun restoreOrderDraft(
        orderId: String,
        vehicleType: VehicleType,
        paymentType: PaymentType,
        doorToDoor: Boolean?,
        loadingServices: Boolean,
        hasInsurance: Boolean,
        notificationsClient: Boolean,
        notificationsRecipient: Boolean,
        formType: OrderFormType,
        hasBuyout: Boolean,
        hasTaking: Boolean,
        addresses: List<String>,
        addressIds: List<Long>,
        hasRouteOptimization: Boolean,
        paymentAmount: BigDecimal,
        paymentCurrencyCode: String
    ) {
        // Sends three events in order: first this label-based event with the raw address lists,
        // then OrderSubmittedEvent and FirstOrderCreatedEvent. addressIds reaches only this first
        // event.
        Analytics.track(
            CreateOrderEvent(
                formType.label,
                addresses,
                addressIds
            )
        )
        // Its arguments match OrderCreatedEvent2 in setFormState. The address count is the number
        // of address strings, and the tag string fills only the slot that matches isSubtype.
        track(
            OrderSubmittedEvent(
                formContext,
                orderId,
                toPaymentType(paymentType),
                hasInsurance,
                loadingServices,
                notificationsClient,
                notificationsRecipient,
                OrderFormEvents.FormType.fromOrderFormType(formType),
                hasBuyout,
                hasTaking,
                addresses.size,
                hasRouteOptimization,
                doorToDoor,
                if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                if (vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
            )
        )
        // Sent on every call, with a payload identical to OrderSubmittedEvent.
        track(
            FirstOrderCreatedEvent(
                formContext,
                orderId,
                toPaymentType(paymentType),
                hasInsurance,
                loadingServices,
                notificationsClient,
                notificationsRecipient,
                OrderFormEvents.FormType.fromOrderFormType(formType),
                hasBuyout,
                hasTaking,
                addresses.size,
                hasRouteOptimization,
                doorToDoor,
                if (!vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                if (vehicleType.isSubtype) joinVehicleTagNames(vehicleType) else null,
                MonetaryEvent.MonetaryValue(paymentCurrencyCode, paymentAmount)
            )
        )
    }

    /**
     * Sends OrderFormResetEvent with the mapped form type.
     */
    override fun setFormMode(formType: OrderFormType) {
        track(
            OrderFormResetEvent(
                formContext,
                OrderFormEvents.FormType.fromOrderFormType(formType)
            )
        )
    }

    /**
     * Sends PhoneTypedEvent for the point index.
     */
    override fun setCustomerId(pointIndex: Int) {
        track(
            PhoneTypedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends BuyoutEnabledEvent, the counterpart of setVehicleId.
     */
    override fun setDeadline(pointIndex: Int) {
        track(
            BuyoutEnabledEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends PointCollapsedEvent, the counterpart of setVehicleTypeId.
     */
    override fun setPackageSize(pointIndex: Int) {
        track(
            PointCollapsedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends AdditionalSectionExpandedEvent, the counterpart of setRegionId.
     */
    override fun setCourierId(pointIndex: Int) {
        track(
            AdditionalSectionExpandedEvent(
                formContext,
                pointIndex
            )
        )
    }

    /**
     * Sends PriceShownEvent with the point index and the isShown flag unchanged.
     */
    override fun setDiscount(pointIndex: Int, isShown: Boolean) {
        track(
            PriceShownEvent(
                formContext,
                pointIndex,
                isShown
            )
        )
    }

    /**
     * Sends PriceChangedEvent with the point index and the isChanged flag unchanged.
     */
    override fun setSurcharge(pointIndex: Int, isChanged: Boolean) {
        track(
            PriceChangedEvent(
                formContext,
                pointIndex,
                isChanged
            )
        )
    }

    /**
     * Sends OrderFormClearedEvent with only the form context. The address latches and promocode
     * state are left untouched.
     */
    override fun showDiscardDialog() {
        track(
            OrderFormClearedEvent(
                formContext
            )
        )
    }

    /**
     * Sends RearrangeAddressRemovedEvent with only the form context.
     */
    override fun closeScreen() {
        track(RearrangeAddressRemovedEvent(formContext))
    }
}
