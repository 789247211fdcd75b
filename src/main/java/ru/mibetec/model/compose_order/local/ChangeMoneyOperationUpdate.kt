/*
 * Sets the money operation and, in the same copy, derives from it whether a cash voucher is
 * required.
 */
package ru.mibetec.model.compose_order.local

import ru.mibetec.model.appconfig.server.local.MoneyOperation

internal class ChangeMoneyOperationUpdate(
    private val operation: MoneyOperation
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // isCodCashVoucherRequired is true only for COD, so switching to any other operation
        // clears it again.
        return oldData.copy(
            moneyOperation = operation,
            isCodCashVoucherRequired = (operation == MoneyOperation.COD)
        )
    }
}
