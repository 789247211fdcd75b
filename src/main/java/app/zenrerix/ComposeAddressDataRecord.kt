/*
 * Holds one address of the order-composition form as a flat record for storage, built from a
 * ComposeAddressData through the secondary constructor. Only localId and parentId are mutable.
 * ZenreRixStorageHelper.saveRecordWithAddresses sets each address's parentId to the id returned by
 * insertRecord before calling saveAddresses. loadRecord later reads back the addresses whose
 * parentId equals the form record's localId.
 */
package app.zenrerix

import java.math.BigDecimal
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order.local.ComposeAddressData
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

/**
 * Данные адреса для формы создания заказа.
 *
 * @see ComposeAddressData
 */
data class ComposeAddressDataRecord(
    var localId: Long = 0,
    var parentId: Long = 0,
    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,
    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,
    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,
    val isOrderPaymentHere: Boolean,
    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval: SameDayDeliveryInterval?,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val moneyOperation: String,
    val buyout: BigDecimal?,
    val taking: BigDecimal?,
    val isCodCashVoucherRequired: Boolean,
    val weight: Int?,
    val isFinished: Boolean,
    val isContactlessDelivery: Boolean
) {
    /**
     * Copies each field of the form's address one to one, with these exceptions: localId and
     * parentId start at 0 until storage assigns them, moneyOperation is kept as its toString()
     * text, and buyout and taking keep only their amount, becoming null when the source value is
     * null. The arguments are positional, so their order must match the primary constructor, and a
     * new ComposeAddressData field has to be added here as well.
     */
    constructor(addressData: ComposeAddressData) : this(
        0,
        0,
        addressData.addressId,
        addressData.index,
        addressData.isAddressChangedByUser,
        addressData.address,
        addressData.location,
        addressData.invisibleMileNavigationInstructions,
        addressData.isContactPhoneChangedByUser,
        addressData.contactPhone,
        addressData.isOrderPaymentHere,
        addressData.isApartmentNumberChangedByUser,
        addressData.isApartmentNumberAvailable,
        addressData.entranceNumber,
        addressData.floorNumber,
        addressData.apartmentNumber,
        addressData.isDeliveryIntervalChangedByUser,
        addressData.deliveryInterval,
        addressData.sameDayDeliveryInterval,
        addressData.sameDayNarrowDeliveryInterval,
        addressData.sameDayMiddleDeliveryInterval,
        addressData.sameDayWideDeliveryInterval,
        addressData.note,
        addressData.contactPerson,
        addressData.clientOrderId,
        addressData.moneyOperation.toString(),
        addressData.buyout?.amount,
        addressData.taking?.amount,
        addressData.isCodCashVoucherRequired,
        addressData.weight,
        addressData.isFinished,
        addressData.isContactlessDelivery
    )
}
