/*
 * Builds the top-up amount screen through its own creation helper; the supplied FragmentFactory is
 * not used.
 */
package ru.mibetec.client.ui.top_up.amount

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class TopUpAmountFragmentFactory() : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): TopUpAmountFragment {
        return TopUpAmountFragment.createFragment()
    }
}
