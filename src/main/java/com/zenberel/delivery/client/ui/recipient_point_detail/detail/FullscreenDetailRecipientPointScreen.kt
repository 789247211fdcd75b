package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import o5.d_2

/**
 * Фабрика для создания экрана с информацией о точке получения в полноэкранном формате
 */
class FullscreenDetailRecipientPointScreen : d_2 {

    /**
     * Each call returns a new flow fragment. The factory argument is not used.
     */
    override fun a(factory: FragmentFactory): FullscreenDetailRecipientPointFlowFragment {
        return FullscreenDetailRecipientPointFlowFragment.newInstance()
    }

}
