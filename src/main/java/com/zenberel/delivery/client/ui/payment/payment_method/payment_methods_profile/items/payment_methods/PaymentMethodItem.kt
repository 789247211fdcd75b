/*
 * Closed set of rows the payment methods list shows; being data classes, each variant's equality
 * covers all its fields, which the diff callback relies on.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import ru.mibetec.base.ui.adapter.AdapterItem

sealed class PaymentMethodItem : AdapterItem {
    /**
     * Only variant with an id, which the diff callback uses as its identity.
     */
    data class BankCard(
        val id: Int,
        val title: String,
        val subtitle: String?,
        val icon: Int,
        val removeIcon: Int?
    ) : PaymentMethodItem()

    data class LegalEntity(
        val title: String,
        val icon: Int,
        val subtitle: String?,
        val actionButtonTitle: String?
    ) : PaymentMethodItem()

    data class Other(
        val title: String,
        val icon: Int
    ) : PaymentMethodItem()
}
