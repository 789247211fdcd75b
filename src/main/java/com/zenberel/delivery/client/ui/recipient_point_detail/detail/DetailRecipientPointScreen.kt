package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import o5.d_2

class DetailRecipientPointScreen(private val expanded: Boolean) : d_2 {

    override fun d() = "order_details"

    /**
     * Each call creates a new fragment that carries the expanded flag given to this screen.
     */
    override fun a(factory: FragmentFactory): DetailRecipientPointFragment {
        return DetailRecipientPointFragment.newInstance(expanded)
    }
}
