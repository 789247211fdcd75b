/*
 * Builds a copy of address data with its weight replaced; passing null clears the weight.
 */
package ru.mibetec.model.compose_order.local

class ChangeWeight(
    private val weight: Int?
) : (ComposeAddressData) -> ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(weight = weight)
    }
}
