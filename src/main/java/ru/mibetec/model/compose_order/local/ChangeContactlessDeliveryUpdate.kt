/*
 * Sets the contactless delivery flag to the given value, so applying it twice gives the same
 * result as applying it once.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeContactlessDeliveryUpdate(
    private val isContactlessDelivery: Boolean
) : (ComposeAddressData) -> ComposeAddressData {
    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(isContactlessDelivery = isContactlessDelivery)
    }
}
