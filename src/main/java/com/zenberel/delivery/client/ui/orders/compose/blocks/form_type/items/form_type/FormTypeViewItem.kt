package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type

import app.resources.ResourceIds
import ru.mibetec.base.model.order.OrderFormType

/**
 * One row per order form type; equality covers every field, so any change marks the row as
 * changed.
 */
data class FormTypeViewItem(
    val formType: OrderFormType,
    val icon: Int?,
    val title: String,
    val price: String?,
    val priceNote: String?,
    val primaryBadge: String?,
    val secondaryBadge: String?,
    val description: String?,
    val isSelected: Boolean,
    val isSyveViaEnabled: Boolean
) {

    /** Rows are told apart by their form type. */
    val id: Int get() = formType.ordinal

    /** All form type rows share one view type. */
    val viewType: Int get() = ResourceIds.formTypeItem
}
