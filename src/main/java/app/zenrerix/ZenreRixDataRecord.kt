/*
 * Turns a ZenreRixData into an immutable, flat record. Most fields are copied as they are. Money
 * objects are reduced to their amounts, vehicle types to their ids, and the motobox map, which is
 * keyed by vehicle type, to a single flag. The secondary constructor is the path from
 * ZenreRixData: it fills every field through the primary constructor, then converts each address
 * in its body. Addresses are the only mutable state, and they are assigned after construction.
 */
package app.zenrerix

import java.math.BigDecimal

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.compose_order.local.ZenreRixData

/**
 * Flat snapshot of ZenreRixData. Each value marked as changed by the user has an
 * is...ChangedByUser flag, so a user edit can be told apart from a default. Addresses live outside
 * the primary constructor, so they take no part in equals, hashCode, copy or toString.
 */
data class ZenreRixDataRecord(
    val fillingId: String,
    val orderId: String?,
    val formType: OrderFormType,
    val vehicleTypeId: Long,
    val hyperLocalVehicleTypeId: Long,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: BigDecimal?,
    val insuranceTemplateCode: String?,
    val maxInsurance: BigDecimal?,
    val backPaymentInfo: String?,
    val paymentType: PaymentType?,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<*>,
    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Boolean,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
) {
    /**
     * Only the secondary constructor's body assigns this. A record made through the primary
     * constructor or through copy has no addresses until a caller sets them, and reading the
     * property before then throws UninitializedPropertyAccessException.
     */
    lateinit var addresses: List<ComposeAddressDataRecord>

    /**
     * Two vehicle type ids are stored whatever formType is: one from vehicleTypeFor() with no
     * argument and one for OrderFormType.HYPERLOCAL. A null insurance or maxInsurance stays null.
     * If isMotoboxRequired has no entry for the current vehicle type, the !! throws
     * NullPointerException and no record is created.
     */
    constructor(data: ZenreRixData) : this(
        fillingId = data.fillingId,
        orderId = data.orderId,
        formType = data.formType,
        vehicleTypeId = data.vehicleTypeFor().vehicleTypeId,
        hyperLocalVehicleTypeId = data.vehicleTypeFor(OrderFormType.HYPERLOCAL).vehicleTypeId,
        isCustomWeightChangedByUser = data.isCustomWeightChangedByUser,
        totalWeight = data.totalWeight,
        isMatterChangedByUser = data.isMatterChangedByUser,
        matter = data.matter,
        isCargoDimensionsChangedByUser = data.isCargoDimensionsChangedByUser,
        cargoDimensions = data.cargoDimensions,
        promoCode = data.promoCode,
        unverifiedPromoCode = data.unverifiedPromoCode,
        isInsuranceChangedByUser = data.isInsuranceChangedByUser,
        insurance = data.insurance?.amount,
        insuranceTemplateCode = data.insuranceTemplateCode,
        maxInsurance = data.maxInsurance?.amount,
        backPaymentInfo = data.backPaymentDetails,
        paymentType = data.currentPaymentType,
        isPaymentTypeChangedByUser = data.isPaymentTypeChangedByUser,
        bankCardId = data.bankCardId,
        isRouteOptimized = data.isRouteOptimized,
        optimizedRoute = data.optimizedRoute,
        isClientPhoneChangedByUser = data.isClientPhoneChangedByUser,
        clientPhone = data.clientPhone,
        isSmsNotificationEnabled = data.isSmsNotificationEnabled,
        isRecipientsSmsNotificationsEnabled = data.isRecipientsSmsNotificationsEnabled,
        isDoorToDoorEnabled = data.isDoorToDoorEnabled,
        // The motobox flag is kept per vehicle type; take the one for the current vehicle type.
        isMotoboxRequired = data.isMotoboxRequired[data.vehicleTypeFor()]!!,
        isLoadingRequired = data.isLoadingRequired,
        isThermoboxRequired = data.isThermoboxRequired,
    ) {
        // Runs after the primary constructor has set every field. The map keeps the source order
        // of the addresses, and an empty address list gives an empty list.
        addresses = data.addresses.map(::ComposeAddressDataRecord)
    }
}
