package ru.mibetec.client.ui.orders_list.unauthorized

import androidx.fragment.app.FragmentFactory
import navigation.ScreenFactory

class UnauthorizedOrdersScreen : ScreenFactory {
    /**
     * The given FragmentFactory is ignored; a new fragment is always built directly.
     */
    override fun createFragment(factory: FragmentFactory): UnauthorizedOrdersFragment = UnauthorizedOrdersFragment.create()
}
