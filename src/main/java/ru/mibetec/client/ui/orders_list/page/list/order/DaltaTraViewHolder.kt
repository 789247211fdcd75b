/*
 * Defers placing the fragment until work posted to the row's view runs. The posted step then
 * reuses whatever fragment already occupies the container id, or creates a new one, and commits a
 * replace into that container.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.injection.ViewIdResources
import ru.mibetec.ui.volume_discount.DaltaTraFragment
import ru.mibetec.client.ui.orders_list.databinding.OrderListDaltaTraItemBinding

/**
 * Hosts DaltaTraFragment in a container inside the row instead of drawing the content
 * itself.
 */
internal class DaltaTraViewHolder(
    private val binding: OrderListDaltaTraItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        fragmentManager: FragmentManager
    ) {
        // Runs the transaction on a later pass of the main thread instead of during binding, when
        // the row's container may not yet be in the view hierarchy.
        binding.root.post {
            showDaltaTra(fragmentManager)
        }
    }

    private fun showDaltaTra(fragmentManager: FragmentManager) {
        // Reusing the fragment found under the container id means rebinding does not create a
        // second instance. Replacing with that same fragment leaves it in place.
        val daltaTraFragment = fragmentManager.findFragmentById(
            ViewIdResources.daltaTraContainer
        )
            ?: DaltaTraFragment.FACTORY.newInstance()

        fragmentManager.beginTransaction()
            .replace(ViewIdResources.daltaTraContainer, daltaTraFragment, null)
            .commit()
    }
}
