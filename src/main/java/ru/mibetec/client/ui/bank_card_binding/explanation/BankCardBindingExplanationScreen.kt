/*
 * Cicerone fragment screen that ignores the given FragmentFactory and builds the fragment through
 * create().
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class BankCardBindingExplanationScreen : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): BankCardBindingExplanationFragment =
        BankCardBindingExplanationFragment.create()
}
