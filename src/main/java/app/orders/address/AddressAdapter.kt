package app.orders.address

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.addressDelegate
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * Every item is rendered through addressDelegate, which receives all callbacks. Expand, collapse,
 * download and phone callbacks get the affected AddressViewItem; the scroll request takes no
 * argument.
 */
class AddressAdapter(
    twoColorTextBuilder: TwoColorBoldTextBuilder,
    onItemExpanded: (AddressViewItem) -> Unit,
    onItemCollapsed: (AddressViewItem) -> Unit,
    onDownloadSignOrPlacePressed: (AddressViewItem) -> Unit,
    onAddressPhonePressed: (AddressViewItem) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit
) : ListDelegationAdapter<List<AdapterItem>>(
    addressDelegate(
        twoColorTextBuilder = twoColorTextBuilder,
        onItemExpanded = onItemExpanded,
        onItemCollapsed = onItemCollapsed,
        onDownloadSignOrPlacePressed = onDownloadSignOrPlacePressed,
        onAddressPhonePressed = onAddressPhonePressed,
        onScrollToExpandedAddressesRequired = onScrollToExpandedAddressesRequired
    )
)
