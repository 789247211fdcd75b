/*
 * Holds the editable state of one delivery stop while an order is being composed, and builds it in
 * three ways: a blank stop, a stop copied from an existing order address, or a stop restored from
 * a saved record. Each constructor supplies every field of the primary constructor. The blank and
 * copy paths take delivery times from the companion defaults, which read the injected clock. The
 * copy path keeps the address id, stored times and the visited state only when the origin is EDIT,
 * and picks the money operation by precedence: a positive buyout, then a required COD voucher,
 * then a positive taking. The restore path rechecks the buyout and weight against the current
 * settings, so saved choices that are no longer allowed fall back to defaults.
 */
package ru.mibetec.model.compose_order.local

import app.zenrerix.ComposeAddressDataRecord
import time.Clock
import org.joda.time.LocalDateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.roundDateTimeToHalfHour
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.SameDayWeightFeeSettings
import ru.mibetec.model.order.local.OrderAddress

/**
 * The fields are grouped by the marker comments. Index is the stop position, and index 0 is
 * treated as the first stop: a blank first stop gets isOrderPaymentHere set and no default end
 * time. The ChangedByUser flags start false in the blank and copy constructors and are carried
 * over only when restoring from a record. As a data class, equality and copy cover every field,
 * including the four same-day interval variants.
 */
