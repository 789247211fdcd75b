/*
 * Replaces the entrance number with the given text as it is, without trimming or validation.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeEntranceNumberUpdate(
    private val entranceNumber: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(entranceNumber = entranceNumber)
    }
}
