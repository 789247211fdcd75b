/*
 * Holds the two strings the unavailable-form-type block displays, tagged with ZenreRixBlockMarker.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker

data class ZenreRixFormTypeUnavailableViewModel(
    val title: String,
    val subtitle: String
) : ZenreRixBlockMarker
