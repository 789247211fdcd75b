package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Фабрика для создания экрана с информацией о точке получения в полноэкранном формате
 */
class FullscreenDetailRecipientPointScreen : FragmentScreen {

    /**
     * Each call returns a new flow fragment. The factory argument is not used.
     */
    override fun createFragment(factory: FragmentFactory): FullscreenDetailRecipientPointFlowFragment {
        return FullscreenDetailRecipientPointFlowFragment.newInstance()
    }

}
