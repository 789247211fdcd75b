/*
 * Drives the address sheet. On first view attach it sets the title and subtitle and maps each
 * (number, text) pair to an AddressItemView. A selection notifies the optional listener and keeps
 * the sheet expanded. Any collapse closes the view.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import localization.StringProvider
import moxy.InjectViewState
import com.zenberel.delivery.client.R
import ru.mibetec.base.mvp.BaseMvpPresenter

@InjectViewState
class AddressesPresenter(
    private val strings: StringProvider,
    private val addresses: List<Pair<Int, String>>
) : BaseMvpPresenter<AddressesView>() {

    private var listener: TrackingLinkListener? = null

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(R.string.tracking_link_addresses_title))
        viewState.setSubtitle(strings.getString(R.string.tracking_link_addresses_subtitle))
        viewState.showAddresses(addresses.map { (pos, text) -> AddressItemView(pos, text) })
    }

    /**
     * Receives the row position from the adapter. With no listener set, only the expand happens.
     */
    fun onAddressSelected(number: Int) {
        listener?.onAddressSelected(number)
        viewState.expandSheet()
    }

    fun onPanelCollapsed() {
        viewState.close()
    }

    fun onExpandRequested() {
        viewState.expandSheet()
    }

    fun setListener(parentFragment: TrackingLinkListener?) {
        listener = parentFragment
    }
}
