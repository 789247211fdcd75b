/*
 * Holds the settings an order-composition screen reads: which forms, payment types, insurance
 * limits, notification options, tariffs and vehicle types apply to the current user and region.
 * The secondary constructor is the main entry point. It merges Firebase remote config, the
 * experiments provider, server and client app config, the current user and the current region into
 * flat values. Default and preferred vehicle types are fixed once, at construction. The lookup
 * methods then match tariff and weight-fee entries to a vehicle type by its own id, or by its
 * parent id for pricing-option children.
 */
package ru.mibetec.model.compose_order.local

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.DoorToDoorPrice
import ru.mibetec.model.appconfig.server.local.HyperlocalTariff
import ru.mibetec.model.appconfig.server.local.MinPrices
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.appconfig.server.local.SameDayTariff
import ru.mibetec.model.appconfig.server.local.Tariff
import ru.mibetec.model.appconfig.server.local.SameDayWeightFeeSettings
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * The primary constructor takes values that are already resolved. The secondary constructor below
 * derives them from the raw config sources.
 */
data class ZenreRixSettings(
    val isStandardFormEnabled: Boolean,
    val isAsapFormEnabled: Boolean,
    val isCodEnabled: Boolean,
    val isBuyoutEnabled: Boolean,
    val isTakingEnabled: Boolean,
    val isFinalPriceEnabled: Boolean,
    val isInsuranceEnabled: Boolean,
    val isInsuranceRequired: Boolean,
    val isZeroInsuranceWarningEnabled: Boolean,
    val maxInsurance: BigDecimal,
    val maxContactlessDeliveryInsurance: BigDecimal,
    val maxPointTakingAmount: BigDecimal?,
    val isBankCardRequiredForClientBuyout: Boolean,
    val isSelectPhoneFromContractEnabled: Boolean,
    val isSurgedPriceIndicatorEnabled: Boolean,
    val isSmsAboutCourierAssignmentOptionAvailable: Boolean,
    val isSmsAboutCourierAssignmentOptionEnabledByDefault: Boolean,
    val isRecipientNotificationOptionAvailable: Boolean,
    val isRecipientNotificationEnabledByDefault: Boolean,
    val isWhiteLabelEnabled: Boolean,
    val whiteLabel: String?,
    val isAsapFormThermalBoxCheckboxEnabled: Boolean,
    val availableVehicleTypes: List<VehicleType>,
    val availablePaymentTypes: Map<OrderFormType, List<PaymentType>>,
    val defaultPaymentTypes: Map<OrderFormType, PaymentType?>,
    val tariff: Tariff,
    val sameDayTariff: SameDayTariff,
    val hyperlocalTariff: HyperlocalTariff,
    val minPrices: MinPrices?,
    val syveVia: List<SyveVia>,
    val asapEtaAvailability: EtaAvailability,
    val shouldUseApiBasedGeocoder: Boolean,
    val isContactlessDeliveryEnabled: Boolean,
    val orderPaymentProvider: OrderPaymentProvider?,
    val paymentSystemExcludedFormTypes: List<OrderFormType>,
    val availableInsuranceTemplates: List<InsuranceTemplate>,
    val shouldUseInsuranceTemplates: Boolean,
    val isOrderPointApartmentNumberRequired: Boolean,
    val defaultMotoboxFlagValue: Boolean?,
    val shouldUseNewWeightSelector: Boolean
) {

    // Picks the first type flagged isDefault, falling back to the last one in the list. An empty
    // availableVehicleTypes list makes last() throw, so construction fails.
    val defaultVehicleType: VehicleType =
        availableVehicleTypes.find { it.isDefault } ?: availableVehicleTypes.last()

    // Searches every top-level type first, then the pricing-option children of each in list order,
    // so a flagged parent wins over a flagged child. For example, with [A(options [A1]), B] and
    // only A1 flagged, the search list is [A, B, A1] and A1 is returned. VehicleType.empty is used
    // when nothing is flagged.
    val preferredVehicleType: VehicleType = (
        availableVehicleTypes + availableVehicleTypes.flatMap { it.pricingOptions.orEmpty() }
        ).find { it.isDefaultInHyperlocalForm } ?: VehicleType.empty

    // Recomputed on every read. Only SameDayWeightFeeSettings entries are considered, and it
    // returns null when none of them is marked default.
    val sameDayTariffLevel: Int?
        get() = sameDayTariff.weightFeeSettings.filterIsInstance<SameDayWeightFeeSettings>().find { it.isDefault }?.defaultWeightKg

    // Region ids in the client config are converted with toLong before comparing, and a form is
    // disabled only when the current region appears in its list.
    constructor(
        firebaseConfig: FirebaseConfigProviderContract,
        experimentsConfig: ExperimentsProvider,
        serverConfig: AppServerConfig,
        clientConfig: AppClientConfig,
        vehicleTypes: List<VehicleType>,
        paymentTypes: Map<OrderFormType, List<PaymentType>>,
        currentUser: LocalUser?,
        syveVia: List<SyveVia>,
        currentRegion: Region,
        insuranceTemplates: List<InsuranceTemplate>
    ) : this(
        isStandardFormEnabled = clientConfig.standardDisabledRegions.none { it.toLong() == currentRegion.regionId },
        isAsapFormEnabled = clientConfig.asapDisabledRegions.none { it.toLong() == currentRegion.regionId },
        isCodEnabled = clientConfig.isCodEnabled,
        isBuyoutEnabled = serverConfig.isBuyoutAllowed,
        isTakingEnabled = MoneyOperation.TAKE_MONEY in serverConfig.allowedPointMoneyOperationTypes,
        isFinalPriceEnabled = clientConfig.isFinalPriceEnabled,
        isInsuranceEnabled = clientConfig.isInsuranceFieldEnabled,
        isInsuranceRequired = firebaseConfig.shouldRequireInsurance,
        isZeroInsuranceWarningEnabled = firebaseConfig.shouldWarnOnZeroInsurance,
        maxInsurance = serverConfig.maxInsuranceAmount,
        maxContactlessDeliveryInsurance = serverConfig.maxContactlessDeliveryInsuranceAmount,
        maxPointTakingAmount = serverConfig.maxPointTakingAmount?.let(::BigDecimal),
        isBankCardRequiredForClientBuyout = serverConfig.isBankCardRequiredForClientBuyout,
        isSelectPhoneFromContractEnabled = clientConfig.isSelectPhoneFromContractEnabled,
        isSurgedPriceIndicatorEnabled = firebaseConfig.isSurgedPriceIndicatorEnabled,
        isSmsAboutCourierAssignmentOptionAvailable = serverConfig.isShowFlagSendMeSms,
        isSmsAboutCourierAssignmentOptionEnabledByDefault = serverConfig.defaultValueFlagSendMeSms,
        isRecipientNotificationOptionAvailable = serverConfig.isShowFlagSendSmsToRecipient,
        isRecipientNotificationEnabledByDefault =
            if (!serverConfig.defaultValueFlagSendSmsToRecipient) {
                // Enabled by default only when the user has a sender name set
                !currentUser?.senderNameForRecipients.isNullOrBlank()
            } else {
                // When the server default is true, the option is on regardless of the user. When
                // it is false, it is on only if the user has a non-blank sender name, so a null
                // user gives false.
                true
            },
        isWhiteLabelEnabled =
        clientConfig.shouldShowSenderNameForRecipients &&
            currentUser != null &&
            !currentUser.areNamedSmsDisabled,
        whiteLabel = currentUser?.senderNameForRecipients,
        isAsapFormThermalBoxCheckboxEnabled = serverConfig.isAsapFormThermalBoxCheckboxEnabled,
        availableVehicleTypes = vehicleTypes,
        availablePaymentTypes = paymentTypes,
        defaultPaymentTypes = if (clientConfig.isSsotForPaymentMethodsEnabled) {
            // With a single server-side source for payment methods, every form type gets the same
            // server default, which may be null.
            OrderFormType.values().associateWith { serverConfig.defaultPaymentMethod }
        } else {
            // Otherwise each form type takes its first payment type that is not PAYMENT_SYSTEM, or
            // null if there is none. The !! means paymentTypes must hold an entry for every
            // OrderFormType value, or construction throws.
            OrderFormType.values().associateWith { type ->
                paymentTypes[type]!!.find { it != PaymentType.PAYMENT_SYSTEM }
            }
        },
        tariff = serverConfig.currentTariff,
        sameDayTariff = serverConfig.currentSameDayTariff,
        hyperlocalTariff = serverConfig.currentHyperlocalTariff,
        minPrices = serverConfig.minPrices,
        syveVia = syveVia,
        asapEtaAvailability = when {
            // The client switch is checked first and overrides Firebase. After that, only the
            // exact strings "pickup" and "all" turn the ETA on, and any other value, including an
            // unknown one, falls through to DISABLED.
            !clientConfig.shouldShowAsapEta -> EtaAvailability.DISABLED
            firebaseConfig.asapEtaAvailability == "pickup" -> EtaAvailability.PICKUP
            firebaseConfig.asapEtaAvailability == "all" -> EtaAvailability.ENABLED
            else -> EtaAvailability.DISABLED
        },
        shouldUseApiBasedGeocoder = firebaseConfig.shouldUseApiBasedGeocoder,
        isContactlessDeliveryEnabled = clientConfig.isContactlessDeliveryEnabled,
        orderPaymentProvider = serverConfig.orderPaymentProvider,
        paymentSystemExcludedFormTypes = clientConfig.paymentSystemExcludedFormTypes,
        availableInsuranceTemplates = insuranceTemplates,
        shouldUseInsuranceTemplates = clientConfig.isInsuranceByTemplate &&
            experimentsConfig.isEnabled() && insuranceTemplates.isNotEmpty(),
        isOrderPointApartmentNumberRequired = serverConfig.isOrderPointApartmentNumberRequired,
        defaultMotoboxFlagValue = currentUser?.defaultMotoboxFlagValue,
        shouldUseNewWeightSelector = vehicleTypes.size == 1 && firebaseConfig.shouldUseNewWeightSelector
    )

    // Delegates to findTariffFor, so only an exact vehicle type id match counts.
    fun hasTariffFor(vehicleType: VehicleType): Boolean = findTariffFor(vehicleType) != null

    fun isVehicleTypeEnabledForHyperlocal(vehicleType: VehicleType) = vehicleType.isRequireLoadingEnabled

    fun isVehicleTypeEnabledForAsap(vehicleType: VehicleType) = vehicleType.isMotoboxRequiredEnabled

    // Returns true in exactly two cases: HYPERLOCAL with the hyperlocal tariff's thermobox flag
    // set, or ASAP with the ASAP thermal-box flag set. Every other form type gives false.
    fun isFormTypeEnabled(formType: OrderFormType): Boolean {
        return when {
            formType == OrderFormType.HYPERLOCAL && hyperlocalTariff.isThermoboxCheckboxEnabled -> true
            formType == OrderFormType.ASAP && isAsapFormThermalBoxCheckboxEnabled -> true
            else -> false
        }
    }

    fun getMinPricesFor(vehicleType: VehicleType, formType: OrderFormType): List<WeightFeeSettings> {
        return when (formType) {
            OrderFormType.HYPERLOCAL -> {
                // Hyperlocal entries match only the exact vehicle type id, with no parent
                // fallback. Each one is rebuilt as a plain WeightFeeSettings from its four fields,
                // so both branches return the same element type.
                hyperlocalTariff.weightFeeSettings
                    .filter { settings -> settings.vehicleTypeId == vehicleType.vehicleTypeId }
                    .map { settings ->
                        WeightFeeSettings(
                            vehicleTypeId = settings.vehicleTypeId,
                            defaultWeightKg = settings.defaultWeightKg,
                            maxWeightKg = settings.maxWeightKg,
                            isDefault = settings.isDefault
                        )
                    }
            }
            else -> {
                // Other forms keep only WeightFeeSettings instances and match either the type's
                // own id or its parentId, so a pricing-option child picks up its parent's entries
                // as well.
                tariff.weightFeeSettings.filterIsInstance<WeightFeeSettings>().filter { settings ->
                    settings.vehicleTypeId == vehicleType.vehicleTypeId ||
                        settings.vehicleTypeId == vehicleType.parentId
                }
            }
        }
    }

    // Returns the first default entry from getMinPricesFor, or null when nothing matches or no
    // entry is marked default.
    fun findMinPrice(vehicleType: VehicleType, formType: OrderFormType): WeightFeeSettings? =
        getMinPricesFor(vehicleType, formType).find { it.isDefault }

    // Returns the default weight in kilograms of the matching setting, or null.
    fun getDefaultWeightFor(vehicleType: VehicleType, formType: OrderFormType): Int? =
        findMinPrice(vehicleType, formType)?.defaultWeightKg

    // Matches door-to-door prices by exact vehicle type id only; unlike getMinPricesFor, a child
    // does not fall back to its parent's price.
    fun findTariffFor(vehicleType: VehicleType): DoorToDoorPrice? =
        tariff.doorToDoorPrices.find { doorToDoorPrice ->
            doorToDoorPrice.vehicleTypeId == vehicleType.vehicleTypeId
        }

    // Returns the top-level available type whose id equals the given type's parentId, or null when
    // no available type has that id.
    fun findMatchingVehicleType(vehicleType: VehicleType): VehicleType? =
        availableVehicleTypes.find { it.vehicleTypeId == vehicleType.parentId }

    // Searches depth-first, one level deep: each top-level type is checked, then its pricing
    // options, before moving to the next top-level type. Deeper nesting is not searched.
    fun findVehicleTypeById(id: Long): VehicleType? {
        for (vehicleType in availableVehicleTypes) {
            if (vehicleType.vehicleTypeId == id) return vehicleType
            val childVehicleType = vehicleType.pricingOptions?.find { it.vehicleTypeId == id }
            if (childVehicleType != null) return childVehicleType
        }
        return null
    }

    // Set from the ASAP ETA rules in the secondary constructor: PICKUP comes from "pickup",
    // ENABLED from "all", and DISABLED covers the client switch being off and any other value.
    enum class EtaAvailability {
        DISABLED,
        PICKUP,
        ENABLED
    }
}
