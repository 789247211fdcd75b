/*
 * Replaces the client order id in the address data; unlike some updates, it sets no
 * changed-by-user flag.
 */
package ru.mibetec.model.compose_order.local

internal class ChangeClientOrderIdUpdate(
    private val clientOrderId: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        return oldData.copy(clientOrderId = clientOrderId)
    }
}
