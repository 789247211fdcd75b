/*
 * Owns the editable address order. On first attach it sets the title and button text, then builds
 * one item per address, with originalIndex and index both equal to the input position. Drag moves
 * and confirmed deletions edit this list, renumber index and push it back to the view. Deleting
 * takes two steps: onDeleteRequested stores selectedItem, and onDeleteConfirmed or
 * onDeleteCancelled consumes it. submitResult maps the items back to Address values for the
 * listener.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class RearrangeAddressPresenter(
    private val addresses: List<RearrangeAddressView.Parameters.Address>,
    private val strings: StringProvider,
    private val listener: (List<RearrangeAddressView.Parameters.Address>) -> Unit
) : BaseMoxyPresenter<RearrangeAddressView>() {

    private val items = mutableListOf<RearrangeAddressItemView>()
    private var selectedItem: RearrangeAddressItemView? = null

    fun loadAddresses() {
        items.addAll(
            addresses.mapIndexed { index, address ->
                val title = address.address ?: strings.getString(StringResIds.rearrange_address_empty_address)
                RearrangeAddressItemView(
                    originalIndex = index,
                    index = index,
                    title = title,
                    isDeleteVisible = addresses.size > 2
                )
            }
        )
        viewState.showAddresses(items.toList())
    }

    fun submitResult() {
        // The title becomes the address, so an address that came in as null goes back as the
        // placeholder text.
        listener.invoke(items.map { RearrangeAddressView.Parameters.Address(it.originalIndex, it.index, it.title) })
    }

    fun onDeleteRequested(item: RearrangeAddressItemView) {
        selectedItem = item
        viewState.showDeleteConfirmation(
            strings.getString(StringResIds.rearrange_address_delete_message),
            strings.getString(StringResIds.rearrange_address_delete_ok),
            strings.getString(StringResIds.rearrange_address_delete_cancel)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.rearrange_address_title))
        viewState.setSubtitle(strings.getString(StringResIds.rearrange_address_done))
        loadAddresses()
    }

    fun onDeleteCancelled() {
        selectedItem = null
    }

    fun onDeleteConfirmed() {
        val item = selectedItem ?: return
        // The match uses originalIndex, which stays unique across moves, because current positions
        // change.
        items.removeAll { it.originalIndex == item.originalIndex }
        items.forEachIndexed { index, newItem -> newItem.index = index; newItem.isDeleteVisible = items.size > 2 }
        viewState.showAddresses(items)
        viewState.notifyAddressesChanged()
        selectedItem = null
    }

    fun onAddressMoved(fromPosition: Int, toPosition: Int) {
        // The positions are current list positions. For example, [a, b, c] moved (0, 2) becomes
        // [b, c, a], renumbered 0, 1, 2.
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        items.forEachIndexed { index, newItem -> newItem.index = index }
        viewState.showAddresses(items)
        viewState.notifyAddressesChanged()
    }
}
