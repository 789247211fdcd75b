/*
 * Feeds the one-address message sheet its three localized texts when its first view attaches, and
 * closes it through finish both on the close button and on the panel collapsing.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.mvp.BaseMvpPresenter

class OneDeliveryAddressMessagePresenter(
    private val strings: StringProvider
) : BaseMvpPresenter<Finishable>() {

    /**
     * Runs once per presenter, so the texts are set only once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.receipt_invalid_address))
        viewState.setTitleText(strings.getString(StringResIds.address_will_be_corrected_by_courier))
        viewState.setButtonText(strings.getString(StringResIds.address_message_ok))
    }

    fun onCloseClicked() {
        viewState.finish()
    }

    fun onPanelCollapsed() {
        viewState.finish()
    }
}
