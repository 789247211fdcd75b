/*
 * An immutable row for the payment address list. PaymentAddressViewHolder shows its title, check
 * and enabled state and reports index on click; id reuses that index.
 */
package paymentitem

/**
 * One address row of the payment block: the address at [index] where the order can be paid.
 * [isChecked] marks the address chosen for payment; a disabled row cannot be chosen.
 */
data class ComposeOrderPaymentItem(
    val index: Int,
    val title: String,
    val isChecked: Boolean,
    val isEnabled: Boolean
) {
    /** Rows are told apart by their address index. */
    val id: Int get() = index

    /** All payment address rows share one layout. */
    val viewType: Int get() = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 0
    }
}
