/*
 * Rebuilds the order's addresses from zipped results, keeping the order's address sequence and
 * taking for each the result with the same index. The method throws when no result has that index,
 * or when any element is not address data.
 */
package ru.mibetec.model.compose_order.local

class ZenreRixAddressMerger(
    private val orderData: ZenreRixData
) : (Array<Any>) -> ZenreRixData {
    override fun invoke(
        zippedArray: Array<Any>
    ): ZenreRixData {
        val addresses = zippedArray.map { it as ComposeAddressData }
        return orderData.copy(
            addresses = orderData.addresses.map { addressData ->
                addresses.first {
                    it.index == addressData.index
                }
            }
        )
    }
}
