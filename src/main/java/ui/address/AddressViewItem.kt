/*
 * Builds every display value for one order address in its constructor, from the address, its order
 * and the form type, through the given string, phone and currency helpers. Apart from the address
 * id, the inputs are not kept, so the holder only copies finished values into views. Money,
 * weight, note and order-id entries become LabeledText pairs, or null when there is nothing to
 * show. equals and hashCode cover id, showDivider and all display values, so two items match only
 * when they would show the same content.
 */
package ui.address

import app.phone.BasePhoneMask
import app.resources.ResourceIds
import app.resources.StringResIds
import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.utils.DateRangeFormatter
import com.zenberel.delivery.client.ui.utils.formatAddress
import localization.StringProvider
import recycler.ListItem
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress

/**
 * Address item view model
 */
class AddressViewItem(
    address: OrderAddress,
    order: Order,
    orderForm: OrderFormType,
    index: Int,
    phoneFormatUtils: BasePhoneMask,
    strings: StringProvider,
    currencyFormatProvider: CurrencyFormatProvider,
    val showDivider: Boolean = false
) : ListItem() {
    val id: OrderAddress.Id = address.id
    val address: CharSequence? = address.formatAddress(strings)
    /**
     * The number is one-based: index 0 is shown as "1".
     */
    val addressNumber: CharSequence? = index.plus(1).toString()
    val invisibleMileNavigationInstructions: CharSequence? =
        address.invisibleMileNavigationInstructions
    val phone: CharSequence? = phoneFormatUtils.formatPhone(address.phoneNumber)
    /**
     * Only SAME_DAY forms with a nonzero address weight get a value. The check uses the address
     * weight, but the text comes from the order: totalWeightLabel if present, otherwise
     * totalWeight put into the weight_kg string under the key "kg".
     */
    val weight: LabeledText? = if (orderForm == OrderFormType.SAME_DAY && address.weight != 0) {
        LabeledText(
            strings.getString(StringResIds.weight),
            order.totalWeightLabel ?: strings.formatNamed(
                StringResIds.weight_kg,
                mapOf("kg" to order.totalWeight.toString())
            )
        )
    } else null
    /**
     * Same SAME_DAY and nonzero-address-weight gate as weight, and also null when the order
     * insurance is zero.
     */
    val insurance: LabeledText? =
        if (orderForm == OrderFormType.SAME_DAY && address.weight != 0) {
            order.insurance.let {
                if (!it.isZero()) {
                    LabeledText(
                        strings.getString(StringResIds.insurance),
                        currencyFormatProvider.getCurrencyFormatUtils().formatMoney(it)
                    )
                } else null
            }
        } else null
    /**
     * Unlike weight and insurance, this does not depend on the form type; a zero buyout gives
     * null.
     */
    val buyoutAmount: LabeledText? =
        address.buyout.let {
            if (!it.isZero()) {
                LabeledText(
                    strings.getString(StringResIds.buyout_amount),
                    currencyFormatProvider.getCurrencyFormatUtils().formatMoney(it)
                )
            } else null
        }
    /**
     * Same pattern as buyoutAmount, for the taking amount; zero gives null.
     */
    val takingAmount: LabeledText? =
        address.taking.let {
        if (!it.isZero()) {
            LabeledText(
                strings.getString(StringResIds.taking_amount),
                currencyFormatProvider.getCurrencyFormatUtils().formatMoney(address.taking)
            )
        } else null
    }
    val contactPerson: CharSequence? = address.contactPerson
    /**
     * A null note and a blank note both give null, so whitespace-only text never gets a label.
     */
    val note: LabeledText? = address.note?.let {
        if (it.isNotBlank()) {
            LabeledText(
                strings.getString(StringResIds.note),
                it
            )
        } else null
    }
    /**
     * As with note, a null or blank client order id becomes null.
     */
    val clientOrderId: LabeledText? = address.clientOrderId?.let {
        if (it.isNotBlank()) {
            LabeledText(
                strings.getString(StringResIds.client_order_id),
                it
            )
        } else null
    }
    /**
     * HYPERLOCAL and ASAP forms always get an empty string, and so do addresses with neither
     * bound. Otherwise the range is formatted even if only one of deliveryFrom or deliveryTo is
     * set.
     */
    val deliveryTime: CharSequence? =
        if (orderForm == OrderFormType.HYPERLOCAL || orderForm == OrderFormType.ASAP) ""
        else if (address.deliveryFrom != null || address.deliveryTo != null) {
            DateRangeFormatter.formatDateRange(
                address.deliveryFrom,
                address.deliveryTo,
                DateFormatter.getInstance(),
                strings,
                // OrderAddress carries no time-range flag; the start date is shown.
                false
            )
        } else ""

    val isOrderPaymentHere: Boolean = address.isOrderPaymentHere

    /**
     * This note and the contactless label are looked up even when their flags are false, since the
     * holder sets both texts whatever the visibility.
     */
    val orderPaymentHereNote: String = strings.getString(StringResIds.order_payment_here_note)

    val isContactless: Boolean = address.isContactlessDelivery

    val contactlessDeliveryLabel: String = strings.getString(StringResIds.contactless_delivery_label)

    /**
     * The same resource id is returned as the view type for every address item.
     */
    override val viewType: Int
        get() = ResourceIds.orderAddressListItem

    /**
     * Compares id, showDivider and every displayed value, so two items are equal only when
     * everything the holder shows matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressViewItem) return false

        if (id != other.id) return false
        if (address != other.address) return false
        if (addressNumber != other.addressNumber) return false
        if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false
        if (phone != other.phone) return false
        if (weight != other.weight) return false
        if (insurance != other.insurance) return false
        if (buyoutAmount != other.buyoutAmount) return false
        if (takingAmount != other.takingAmount) return false
        if (contactPerson != other.contactPerson) return false
        if (note != other.note) return false
        if (clientOrderId != other.clientOrderId) return false
        if (deliveryTime != other.deliveryTime) return false
        if (showDivider != other.showDivider) return false
        if (isOrderPaymentHere != other.isOrderPaymentHere) return false
        if (orderPaymentHereNote != other.orderPaymentHereNote) return false
        if (isContactless != other.isContactless) return false
        if (contactlessDeliveryLabel != other.contactlessDeliveryLabel) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual multiplier of 31, null as 0 and booleans
     * as 1 or 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (addressNumber?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (buyoutAmount?.hashCode() ?: 0)
        result = 31 * result + (takingAmount?.hashCode() ?: 0)
        result = 31 * result + (contactPerson?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (clientOrderId?.hashCode() ?: 0)
        result = 31 * result + (deliveryTime?.hashCode() ?: 0)
        result = 31 * result + (if (showDivider) 1 else 0)
        result = 31 * result + (if (isOrderPaymentHere) 1 else 0)
        result = 31 * result + orderPaymentHereNote.hashCode()
        result = 31 * result + (if (isContactless) 1 else 0)
        result = 31 * result + contactlessDeliveryLabel.hashCode()
        return result
    }

    /**
     * Prints every field that equals compares, in the same order.
     */
    override fun toString(): String {
        return "AddressViewItem(" +
                "id=$id, " +
                "address=$address, " +
                "addressNumber=$addressNumber, " +
                "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, " +
                "phone=$phone, " +
                "weight=$weight, " +
                "insurance=$insurance, " +
                "buyoutAmount=$buyoutAmount, " +
                "takingAmount=$takingAmount, " +
                "contactPerson=$contactPerson, " +
                "note=$note, " +
                "clientOrderId=$clientOrderId, " +
                "deliveryTime=$deliveryTime, " +
                "showDivider=$showDivider, " +
                "isOrderPaymentHere=$isOrderPaymentHere, " +
                "orderPaymentHereNote=$orderPaymentHereNote, " +
                "isContactless=${isContactless}, " +
                "contactlessDeliveryLabel=$contactlessDeliveryLabel" +
                ")"
    }
}
