/*
 * Builds a copy of address data with the address flagged as changed by the user.
 */
package ru.mibetec.model.compose_order.local

object MarkAddressAsChangedByUser : (ComposeAddressData) -> ComposeAddressData {
    override fun invoke(addressData: ComposeAddressData) = addressData.copy(isAddressChangedByUser = true)
}
