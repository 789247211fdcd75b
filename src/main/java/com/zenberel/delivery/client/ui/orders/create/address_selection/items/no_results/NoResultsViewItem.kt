package com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results

import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * A caption row telling that nothing was found, or why the search did not run.
 */
data class NoResultsViewItem(val text: String) : AdapterItem
