/*
 * Replaces the invisibleMileNavigationInstructions text in the address data; every other field is
 * copied over unchanged.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeInvisibleMileNavigationInstructionsUpdate(
    private val text: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(invisibleMileNavigationInstructions = text)
    }
}
