/*
 * Row model for one template button; its data-class equality drives the adapter's change
 * detection.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import ru.mibetec.base.ui.adapter.AdapterItem

data class InsuranceTemplateViewItem(
    val title: String,
    val templateCode: String,
    val selected: Boolean
): AdapterItem
