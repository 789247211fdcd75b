/*
 * Builds a OneDeliveryAddressMessagePresenter from a given StringProvider, adding no other setup.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import localization.StringProvider

class PresenterFactory {

    fun createPresenter(strings: StringProvider): OneDeliveryAddressMessagePresenter {
        return OneDeliveryAddressMessagePresenter(strings)
    }
}
