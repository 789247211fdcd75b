/*
 * Row markers and view holders for the orders-list adapters. The three singleton items stand for
 * fixed rows that carry no data, so one shared instance serves every list. Each holder does
 * nothing but wrap the root of its inflated binding.
 */
package ru.mibetec.client.ui.orders_list.page.list

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.client.ui.orders_list.databinding.BottomSpacerBinding
import ru.mibetec.client.ui.orders_list.databinding.ItemFooterBinding
import ru.mibetec.client.ui.orders_list.databinding.ItemHeaderBinding
import ru.mibetec.client.ui.orders_list.databinding.TopSpacerBinding

/** Loading row at the top or bottom of the orders list. */
object SpacerItem : AdapterItem

/** Loading row at the top or bottom of the recipient points list. */
object DividerItem : AdapterItem

/** Row hosting the volume discount (DaltaTraFragment) in the orders list. */
object DaltaTraItem : AdapterItem

/**
 * None of these holders keeps its binding, so their views can only be reached through itemView.
 */
class TopSpacerViewHolder(binding: TopSpacerBinding) : RecyclerView.ViewHolder(binding.root)

class BottomSpacerViewHolder(binding: BottomSpacerBinding) : RecyclerView.ViewHolder(binding.root)

class ItemHeaderViewHolder(binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

class ItemFooterViewHolder(binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root)
