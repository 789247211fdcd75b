/*
 * Holds an ordered list of AdapterItems: order rows, a DaltaTra row, and a SpacerItem that can sit
 * at the start and at the end. Every change goes through setItems, which diffs the old list
 * against the new one and dispatches the updates. The spacer toggles build their new list from the
 * current one. A SpacerItem's view type and identity depend on its index: index 0 is the top
 * spacer, and any other index is the bottom spacer. Callbacks and the fragment manager come in
 * through the constructor and are handed to holders on each bind.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.injection.LayoutResources
import ru.mibetec.model.order.local.Order
import ru.mibetec.client.ui.orders_list.databinding.BottomSpacerBinding
import ru.mibetec.client.ui.orders_list.databinding.OrderItemBinding
import ru.mibetec.client.ui.orders_list.databinding.TopSpacerBinding
import ru.mibetec.client.ui.orders_list.databinding.OrderListDaltaTraItemBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.client.ui.orders_list.page.list.BottomSpacerViewHolder
import ru.mibetec.client.ui.orders_list.page.list.DaltaTraItem
import ru.mibetec.client.ui.orders_list.page.list.SpacerItem
import ru.mibetec.client.ui.orders_list.page.list.TopSpacerViewHolder

internal class OrderListAdapter(
    private val onOrderClick: ((Order.OrderId) -> Unit)?,
    private val onOrderMenuClick: ((Order.OrderId) -> Unit)?,
    private val onRateClick: ((Order.OrderId, Int) -> Unit)?,
    private val fragmentManager: FragmentManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var topVisible = false
    private var bottomVisible = false
    /**
     * Spacer rows are all the single SpacerItem; its position decides whether it is the top or the
     * bottom spacer.
     */
    private var items: List<AdapterItem> = emptyList()

    fun setTopVisible(visible: Boolean) {
        if (visible) {
            // Prepends the spacer before the items unless a spacer is already first.
            if (items.firstOrNull() != SpacerItem) {
                setItems(listOf(SpacerItem) + items)
            }
        } else {
            // Removes the spacer at the start only; topVisible and bottomVisible are only recorded.
            if (items.firstOrNull() == SpacerItem) {
                setItems(items.drop(1))
            }
        }
        topVisible = visible
    }

    fun setBottomVisible(visible: Boolean) {
        if (visible) {
            // size > 1 keeps a lone spacer at index 0, which is the top one, from counting as the
            // bottom spacer. With [SpacerItem], a second SpacerItem is appended.
            if (!(items.size > 1 && items.last() == SpacerItem)) {
                // Appends the spacer after the items, so it is typed and identified as the bottom
                // spacer.
                setItems(items + SpacerItem)
            }
        } else {
            if (items.size > 1 && items.last() == SpacerItem) {
                setItems(items.dropLast(1))
            }
        }
        bottomVisible = visible
    }

    fun setItems(value: List<AdapterItem>) {
        // The list is swapped before dispatching, so the adapter calls triggered by
        // dispatchUpdatesTo already see the new items.
        val oldList = items
        items = value
        DiffUtil.calculateDiff(
            DiffCallback(
                oldList = oldList,
                newList = items,
                adapter = this
            )
        )
            .dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * View types are layout resource ids, so onCreateViewHolder inflates viewType directly. For
     * example, [SpacerItem, OrderItem, SpacerItem] yields top spacer, order item, bottom spacer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderItem -> LayoutResources.orderItem
            is SpacerItem -> if (position == 0) LayoutResources.topSpacerItem else LayoutResources.bottomSpacerItem
            is DaltaTraItem -> LayoutResources.daltaTra
            else -> -1
        }
    }

    override fun getItemId(position: Int): Long {
        return stableId(items[position], position)
    }

    /**
     * Order ids are offset by 100 to keep them clear of the fixed ids 0, 1 and 2; order id 5
     * becomes 105. A null position makes a SpacerItem the bottom spacer (1).
     */
    private fun stableId(item: AdapterItem, position: Int?): Long {
        return when (item) {
            is OrderItem -> item.orderId.value + 100
            is SpacerItem -> if (position == 0) 0L else 1L
            is DaltaTraItem -> 2L
            else -> -1L
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Spacer rows get no binding; their holders show only the inflated layout.
        when (item) {
            is OrderItem -> (viewHolder as OrderItemViewHolder).bind(
                position = position,
                orderItem = item,
                orderClick = onOrderClick,
                orderMenuClick = onOrderMenuClick,
                rateClick = onRateClick
            )
            is DaltaTraItem -> (viewHolder as DaltaTraViewHolder).bind(fragmentManager)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the four layouts ends in an exception.
        var view = layoutInflater.inflate(viewType, parent, false)
        val viewHolder = when (viewType) {
            LayoutResources.orderItem -> OrderItemViewHolder(binding = OrderItemBinding.bind(view))
            LayoutResources.bottomSpacerItem -> BottomSpacerViewHolder(BottomSpacerBinding.bind(view))
            LayoutResources.topSpacerItem -> TopSpacerViewHolder(TopSpacerBinding.bind(view))
            LayoutResources.daltaTra -> DaltaTraViewHolder(binding = OrderListDaltaTraItemBinding.bind(view))
            else -> throw RuntimeException("Wrong viewType")
        }
        return viewHolder
    }

    private class DiffCallback(
        private val oldList: List<AdapterItem>,
        private val newList: List<AdapterItem>,
        private val adapter: OrderListAdapter
    ) : DiffUtil.Callback() {

        /**
         * Identity uses stable ids at each item's own position, so a spacer matches only if it
         * stays top or stays bottom.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return adapter.stableId(oldItem, oldItemPosition) == adapter.stableId(newItem, newItemPosition)
        }

        /**
         * Uses the items' equals; equal items at matching identities trigger no rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
