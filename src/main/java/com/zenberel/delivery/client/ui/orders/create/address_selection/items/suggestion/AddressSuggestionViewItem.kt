/*
 * Carries the display strings for one suggestion row along with the source AddressSuggestion,
 * which the click callback receives as part of the item.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import address.AddressSuggestion
import ru.mibetec.base.ui.adapter.AdapterItem

data class AddressSuggestionViewItem(
    val address: String,
    val streetLevelAddress: String,
    val cityLevelAddress: String?,
    val highLightText: String,
    val addressSuggestion: AddressSuggestion
) : AdapterItem
