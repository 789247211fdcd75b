/*
 * Builds the per-point DTO of an order request from a compose address, the order's form type and
 * the settings. map is the only entry point. It copies plain fields straight across and hands each
 * field that depends on form type, point index, money operation or the apartment-number setting to
 * a private helper. For same-day forms these helpers null out time, contact, client order id and
 * money fields at index 0, while other forms send inapplicable money as "0".
 */
package compose.order.request

import org.joda.time.DateTimeZone
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.ComposeAddressData
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import datetime.DateTimeConverter
import app.phone.BasePhoneMask

object ComposeAddressMapper {
    /**
     * Apartment number to send. When settings require one, it is sent only if the address says a
     * number is available, otherwise null. When not required, the stored number passes through
     * regardless of the availability flag.
     */
    private fun recipientName(settings: ZenreRixSettings, address: ComposeAddressData): String? =
        if (settings.isOrderPointApartmentNumberRequired) {
            if (address.isApartmentNumberAvailable) address.apartmentNumber else null
        } else {
            address.apartmentNumber
        }

    /**
     * Buyout as a plain string. Same-day forms send it only for points after index 0 whose
     * operation is BUYOUT and whose buyout is set, otherwise null. Other forms fall back to "0": a
     * buyout of 150 with operation BUYOUT gives "150", and with any other operation it gives "0".
     */
    private fun buyoutAmount(order: ZenreRixData, address: ComposeAddressData, settings: ZenreRixSettings): String? =
        if (order.formType.isSameday) {
            address
                .buyout
                ?.toPlainString()
                .takeIf { it != null && address.index > 0 && address.moneyOperation == MoneyOperation.BUYOUT }
        } else {
            (
                address
                    .buyout
                    ?.toPlainString()
                    .takeIf { address.moneyOperation == MoneyOperation.BUYOUT }
                )
                ?: "0"
        }

    /**
     * Client order id. Same-day forms drop it at index 0, and other forms pass it through.
     */
    private fun pickupComment(order: ZenreRixData, address: ComposeAddressData, settings: ZenreRixSettings): String? =
        if (order.formType.isSameday) {
            address.clientOrderId.takeIf { address.index > 0 }
        } else {
            address.clientOrderId
        }

    /**
     * Contact person, following the same same-day rule: null at index 0, otherwise the stored
     * value.
     */
    private fun pickupNote(order: ZenreRixData, address: ComposeAddressData, settings: ZenreRixSettings): String? =
        if (order.formType.isSameday) {
            address.contactPerson.takeIf { address.index > 0 }
        } else {
            address.contactPerson
        }

    /**
     * End of the delivery window, formatted in the given zone by DateTimeConverter. ASAP sends
     * none. Same-day reads the optional sameDayDeliveryInterval and drops it at index 0. Every
     * other form reads deliveryInterval.end, which is null when unset.
     */
    private fun endTime(order: ZenreRixData, address: ComposeAddressData, zone: DateTimeZone): String? =
        when (order.formType) {
            OrderFormType.ASAP -> {
                null
            }

            OrderFormType.SAME_DAY -> {
                address
                    .sameDayDeliveryInterval
                    ?.end
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
                    .takeIf { address.index > 0 }
            }

            OrderFormType.HYPERLOCAL -> {
                address
                    .deliveryInterval
                    .end
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
            }

            else -> {
                address
                    .deliveryInterval
                    .end
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
            }
        }

    /**
     * Mirror of endTime for the window start, with the same per-form rules.
     */
    private fun startTime(order: ZenreRixData, address: ComposeAddressData, zone: DateTimeZone): String? =
        when (order.formType) {
            OrderFormType.ASAP -> {
                null
            }

            OrderFormType.SAME_DAY -> {
                address
                    .sameDayDeliveryInterval
                    ?.start
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
                    .takeIf { address.index > 0 }
            }

            OrderFormType.HYPERLOCAL -> {
                address
                    .deliveryInterval
                    .start
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
            }

            else -> {
                address
                    .deliveryInterval
                    .start
                    ?.toDateTime(zone)
                    ?.let { DateTimeConverter.format(it) }
            }
        }

    /**
     * Sent as isApartmentNumberNotRequired. It is true when settings demand a number but none is
     * available, false when one is, and null when the setting is off.
     */
    private fun recipientNotified(address: ComposeAddressData, settings: ZenreRixSettings): Boolean? =
        if (settings.isOrderPointApartmentNumberRequired) !address.isApartmentNumberAvailable else null

    /**
     * Taking amount, which applies for TAKE_MONEY, or for COD with a cash voucher required.
     * Same-day forms send it only after index 0 and only when set, else null. Other forms fall
     * back to "0", so COD without a voucher gives "0" even when taking is set.
     */
    private fun takeAmount(order: ZenreRixData, address: ComposeAddressData, settings: ZenreRixSettings): String? =
        if (order.formType.isSameday) {
            address
                .taking
                ?.toPlainString()
                .takeIf {
                    it != null && address.index > 0 &&
                        (
                            address.moneyOperation == MoneyOperation.TAKE_MONEY ||
                                (address.moneyOperation == MoneyOperation.COD && address.isCodCashVoucherRequired)
                        )
                }
        } else {
            address.taking?.toPlainString().takeIf {
                address.moneyOperation == MoneyOperation.TAKE_MONEY ||
                    (address.moneyOperation == MoneyOperation.COD && address.isCodCashVoucherRequired)
            } ?: "0"
        }

    /**
     * The phone goes through phoneFormatUtils.formatNumber, and the coordinates become null when
     * location is missing.
     */
    fun map(
        settings: ZenreRixSettings,
        order: ZenreRixData,
        address: ComposeAddressData,
        timeZone: DateTimeZone,
        phoneFormatUtils: BasePhoneMask,
    ) = ComposeAddressDto(
        addressId = address.addressId,
        address = address.address,
        latitude = address.location?.latitude,
        longitude = address.location?.longitude,
        contactPhone = phoneFormatUtils.formatNumber(address.contactPhone),
        deliveryIntervalStart = startTime(order, address, timeZone),
        deliveryIntervalEnd = endTime(order, address, timeZone),
        isOrderPaymentHere = address.isOrderPaymentHere,
        entranceNumber = address.entranceNumber,
        floorNumber = address.floorNumber,
        isApartmentNumberNotRequired = recipientNotified(address, settings),
        apartmentNumber = recipientName(settings, address),
        note = address.note,
        contactPerson = pickupNote(order, address, settings),
        clientOrderId = pickupComment(order, address, settings),
        buyout = buyoutAmount(order, address, settings),
        taking = takeAmount(order, address, settings),
        isCodCashVoucherRequired = address.isCodCashVoucherRequired,
        // Only sent when the selected tariff is available in the settings
        isDoorToDoorEnabled = order.isDoorToDoorEnabled.let {
            if (settings.hasTariffFor(order.vehicleTypeFor())) it else null
        },
        invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
        isContactlessDelivery = address.isContactlessDelivery,
    )
}
