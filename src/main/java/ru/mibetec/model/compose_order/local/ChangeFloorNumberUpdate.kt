/*
 * Replaces the floor number, which is kept as text, so input is stored without parsing.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeFloorNumberUpdate(
    private val floorNumber: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(floorNumber = floorNumber)
    }
}