data class ComposeAddressData(
    // common

    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,

    // /common

    // address

    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,

    // /address

    // contacts

    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,
    val isOrderPaymentHere: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String?,

    // /contacts

    // delivery

    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval: SameDayDeliveryInterval?,

    // /delivery

    // wish

    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,

    // /wish

    // finance

    val moneyOperation: MoneyOperation,
    val isCodCashVoucherRequired: Boolean,
    val buyout: Money?,
    val taking: Money?,

    // /finance

    // weight fee

    val weight: Int?,

    // /weight fee

    // local
    val isFinished: Boolean,
    // /local

    // contactless delivery
    val isContactlessDelivery: Boolean,
    // /contactless delivery
) {

    // MARK: New address

    constructor(
        index: Int,
        settings: ZenreRixSettings,
        clock: Clock
    ) : this(
        addressId = null,
        index = index,
        isAddressChangedByUser = false,
        address = null,
        location = null,
        invisibleMileNavigationInstructions = null,
        isContactPhoneChangedByUser = false,
        contactPhone = null,
        isOrderPaymentHere = index == 0,
        entranceNumber = null,
        floorNumber = null,
        isApartmentNumberChangedByUser = false,
        isApartmentNumberAvailable = true,
        apartmentNumber = null,
        isDeliveryIntervalChangedByUser = false,
        deliveryInterval = DeliveryInterval(
            start = defaultStartTime(index, clock),
            end = defaultEndTime(index, clock)
        ),
        sameDayDeliveryInterval = null,
        sameDayNarrowDeliveryInterval = null,
        sameDayMiddleDeliveryInterval = null,
        sameDayWideDeliveryInterval = null,
        note = null,
        contactPerson = null,
        clientOrderId = null,
        moneyOperation = MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = false,
        buyout = null,
        taking = null,
        weight = settings.sameDayTariffLevel,
        isFinished = false,
        isContactlessDelivery = false,
    )

    // MARK: After Order

    constructor(
        index: Int,
        origin: ZenreRixOrigin,
        address: OrderAddress,
        isNewOrder: Boolean,
        clock: Clock
    ) : this(
        addressId = if(origin == ZenreRixOrigin.EDIT) address.id.toString() else null,
        index = index,
        isAddressChangedByUser = false,
        address = address.address,
        location = if (address.latitude != null && address.longitude != null) {
            // The null check on both coordinates just above is what makes the two non-null
            // assertions hold. If either coordinate is missing, the stop has no location at all
            // rather than a partial one.
            GeoLocation(
                latitude = address.latitude!!,
                longitude = address.longitude!!
            )
        } else null,
        invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
        isContactPhoneChangedByUser = false,
        contactPhone = address.phoneNumber?.raw,
        isOrderPaymentHere = isNewOrder,
        entranceNumber = address.entranceNumber,
        floorNumber = address.floorNumber,
        isApartmentNumberChangedByUser = false,
        isApartmentNumberAvailable = !address.apartmentNumber.isNullOrBlank(),
        apartmentNumber = address.apartmentNumber,
        isDeliveryIntervalChangedByUser = false,
        deliveryInterval = if (origin == ZenreRixOrigin.EDIT && address.deliveryFrom != null && address.deliveryTo != null) {
            // Stored times are reused only when editing and both ends exist. A non-edit origin, or
            // a half-filled stored interval, gets the same defaults a new stop would.
            DeliveryInterval(
                start = address.deliveryFrom?.toLocalDateTime(),
                end = address.deliveryTo?.toLocalDateTime()
            )
        } else {
            // Fallback interval from the companion defaults. At index 0 both ends are null. At a
            // later index the end is one hour after the clock's current time, rounded by
            // roundDateTimeToHalfHour.
            DeliveryInterval(
                start = defaultStartTime(index, clock),
                end = defaultEndTime(index, clock)
            )
        },
        sameDayDeliveryInterval = if (origin == ZenreRixOrigin.EDIT && address.deliveryFrom != null && address.deliveryTo != null) {
            // The same condition as the main interval guards the non-null assertions here. When
            // editing, all four same-day variants start with the identical stored span. In every
            // other case they stay null, as in a blank stop.
            SameDayDeliveryInterval(
                start = address.deliveryFrom!!.toLocalDateTime(),
                end = address.deliveryTo!!.toLocalDateTime()
            )
        } else null,
        sameDayNarrowDeliveryInterval = if (origin == ZenreRixOrigin.EDIT && address.deliveryFrom != null && address.deliveryTo != null) {
            // The narrow variant is built from the same stored span as the other variants and is
            // not narrowed here.
            SameDayDeliveryInterval(
                start = address.deliveryFrom!!.toLocalDateTime(),
                end = address.deliveryTo!!.toLocalDateTime()
            )
        } else null,
        sameDayMiddleDeliveryInterval = if (origin == ZenreRixOrigin.EDIT && address.deliveryFrom != null && address.deliveryTo != null) {
            // The middle variant likewise copies the stored span unchanged.
            SameDayDeliveryInterval(
                start = address.deliveryFrom!!.toLocalDateTime(),
                end = address.deliveryTo!!.toLocalDateTime()
            )
        } else null,
        sameDayWideDeliveryInterval = if (origin == ZenreRixOrigin.EDIT && address.deliveryFrom != null && address.deliveryTo != null) {
            // The wide variant likewise copies the stored span unchanged. Together with the three
            // above, it means an edited stop has every same-day interval equal to
            // deliveryFrom..deliveryTo.
            SameDayDeliveryInterval(
                start = address.deliveryFrom!!.toLocalDateTime(),
                end = address.deliveryTo!!.toLocalDateTime()
            )
        } else null,
        note = address.note,
        contactPerson = address.contactPerson,
        clientOrderId = address.clientOrderId,
        moneyOperation = if (address.buyout.isPositive()) MoneyOperation.BUYOUT
            else if (address.isCodCashVoucherRequired) MoneyOperation.COD
            else if (address.taking.isPositive()) MoneyOperation.TAKE_MONEY
            else MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = address.isCodCashVoucherRequired,
        buyout = if (address.buyout.isPositive()) address.buyout else null,
        taking = if (address.taking.isPositive()) address.taking else null,
        weight = address.weight,
        isFinished = origin == ZenreRixOrigin.EDIT && address.isVisited,
        isContactlessDelivery = address.isContactlessDelivery,
    )

    // MARK: After Decoder

    constructor(
        record: ComposeAddressDataRecord,
        settings: ZenreRixSettings
    ) : this (
        addressId = record.addressId,
        index = record.index,
        isAddressChangedByUser = record.isAddressChangedByUser,
        address = record.address,
        location = record.location,
        invisibleMileNavigationInstructions = record.invisibleMileNavigationInstructions,
        isContactPhoneChangedByUser = record.isContactPhoneChangedByUser,
        contactPhone = record.contactPhone,
        isOrderPaymentHere = record.isOrderPaymentHere,
        entranceNumber = record.entranceNumber,
        floorNumber = record.floorNumber,
        isApartmentNumberChangedByUser = record.isApartmentNumberChangedByUser,
        isApartmentNumberAvailable = record.isApartmentNumberAvailable,
        apartmentNumber = record.apartmentNumber,
        isDeliveryIntervalChangedByUser = record.isDeliveryIntervalChangedByUser,
        deliveryInterval = record.deliveryInterval,
        sameDayDeliveryInterval = record.sameDayDeliveryInterval,
        sameDayNarrowDeliveryInterval = record.sameDayNarrowDeliveryInterval,
        sameDayMiddleDeliveryInterval = record.sameDayMiddleDeliveryInterval,
        sameDayWideDeliveryInterval = record.sameDayWideDeliveryInterval,
        note = record.note,
        contactPerson = record.contactPerson,
        clientOrderId = record.clientOrderId,
        // buyout is dropped when the settings no longer allow it
        moneyOperation = MoneyOperation.fromLabel(record.moneyOperation)?.let {
            // There are two ways to end up with NO_OPERATION here. The first is a saved label that
            // fromLabel does not recognise, which gives null and falls through the elvis. The
            // second is a saved BUYOUT while buyout is disabled in the current settings.
            if (it == MoneyOperation.BUYOUT && !settings.isBuyoutEnabled) MoneyOperation.NO_OPERATION else it
        } ?: MoneyOperation.NO_OPERATION,
        isCodCashVoucherRequired = record.isCodCashVoucherRequired,
        buyout = if (settings.isBuyoutEnabled) record.buyout?.let {
            // The buyout amount is discarded whenever buyout is disabled, which matches the
            // downgrade of moneyOperation above. The amount is not checked to be positive here,
            // unlike on the copy path.
            Money(it)
        } else null,
        taking = record.taking?.let {
            // Taking is restored without any settings check, so a saved TAKE_MONEY keeps its
            // amount.
            Money(it)
        },
        // the saved weight is kept only if it is still one of the weight fee options
        weight = if (settings
                .sameDayTariff
                .weightFeeSettings
                .filterIsInstance<SameDayWeightFeeSettings>()
                .firstOrNull {
                    // A match needs a non-null saved weight equal to the defaultWeightKg of some
                    // SameDayWeightFeeSettings entry; entries of other types are skipped by
                    // filterIsInstance. For example, a saved 5 with options 1 and 5 keeps 5. A
                    // saved 5 with options 1 and 10, or a null saved weight, falls back to
                    // sameDayTariffLevel.
                    record.weight != null && it.defaultWeightKg == record.weight
                } != null) record.weight else settings.sameDayTariffLevel,
        isFinished = record.isFinished,
        isContactlessDelivery = record.isContactlessDelivery,
    )

    // MARK: default values

    companion object {

        // order default values

        fun defaultStartTime(@Suppress("UNUSED_PARAMETER") index: Int, @Suppress("UNUSED_PARAMETER") clock: Clock): LocalDateTime? = null

        // defaultStartTime ignores its arguments and always returns null, so default intervals
        // never have a start. The end is null for index 0, and for an index above 0 it is one hour
        // after now, rounded to the half hour. A negative index also gets null.
        fun defaultEndTime(index: Int, clock: Clock): LocalDateTime? =
            if (index > 0)
                // For example, if the clock reads 14:10, this yields 15:10 before
                // roundDateTimeToHalfHour is applied. Each call reads the clock again, so stops
                // created at different moments can get different ends.
                clock.now().toLocalDateTime().plusHours(1).roundDateTimeToHalfHour()
            else null
    }


}
