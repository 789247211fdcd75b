/*
 * List item holding the optional labeled backpayment details of a same-day order; the secondary
 * constructor derives it from an order plus a string provider, and equality depends only on
 * details.
 */
package ui.sameday

import app.resources.ResourceIds
import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order
import recycler.ListItem

class SameDayGeneralInfoViewItem constructor(
    val details: LabeledText?
) : ListItem() {

    constructor(order: Order, strings: StringProvider) : this(
        details = order.backpaymentDetails?.takeIf { it.isNotBlank() }?.let {
            LabeledText(
                label = strings.getString(StringResIds.BACKPAYMENT_DETAILS_LABEL),
                text = it
            )
        }
    )

    override val viewType: Int get() = ResourceIds.SAME_DAY_GENERAL_INFO_ITEM

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameDayGeneralInfoViewItem) return false

        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // Null details hash to 0, consistent with equals.
        return details?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SameDayGeneralInfoViewItem(backpaymentDetails=$details)"
    }
}
