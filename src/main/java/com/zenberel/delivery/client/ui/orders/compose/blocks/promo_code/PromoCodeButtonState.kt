package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

/**
 * Button modes for the promo code block, chosen in ZenreRixPromoCodeViewModel.create.
 */
enum class PromoCodeButtonState {
    LOADING, APPLY, REMOVE, INACTIVE
}
