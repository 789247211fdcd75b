/*
 * Describes the card binding screen for navigation: it holds the three URLs and builds a new
 * BankCardBindingWebFragment from them on each createFragment call.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class BankCardBindingScreen(
    private val bindingUrl: String,
    private val successUrl: String,
    private val failUrl: String
) : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): BankCardBindingWebFragment {
        return BankCardBindingWebFragment.newInstance(bindingUrl, successUrl, failUrl)
    }
}
