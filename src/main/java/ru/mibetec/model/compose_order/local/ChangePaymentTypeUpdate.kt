package ru.mibetec.model.compose_order.local

/**
 * Changing the payment type only marks the address as draft (not finished).
 */
internal val ChangePaymentTypeUpdate: (ComposeAddressData) -> ComposeAddressData = { oldData ->
    oldData.copy(isFinished = false)
}
