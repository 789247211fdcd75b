package com.zenberel.delivery.client.ui.recipient_point_detail.error

import androidx.fragment.app.FragmentFactory
import screens.ScreenFactory

/**
 * Holds only the error; each call builds a new fragment carrying it as an argument.
 */
internal class DetailRecipientPointErrorScreen(
    private val error: DetailRecipientPointError,
) : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): DetailRecipientPointErrorFragment =
        DetailRecipientPointErrorFragment.newInstance(error)
}
