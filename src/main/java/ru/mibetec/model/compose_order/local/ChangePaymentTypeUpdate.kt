package ru.mibetec.model.compose_order.local

/**
 * Changing the payment type only marks the data as draft.
 */
internal val ChangePaymentTypeUpdate: (ComposeAddressData) -> ComposeAddressData = { oldData ->
    oldData.copy(isDraft = true)
}
