/*
 * Builds a copy of address data whose narrow same-day delivery interval is replaced by the given
 * one, which may be null to clear it.
 */
package ru.mibetec.model.compose_order.local

class ChangeSameDayNarrowDeliveryInterval(
    private val isChangedByUser: Boolean,
    private val deliveryInterval: SameDayDeliveryInterval?
) : (ComposeAddressData) -> ComposeAddressData {
    override fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // The user-change flag is ORed, so once set it stays true even when this change is not by
        // the user.
        return oldData.copy(
            isDeliveryIntervalChangedByUser =
                oldData.isDeliveryIntervalChangedByUser || isChangedByUser,
            sameDayNarrowDeliveryInterval = deliveryInterval
        )
    }
}
