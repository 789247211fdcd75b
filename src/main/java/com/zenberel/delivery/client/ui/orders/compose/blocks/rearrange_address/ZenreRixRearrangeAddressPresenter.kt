/*
 * Lets the user reorder the order form's delivery addresses. showAddresses turns the form's
 * current addresses into a list and hands it to the view. applyRearrangedAddresses takes the
 * reordered list back, closes the panel, reports analytics events and asks the form to reindex its
 * delivery intervals. The view model carries no data and renderViewModel draws nothing. The
 * subtitle text is set once, when the first view attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixRearrangeAddressPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider
): MvpZenreRixBlockPresenter<ZenreRixRearrangeAddressView, ZenreRixRearrangeAddressViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixRearrangeAddressViewModel {
        return ZenreRixRearrangeAddressViewModel
    }

    fun showAddresses() {
        // Each entry gets its list position as both its current and its original index, so an
        // entry the user never moves later reads as unchanged; for example, three addresses become
        // (0,0), (1,1) and (2,2).
        val addresses = form.currentState.addresses.mapIndexed { index, address ->
            RearrangeAddressView.Parameters.Address(index, index, address.address)
        }
        form.analytics.hideContent()
        viewState.showRearrangeAddress(addresses)
    }

    // this method receives a list of addresses in the new order with each address having its
    // current index and the original index (before changes)
    fun applyRearrangedAddresses(rearrangedAddresses: List<RearrangeAddressView.Parameters.Address>) {
        viewState.dismissPanel()
        val rearrangedCount = rearrangedAddresses.size
        // Only non-blank addresses are counted, so blank slots in the form do not make an
        // untouched list look shortened.
        val availableOriginalAddressCount =
            form.currentState.addresses.count { !it.address.isNullOrBlank() }

        // For example, two entries returned while three non-blank addresses exist counts as a
        // deletion.
        val addressesDeleted = rearrangedCount < availableOriginalAddressCount
        if (addressesDeleted) {
            form.analytics.closeScreen()
        }
        // A deletion alone also reports success, even when no index moved.
        val indexChanged = rearrangedAddresses.any { it.index != it.originalIndex }
        if (indexChanged || addressesDeleted) {
            form.analytics.showSuccess()
        }

        // Maps each original index to its new position; swapping the first two of three gives
        // {1→0, 0→1, 2→2}. If an original index appears twice, the later entry overwrites the
        // earlier one, and removed addresses get no key.
        val oldToNewIndexMap = buildMap<Int, Int> {
            rearrangedAddresses.forEach { address ->
                put(address.originalIndex, address.index)
            }
        }
        form.reindexDeliveryIntervals(oldToNewIndexMap, false)
    }

    override fun renderViewModel(viewModel: ZenreRixRearrangeAddressViewModel) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showText(strings.getString(StringResIds.compose_order_rearrange_address_subtitle))
    }

}
