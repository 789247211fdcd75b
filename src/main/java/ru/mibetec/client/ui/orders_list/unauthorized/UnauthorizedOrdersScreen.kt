/*
 * Cicerone screen that ignores the given FragmentFactory and builds the fragment through its own
 * create factory.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class UnauthorizedOrdersScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): UnauthorizedOrdersFragment = UnauthorizedOrdersFragment.create()
}
