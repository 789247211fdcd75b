/*
 * Lists the extra order actions offered in the order detail picker dialog.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

enum class AdditionalAction {
    REPEAT,
    CANCEL
}
