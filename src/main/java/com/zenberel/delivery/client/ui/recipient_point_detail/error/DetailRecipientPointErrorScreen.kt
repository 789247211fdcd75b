/*
 * A Cicerone screen that creates the error fragment for one error kind. Navigating to it through
 * the router shows that error.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointErrorScreen(
    private val error: DetailRecipientPointError,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DetailRecipientPointErrorFragment =
        DetailRecipientPointErrorFragment.newInstance(error)
}
