/*
 * Holds the working state of one order-compose form and builds it in three ways: the secondary
 * constructor starts a new order from settings and defaults, fromOrder copies an existing Order,
 * and fromRecord restores a saved ZenreRixDataRecord. All three pass the wanted form type through
 * resolveFormType. They also fill paymentType with one entry per OrderFormType value, every entry
 * holding the same payment type. isMotoboxRequired gets one entry per available vehicle type from
 * isDoorToDoorAllowed, and the order and record paths then overwrite the chosen vehicle type's
 * entry. vehicleTypeFor and currentPaymentType read these fields through the current or a given
 * form type.
 */
package ru.mibetec.model.compose_order.local

import java.math.BigDecimal
import java.util.UUID
import app.zenrerix.ZenreRixDataRecord
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.local.VehicleType
import time.Clock

/**
 * [ZenreRixData] is about temporary order data of compose form process
 */
data class ZenreRixData(
    /**
     * [fillingId] identifies one compose form process
     */
    val fillingId: String = UUID.randomUUID().toString(),
    /**
     * orderId != null if ComposeForm opened for editing the order
     */
    val orderId: String?,
    val formType: OrderFormType,
    val vehicleType: VehicleType,
    val hyperlocalVehicleType: VehicleType,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: Money?,
    val insuranceTemplateCode: String?,
    val maxInsurance: Money?,
    val backPaymentDetails: String?,
    val paymentType: Map<OrderFormType, PaymentType?>,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,
    val addresses: List<ComposeAddressData>,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<Int>,
    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Map<VehicleType, Boolean>,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
) {

    /**
     * Starts a fresh form for a new order. fillingId is not passed, so its default draws a new
     * random UUID for every instance, and orderId is null. resolveFormType is called three times
     * with the same arguments, so formType, totalWeight and paymentType all work from one resolved
     * form type. Every "changed by user" flag starts false, so later steps still treat those
     * values as defaults.
     */
    constructor(
        settings: ZenreRixSettings,
        defaultState: ZenreRixDefaultDataProvider,
        clock: Clock
    ) : this(
        orderId = null,
        formType = resolveFormType(settings, defaultState.preferredOrderFormType),
        vehicleType = settings.defaultVehicleType,
        hyperlocalVehicleType = settings.preferredVehicleType,
        isCustomWeightChangedByUser = false,
        totalWeight = settings.getDefaultWeightFor(
            settings.defaultVehicleType,
            resolveFormType(settings, defaultState.preferredOrderFormType)
        ),
        isMatterChangedByUser = false,
        matter = null,
        isCargoDimensionsChangedByUser = false,
        cargoDimensions = null,
        promoCode = null,
        unverifiedPromoCode = null,
        isInsuranceChangedByUser = false,
        insurance = null,
        insuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
            // With templates on, the first available template is preselected, or null when the
            // list is empty. With templates off, no code is set.
            settings.availableInsuranceTemplates.firstOrNull()?.templateCode
        } else {
            null
        },
        maxInsurance = null,
        backPaymentDetails = null,
        paymentType = mutableMapOf<OrderFormType, PaymentType?>()
            .apply {
                // This local shadows the formType parameter only inside the apply block and is
                // used to pick the default payment type.
                val formType = resolveFormType(settings, defaultState.preferredOrderFormType)
                // The preferred payment type is used only if it is non-null and listed for the
                // resolved form. Otherwise the form's default is used; for example, preferred CARD
                // is dropped if the form only lists CASH. The !! throws NullPointerException when
                // availablePaymentTypes has no entry for the form.
                val defaultPaymentType = when {
                    defaultState.preferredPaymentType == null -> settings.defaultPaymentTypes[formType]
                    defaultState.preferredPaymentType !in settings.availablePaymentTypes[formType]!! -> settings.defaultPaymentTypes[formType]
                    else -> defaultState.preferredPaymentType
                }
                // Each form type gets the same value, so switching formType later reads the same
                // payment type until it is changed.
                OrderFormType.values().forEach { formType ->
                    this[formType] = defaultPaymentType
                }
            }.toMap(),
        isPaymentTypeChangedByUser = false,
        bankCardId = defaultState.getDefaultBankCardId(),
        addresses = listOf(0, 1).map { ComposeAddressData(it, settings, clock) },
        isRouteOptimized = false,
        optimizedRoute = emptyList<Int>(),
        isClientPhoneChangedByUser = false,
        clientPhone = null,
        isSmsNotificationEnabled = settings.isSmsAboutCourierAssignmentOptionEnabledByDefault,
        isRecipientsSmsNotificationsEnabled = settings.isRecipientNotificationEnabledByDefault,
        isDoorToDoorEnabled = null,
        isMotoboxRequired = mutableMapOf<VehicleType, Boolean>()
            .apply {
                // Only vehicle types in availableVehicleTypes get an entry. A lookup for any other
                // type returns null from the map.
                settings.availableVehicleTypes.forEach { vehicleType ->
                    this[vehicleType] = isDoorToDoorAllowed(settings, vehicleType)
                }
            }
            .toMap(),
        isLoadingRequired = false,
        isThermoboxRequired = false
    )

    /**
     * Returns hyperlocalVehicleType for HYPERLOCAL and vehicleType for every other form. Passing
     * null, the default, uses the data's own formType.
     */
    fun vehicleTypeFor(formType: OrderFormType? = null): VehicleType {
        val form = formType ?: this.formType
        return when (form) {
            OrderFormType.HYPERLOCAL -> hyperlocalVehicleType
            else -> this.vehicleType
        }
    }

    /**
     * Null when the map holds null for the current form or has no entry for it.
     */
    val currentPaymentType: PaymentType?
        get() = paymentType[formType]

    companion object {
        /**
         * Builds form data from an existing order. For EDIT the order id, the promo code (the order's
         * applied code) and maxInsurance are carried over. For any other origin they stay null,
         * so the result is treated as a new order.
         */
        fun fromOrder(
            origin: ZenreRixOrigin,
            settings: ZenreRixSettings,
            defaultState: ZenreRixDefaultDataProvider,
            order: Order,
            clock: Clock
        ): ZenreRixData {
            // An order whose vehicle type id is not in settings falls back to the default vehicle
            // type.
            val vehicleType = settings.findVehicleTypeById(order.vehicleTypeId) ?: settings.defaultVehicleType
            val formType = resolveFormType(settings, order.formType)
            // The tariffs are looked up for the resolved form, not the order's raw form type, so a
            // hidden or disabled form is swapped out before the weight check below.
            val tariffs = settings.getMinPricesFor(vehicleType, formType)
            // The weight is kept only when it equals a tariff's maxWeightKg. Otherwise it snaps to
            // the min-price weight. For example, with tariffs at 15 and 50 kg, an order of 15 kg
            // stays 15, while 20 kg becomes getDefaultWeightFor's value. With no tariffs the order
            // weight is used as is, truncated by toInt().
            val totalWeight = if (tariffs.isNotEmpty()) {
                val minPrice = tariffs.find { it.maxWeightKg == order.totalWeight.toInt() }
                minPrice?.maxWeightKg ?: settings.getDefaultWeightFor(vehicleType, formType)
            } else {
                order.totalWeight.toInt()
            }
            // A promo code is carried only when editing. The same value also fills
            // unverifiedPromoCode in the result.
            val promoCode = order.appliedPromocode.takeIf { origin === ZenreRixOrigin.EDIT }
            val insurance = order.insurance
            // The order's template is kept only if its code is non-empty and matches an available
            // template. Otherwise the first available template is used, or null if there are none.
            val insuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
                val orderInsuranceTemplateCode = order.insuranceTemplateCode
                val availableInsuranceTemplates = settings.availableInsuranceTemplates
                val orderInsuranceTemplate = if (orderInsuranceTemplateCode.isNullOrEmpty()) {
                    null
                } else {
                    availableInsuranceTemplates.firstOrNull { it.templateCode == orderInsuranceTemplateCode }
                }
                orderInsuranceTemplate?.templateCode ?: availableInsuranceTemplates.firstOrNull()?.templateCode
            } else {
                null
            }
            // The order's payment method is turned into a PaymentType so it can be compared with
            // the available types below.
            val resolvePaymentType = PaymentType.fromPaymentMethod(order.resolvePaymentMethod)
            val orderId = if (origin === ZenreRixOrigin.EDIT) {
                order.id.toString()
            } else {
                null
            }
            val matter = order.matter
            val cargoDimensions = order.cargoDimensions
            // For EDIT, the order's current insurance becomes the maximum. For other origins both
            // the limit and the order id stay null.
            val maxInsurance = if (origin === ZenreRixOrigin.EDIT) insurance else null
            val backPaymentDetails = order.backpaymentDetails

            // The default comes from defaultPaymentTypes keyed by the order's own formType, while
            // the availability check uses the resolved formType. If those two differ, the two
            // lookups read different entries.
            val defaultPaymentType = when {
                defaultState.preferredPaymentType == null -> settings.defaultPaymentTypes[order.formType]
                defaultState.preferredPaymentType !in settings.availablePaymentTypes[formType]!! ->
                    settings.defaultPaymentTypes[order.formType]

                else -> defaultState.preferredPaymentType
            }

            // The condition does not depend on orderFormType, so every entry gets the same value.
            // That value is the order's payment type if the resolved form allows it, else
            // defaultPaymentType. For example, an order paid by CASH on a form that lists CASH
            // keeps CASH in every entry.
            val paymentTypeByFormType = mutableMapOf<OrderFormType, PaymentType?>()
                .apply {
                    OrderFormType.values().forEach { orderFormType ->
                        this[orderFormType] = if (resolvePaymentType in settings.availablePaymentTypes[formType]!!) {
                            resolvePaymentType
                        } else {
                            defaultPaymentType
                        }
                    }
                }.toMap()

            val customWeightChangedByUser = false
            // A bank card id of 0 is treated as no card and replaced by the default card.
            val bankCardId = if (order.bankCardId == 0) defaultState.getDefaultBankCardId() else order.bankCardId
            // Each address keeps its position in the order as its index, and origin is passed down
            // with it.
            val addressesData = order.addresses.mapIndexed { index, address ->
                ComposeAddressData(index, origin, address, address.isOrderPaymentHere, clock)
            }
            val isRouteOptimized = false
            val optimizedRouteIds = emptyList<Int>()
            // The client phone is not taken from the order. It stays null and unmarked, just as in
            // a new form.
            val isClientPhoneChangedByUser = false
            val clientPhone = null
            val isSmsNotificationEnabled = order.isSmsNotificationEnabled
            val isRecipientsSmsNotificationsEnabled = order.isRecipientSmsNotificationEnabled
            // Door-to-door is derived from the order's addresses rather than from settings.
            val isDoorToDoorEnabled = order.hasAnyMatchingAddress()
            val isMotoboxRequired = mutableMapOf<VehicleType, Boolean>()
                .apply {
                    settings.availableVehicleTypes.forEach { vehicleType ->
                        this[vehicleType] = isDoorToDoorAllowed(settings, vehicleType)
                    }
                    // Runs after the seeding loop so the order's own flag wins for its vehicle
                    // type. If that type is not in availableVehicleTypes, this adds an extra
                    // entry.
                    this[vehicleType] = order.isMotoboxRequired
                }
                .toMap()
            val isLoadingRequired = order.isLoadingRequired
            val isThermoboxRequired = order.isThermoboxRequired
            // Both vehicleType and hyperlocalVehicleType get the order's vehicle type. fillingId
            // is left to its default, so a copied order starts a new filling.
            return ZenreRixData(
                orderId = orderId,
                formType = formType,
                vehicleType = vehicleType,
                hyperlocalVehicleType = vehicleType,
                isCustomWeightChangedByUser = customWeightChangedByUser,
                totalWeight = totalWeight,
                isMatterChangedByUser = false,
                matter = matter,
                isCargoDimensionsChangedByUser = false,
                cargoDimensions = cargoDimensions,
                promoCode = promoCode,
                unverifiedPromoCode = promoCode,
                isInsuranceChangedByUser = false,
                insurance = insurance,
                insuranceTemplateCode = insuranceTemplateCode,
                maxInsurance = maxInsurance,
                backPaymentDetails = backPaymentDetails,
                paymentType = paymentTypeByFormType,
                isPaymentTypeChangedByUser = false,
                bankCardId = bankCardId,
                addresses = addressesData,
                isRouteOptimized = isRouteOptimized,
                optimizedRoute = optimizedRouteIds,
                isClientPhoneChangedByUser = isClientPhoneChangedByUser,
                clientPhone = clientPhone,
                isSmsNotificationEnabled = isSmsNotificationEnabled,
                isRecipientsSmsNotificationsEnabled = isRecipientsSmsNotificationsEnabled,
                isDoorToDoorEnabled = isDoorToDoorEnabled,
                isMotoboxRequired = isMotoboxRequired,
                isLoadingRequired = isLoadingRequired,
                isThermoboxRequired = isThermoboxRequired
            )
        }

        /**
         * Restores a saved draft. Unlike the other two paths, it keeps the record's fillingId,
         * orderId and every "changed by user" flag, so the restored form continues the same
         * process.
         */
        fun fromRecord(
            record: ZenreRixDataRecord,
            settings: ZenreRixSettings,
        ): ZenreRixData {
            // Unknown ids fall back separately: the main type to defaultVehicleType, the
            // hyperlocal type to preferredVehicleType.
            val vehicleType = settings.findVehicleTypeById(record.vehicleTypeId)
                ?: settings.defaultVehicleType
            val hyperlocalVehicleType = settings.findVehicleTypeById(record.hyperLocalVehicleTypeId)
                ?: settings.preferredVehicleType
            // With templates on, the saved amount is ignored. Insurance is zero Money when the
            // record has a template code, and null otherwise. With templates off, the saved amount
            // is wrapped in Money, or stays null.
            val insurance = if (settings.shouldUseInsuranceTemplates) {
                if (record.insuranceTemplateCode.isNullOrEmpty()) null else Money(BigDecimal.ZERO)
            } else {
                record.insurance?.let(::Money)
            }
            val formType = resolveFormType(settings, record.formType)
            // SAME_DAY takes its weight steps from the same-day tariff's weightFeeSettings. Other
            // forms use the min prices for the vehicle and form.
            val tariffs = if (formType == OrderFormType.SAME_DAY) {
                settings.sameDayTariff.weightFeeSettings
            } else {
                settings.getMinPricesFor(vehicleType, resolveFormType(settings, record.formType))
            }
            // A saved weight of 30 stays 30 if some step has maxWeightKg 30. Any other value,
            // including null, becomes the default weight for the vehicle and form.
            val totalWeight = if (tariffs.isNotEmpty()) {
                val minPrice = tariffs.find { it.maxWeightKg == record.totalWeight }
                minPrice?.maxWeightKg ?: settings.getDefaultWeightFor(vehicleType, resolveFormType(settings, record.formType))
            } else {
                // With no weight steps, the saved weight is kept unchanged, even when it is null.
                record.totalWeight
            }
            val fillingId = record.fillingId
            val orderId = record.orderId
            val isCustomWeightChangedByUser = record.isCustomWeightChangedByUser
            val isMatterChangedByUser = record.isMatterChangedByUser
            val matter = record.matter
            val isCargoDimensionsChangedByUser = record.isCargoDimensionsChangedByUser
            val cargoDimensions = record.cargoDimensions
            val promoCode = record.promoCode
            val unverifiedPromoCode = record.unverifiedPromoCode
            val isInsuranceChangedByUser = record.isInsuranceChangedByUser
            // The saved code is kept only if it matches an available template, else the first
            // template is used. Unlike fromOrder, there is no check for an empty code before the
            // lookup.
            val finalInsuranceTemplateCode = if (settings.shouldUseInsuranceTemplates) {
                val insuranceTemplateCode = record.insuranceTemplateCode
                settings.availableInsuranceTemplates.find { it.templateCode == insuranceTemplateCode }?.templateCode
                    ?: settings.availableInsuranceTemplates.firstOrNull()?.templateCode
            } else {
                null
            }
            val maxInsurance = record.maxInsurance?.let { Money(it) }
            val backPaymentDetails = record.backPaymentInfo
            // The default is taken from the resolved form type, which may differ from the saved
            // one.
            val defaultPaymentType = settings.defaultPaymentTypes[formType]
            // ensure payment type available for created form type
            val validPaymentType = if (
                record.paymentType != null &&
                settings.availablePaymentTypes[formType]!!.contains(record.paymentType).not()
            ) {
                null
            } else {
                record.paymentType
            }
            val paymentType = validPaymentType ?: defaultPaymentType
            val paymentTypeByFormType = mutableMapOf<OrderFormType, PaymentType?>()
                .apply {
                    // As in the other builders, every form type maps to the one chosen payment
                    // type.
                    OrderFormType.values().forEach { formType ->
                        this[formType] = paymentType
                    }
                }.toMap()
            val isPaymentTypeChangedByUser = record.isPaymentTypeChangedByUser
            val bankCardId = record.bankCardId
            // Each saved address is rebuilt against the current settings.
            val addresses = record.addresses.map { ComposeAddressData(it, settings) }
            val isRouteOptimized = record.isRouteOptimized
            // Only Int elements survive, so any other entries in the saved route are silently
            // dropped.
            val optimizedRoute = record.optimizedRoute.filterIsInstance<Int>()
            val isClientPhoneChangedByUser = record.isClientPhoneChangedByUser
            val clientPhone = record.clientPhone
            val isSmsNotificationEnabled = record.isSmsNotificationEnabled
            val isRecipientsSmsNotificationsEnabled = record.isRecipientsSmsNotificationsEnabled
            val isDoorToDoorEnabled = record.isDoorToDoorEnabled
            val isMotoboxRequired = mutableMapOf<VehicleType, Boolean>()
                .apply {
                    settings.availableVehicleTypes.forEach { vehicleType ->
                        this[vehicleType] = isDoorToDoorAllowed(settings, vehicleType)
                    }
                    // The saved flag overrides the seeded value for the chosen vehicle type only.
                    this[vehicleType] = record.isMotoboxRequired
                }
                .toMap()
            val isLoadingRequired = record.isLoadingRequired
            val isThermoboxRequired = record.isThermoboxRequired
            // The saved fillingId is passed explicitly, so the default UUID is not generated here.
            return ZenreRixData(
                fillingId = fillingId,
                orderId = orderId,
                formType = formType,
                vehicleType = vehicleType,
                hyperlocalVehicleType = hyperlocalVehicleType,
                isCustomWeightChangedByUser = isCustomWeightChangedByUser,
                totalWeight = totalWeight,
                isMatterChangedByUser = isMatterChangedByUser,
                matter = matter,
                isCargoDimensionsChangedByUser = isCargoDimensionsChangedByUser,
                cargoDimensions = cargoDimensions,
                promoCode = promoCode,
                unverifiedPromoCode = unverifiedPromoCode,
                isInsuranceChangedByUser = isInsuranceChangedByUser,
                insurance = insurance,
                insuranceTemplateCode = finalInsuranceTemplateCode,
                maxInsurance = maxInsurance,
                backPaymentDetails = backPaymentDetails,
                paymentType = paymentTypeByFormType,
                isPaymentTypeChangedByUser = isPaymentTypeChangedByUser,
                bankCardId = bankCardId,
                addresses = addresses,
                isRouteOptimized = isRouteOptimized,
                optimizedRoute = optimizedRoute,
                isClientPhoneChangedByUser = isClientPhoneChangedByUser,
                clientPhone = clientPhone,
                isSmsNotificationEnabled = isSmsNotificationEnabled,
                isRecipientsSmsNotificationsEnabled = isRecipientsSmsNotificationsEnabled,
                isDoorToDoorEnabled = isDoorToDoorEnabled,
                isMotoboxRequired = isMotoboxRequired,
                isLoadingRequired = isLoadingRequired,
                isThermoboxRequired = isThermoboxRequired
            )
        }

        /**
         * Picks a form type that is shown and, for ASAP and STANDARD, enabled in settings. The
         * desired type wins if it survives the filters; otherwise the first remaining entry in
         * syveVia order is used. If no form survives, first() throws NoSuchElementException,
         * so every factory here requires at least one visible form.
         */
        private fun resolveFormType(
            settings: ZenreRixSettings,
            desiredFormType: OrderFormType?
        ): OrderFormType {
            val formsSettings = settings.syveVia
                .filter { it.availability == SyveVia.Availability.SHOW }
                .filter { !(it.formType == OrderFormType.ASAP && !settings.isAsapFormEnabled) }
                .filter { !(it.formType == OrderFormType.STANDARD && !settings.isStandardFormEnabled) }

            // For example, with shown forms [ASAP, STANDARD, HYPERLOCAL], STANDARD disabled and
            // STANDARD desired, STANDARD is filtered out and ASAP is returned. A null desired type
            // never matches, so it always yields the first remaining form.
            return formsSettings.firstOrNull { it.formType == desiredFormType }?.formType
                ?: formsSettings.first().formType
        }

        /**
         * True only when the vehicle type has isMotoboxRequiredEnabled and
         * settings.defaultMotoboxFlagValue is true. A null settings flag counts as false. This
         * value seeds isMotoboxRequired in every builder.
         */
        private fun isDoorToDoorAllowed(
            settings: ZenreRixSettings,
            vehicleType: VehicleType
        ): Boolean {
            val isDoorToDoorEnabledForVehicle = vehicleType.isMotoboxRequiredEnabled
            val isDoorToDoorEnabledByDefaultForVehicle = isDoorToDoorEnabledForVehicle &&
                (settings.defaultMotoboxFlagValue ?: false)
            return isDoorToDoorEnabledByDefaultForVehicle
        }
    }
}
