package ru.mibetec.model.compose_order.local

internal class ChangeContactPhoneUpdate(
    private val phoneNumber: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // Sets didChangePhone so the edit can be told apart from the initial value.
        return oldData.copy(
            didChangePhone = true,
            phoneNumber = phoneNumber
        )
    }
}
