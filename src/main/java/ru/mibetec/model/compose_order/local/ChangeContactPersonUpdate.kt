/*
 * Replaces the contact person name; other fields, including the change flags, are copied
 * unchanged.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeContactPersonUpdate(
    private val contactPerson: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(contactPerson = contactPerson)
    }
}
