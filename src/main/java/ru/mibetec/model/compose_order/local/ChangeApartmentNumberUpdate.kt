/*
 * Replaces the apartment number and marks it as user-changed, using the flag shared with the
 * availability update.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeApartmentNumberUpdate(
    private val apartmentNumber: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            apartmentNumber = apartmentNumber
        )
    }
}
