/*
 * Builds the email entry screen through its companion helper; the FragmentFactory argument is
 * ignored.
 */
package ru.mibetec.client.ui.top_up.email

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class TopUpEmailFragmentFactory() : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): TopUpEmailFragment {
        return TopUpEmailFragment.createInstance()
    }
}
