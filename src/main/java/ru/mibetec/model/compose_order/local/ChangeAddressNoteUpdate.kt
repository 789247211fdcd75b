/*
 * Update function that replaces only the address note and copies every other field unchanged.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeAddressNoteUpdate(
    private val note: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(note = note)
    }
}
