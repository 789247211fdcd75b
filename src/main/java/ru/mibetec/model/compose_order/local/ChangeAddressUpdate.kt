/*
 * Replaces address text and location in one copy and sets isAddressChangedByUser, leaving other
 * fields as they were.
 */
package ru.mibetec.model.compose_order.local

import ru.mibetec.base.utils.GeoLocation

internal class ChangeAddressUpdate(
    private val address: String,
    private val location: GeoLocation
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isAddressChangedByUser = true,
            address = address,
            location = location
        )
    }
}
