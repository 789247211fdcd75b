package ru.mibetec.model.compose_order.local

internal class ChangeContactPhoneUpdate(
    private val phoneNumber: String
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // Sets isContactPhoneChangedByUser so the edit can be told apart from the initial value.
        return oldData.copy(
            isContactPhoneChangedByUser = true,
            contactPhone = phoneNumber
        )
    }
}
