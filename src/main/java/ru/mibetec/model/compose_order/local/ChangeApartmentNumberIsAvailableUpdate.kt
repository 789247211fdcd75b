/*
 * Stores whether an apartment number applies and sets isApartmentNumberChangedByUser, the same
 * flag that ChangeApartmentNumberUpdate sets.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeApartmentNumberIsAvailableUpdate(
    private val isApartmentNumberAvailable: Boolean
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            isApartmentNumberAvailable = isApartmentNumberAvailable
        )
    }
}
