package ru.mibetec.client.ui.top_up.amount

import androidx.fragment.app.FragmentFactory
import o5.d_2

/**
 * Ignores the passed FragmentFactory and always returns a new fragment with no arguments.
 */
class TopUpAmountFragmentFactory() : d_2 {
    override fun a(factory: FragmentFactory): TopUpAmountFragment {
        return TopUpAmountFragment.createInstance()
    }
}
