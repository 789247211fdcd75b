/*
 * One extra line shown under an address: optional label, text and icons, with a type that selects
 * how taps behave.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import androidx.annotation.DrawableRes

data class AdditionalAddressInfoItem(
    val label: String?,
    val text: String?,
    @DrawableRes val iconRes: Int? = null,
    val type: AdditionalAddressInfoItemType,
    @DrawableRes val actionButtonIcon: Int? = null
)
