/*
 * Cicerone navigation screen that creates an OrdersListFragment opening on the given page. It
 * ignores the passed FragmentFactory and uses the fragment's create method.
 */
package ru.mibetec.client.ui.orders_list.orders

import androidx.fragment.app.FragmentFactory
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import com.github.terrakok.cicerone.androidx.FragmentScreen

internal class OrdersListScreen(
    private val initialPageType: OrderPageType,
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): OrdersListFragment {
        return OrdersListFragment.create(initialPageType)
    }
}
