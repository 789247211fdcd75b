package app.orders.address

import app.adapter.AbsAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.addressDelegate
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder

/**
 * Every item is rendered through addressDelegate, which receives all callbacks. Expand, collapse,
 * download and phone callbacks get the affected AddressModel; the scroll request takes no
 * argument.
 */
class AddressAdapter(
    twoColorTextBuilder: TwoColorBoldTextBuilder,
    onItemExpanded: (AddressModel) -> Unit,
    onItemCollapsed: (AddressModel) -> Unit,
    onDownloadSignOrPlacePressed: (AddressModel) -> Unit,
    onAddressPhonePressed: (AddressModel) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit
) : AbsAdapter<ListItemModel>(
    addressDelegate(
        twoColorTextBuilder = twoColorTextBuilder,
        onItemExpanded = onItemExpanded,
        onItemCollapsed = onItemCollapsed,
        onDownloadSignOrPlacePressed = onDownloadSignOrPlacePressed,
        onAddressPhonePressed = onAddressPhonePressed,
        onScrollToExpandedAddressesRequired = onScrollToExpandedAddressesRequired
    )
)
