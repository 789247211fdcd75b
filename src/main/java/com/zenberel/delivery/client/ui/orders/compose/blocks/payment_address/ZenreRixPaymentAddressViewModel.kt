/*
 * Immutable view model for the payment address block. create picks the addresses that can be
 * chosen, removes those with no address text and turns each remaining one into a
 * ComposeOrderPaymentItem. Its title, hint and labels come from StringProvider, and errorText is
 * always null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import paymentitem.ComposeOrderPaymentItem
import app.resources.StringResIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData

data class ZenreRixPaymentAddressViewModel(
    val title: String,
    val hint: CharSequence,
    val addressItems: List<ComposeOrderPaymentItem>,
    val errorText: String?
) : ZenreRixBlockMarker {

    companion object {
        fun create(
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider
        ): ZenreRixPaymentAddressViewModel {

            // Hyperlocal orders only offer the first two addresses
            val addressData =
                if (data.formType == OrderFormType.HYPERLOCAL) data.addresses.take(2)
                else data.addresses

            return ZenreRixPaymentAddressViewModel(
                title = strings.getString(StringResIds.paymentAddressTitle),
                hint = strings.getString(StringResIds.paymentAddressHint),
                addressItems = addressData.filterNot {
                    // Empty addresses are dropped after the hyperlocal take(2). So a hyperlocal
                    // order whose second address is blank shows a single row, and each item keeps
                    // its original index, which can leave gaps.
                    it.address.isNullOrBlank()
                }.map {
                    // An item is enabled only if it is unfinished and no address in addressData is
                    // both finished and marked for payment. For example, if A is finished and paid
                    // there and B is unfinished, both rows are disabled.
                    ComposeOrderPaymentItem(
                        index = it.index,
                        title = if (it.isFinished) {
                            strings.getString(StringResIds.paymentAddressFinished)
                        } else {
                            // The filter above has already removed null addresses, so this !! does
                            // not throw.
                            it.address!!
                        },
                        isChecked = it.isOrderPaymentHere,
                        isEnabled = !it.isFinished && addressData.none { address ->
                            address.isFinished && address.isOrderPaymentHere
                        }
                    )
                },
                errorText = null
            )
        }

    }

}
