/*
 * Shows one order as a list of rows: a description row, a docs row when the order has a promocode
 * or a note, a tracking row when a later address has a tracking URL, then one row per address.
 * setOrder rebuilds the list of ViewTypes, diffs it against the previous list and dispatches the
 * changes. Binding then hands each holder the stored order and the listener that matches its kind.
 * Because getItemCount and binding dereference items with !!, setOrder must run before
 * RecyclerView queries the adapter. Holder attach, detach and recycle callbacks are forwarded to
 * the holder's onResume, onPause and onDestroy.
 */
package com.zenberel.delivery.client.ui.orders.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ActionButtonViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.BaseOrderViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.CourierMapViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.DetailsViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.EmptyOrderViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ExpandableDetailsViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderDetailViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderStatusViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ViewType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.order.local.Order

class OrderDetailsAdapter(
  private val listener: OrderDetailViewHolder.AddressListener,
  private val detailsViewHolderListener: DetailsViewHolder.OrderActionListener,
  private val docsViewHolderListener: ExpandableDetailsViewHolder.ItemClickListener,
  private val trackingUrlListener: ActionButtonViewHolder.ActionListener,
  private val appConfigProvider: AppConfigRepository,
  private val zenreRixProvider: ZenreRixProvider2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Null until setOrder runs; every bound holder receives this same order.
   */
  private var order: Order? = null
  /**
   * One entry per row, indexed by adapter position; the ordinal of each entry is that row's
   * RecyclerView view type.
   */
  private var items: MutableList<ViewType>? = null

  /**
   * Example: an active order with a note and three addresses, where the second address has a
   * tracking URL, yields [ORDER_DESCRIPTION, DOCS, TRACKING_URL, ADDRESS, ADDRESS, ADDRESS].
   */
  private fun buildItems(order: Order): MutableList<ViewType> {
    val items = ArrayList<ViewType>()
    items.add(ViewType.ORDER_DESCRIPTION)

    val hasPromocode = !TextUtils.isEmpty(order.appliedPromocode)
    val hasNote = !TextUtils.isEmpty(order.note)
    if (hasPromocode || hasNote) {
      items.add(ViewType.DOCS)
    }

    var hasUrl = false
    // Only orders that are neither completed nor canceled get a tracking row. The isNotEmpty check
    // keeps subList(1, size) valid, and the loop skips the first address, so only later addresses'
    // URLs count.
    if (order.status !== Order.Status.COMPLETED && order.status != Order.Status.CANCELED && order.addresses.isNotEmpty()) {
      for (address in order.addresses.subList(1, order.addresses.size)) {
        if (address.trackingUrl != null) hasUrl = true
      }
    }
    if (hasUrl) {
      items.add(ViewType.TRACKING_URL)
    }

    // The ADDRESS rows are always added last and next to each other, which the offset arithmetic
    // in bindHolder relies on.
    for (i in order.addresses.indices) {
      items.add(ViewType.ADDRESS)
    }

    return items
  }

  override fun getItemCount(): Int = items!!.size

  override fun getItemViewType(position: Int): Int = items!![position].ordinal

  fun bindHolder(holder: BaseOrderViewHolder, position: Int) {
    holder.setOrder(order)

    // This is -1 when there are no addresses, but in that case no address holder is ever bound.
    val addressesStart = items!!.indexOf(ViewType.ADDRESS)
    if (holder is OrderDetailViewHolder) {
      // Example: with items [ORDER_DESCRIPTION, DOCS, ADDRESS, ADDRESS], position 3 gives offset
      // 1, so the row is numbered 2 and shows addresses[1].
      val offsetPosition = position - addressesStart
      holder.setAmount(offsetPosition + 1) // numbering starts from 1
      if (order!!.addresses.size > offsetPosition) {
        holder.setItem(order!!.addresses[offsetPosition])
        holder.setAddressListener(listener)
      }
    } else if (holder is DetailsViewHolder) {
      holder.setListener(detailsViewHolderListener)
    } else if (holder is ExpandableDetailsViewHolder) {
      holder.setListener(docsViewHolderListener)
    } else if (holder is ActionButtonViewHolder) {
      holder.setListener(trackingUrlListener)
    }
  }

  /**
   * viewType is the ordinal returned by getItemViewType, so values()[viewType] maps it back to the
   * enum. The when covers every constant, so it needs no else branch.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderViewHolder {
    val type = ViewType.values()[viewType]

    val view = LayoutInflater.from(parent.context).inflate(type.layout, parent, false)
    return when (type) {
      ViewType.ORDER_DESCRIPTION -> {
        DetailsViewHolder(parent.context, type, view, appConfigProvider, zenreRixProvider)
      }
      ViewType.DOCS -> {
        ExpandableDetailsViewHolder(parent.context, type, view)
      }
      ViewType.EMPTY -> {
        EmptyOrderViewHolder(parent.context, type, view)
      }
      ViewType.MAP -> {
        CourierMapViewHolder(parent.context, type, view)
      }
      ViewType.ORDER_STATUS -> {
        OrderStatusViewHolder(parent.context, type, view)
      }
      ViewType.TRACKING_URL -> {
        ActionButtonViewHolder(parent.context, type, view)
      }
      ViewType.ADDRESS -> {
        OrderDetailViewHolder(parent.context, type, view)
      }
    }
  }

  /**
   * These callbacks keep a mirrored order: onResume runs after the attach, and onPause runs before
   * the detach.
   */
  fun attachHolder(holder: BaseOrderViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.onResume()
  }

  fun detachHolder(holder: BaseOrderViewHolder) {
    holder.onPause()
    super.onViewDetachedFromWindow(holder)
  }

  fun recycleHolder(holder: BaseOrderViewHolder) {
    super.onViewRecycled(holder)
    holder.onDestroy()
  }

  fun setOrder(order: Order) {
    // The old list is copied before items is replaced, because the diff callback reads both the
    // old list and adapter.items.
    val oldItems = items?.let { ArrayList<ViewType>().apply { addAll(it) } }
    this.items = buildItems(order)
    // The new order is stored only after the diff, and then the updates are dispatched. This way
    // every rebind triggered by the dispatch sees the new order.
    val diff = DiffUtil.calculateDiff(ItemsDiffCallback(oldItems, this))

    this.order = order

    diff.dispatchUpdatesTo(this)
  }

  /**
   * Rows match only by their ViewType. Because areContentsTheSame always returns false, every
   * matched row receives a change notification and is rebound with the new order.
   */
  class ItemsDiffCallback(
    private val oldItems: List<ViewType>?,
    private val adapter: OrderDetailsAdapter
  ) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      if (adapter.order == null) return false
      val old = oldItems?.get(oldItemPosition)
      val new = adapter.items!![newItemPosition]
      // On the first setOrder the old list size is 0, so every new row is reported as inserted.
      return old != null && old.ordinal == new.ordinal
    }

    override fun getOldListSize(): Int = oldItems?.size ?: 0

    override fun getNewListSize(): Int = adapter.items?.size ?: 0
  }

  /**
   * These casts hold because onCreateViewHolder only ever returns BaseOrderViewHolder subclasses.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = attachHolder(holder as BaseOrderViewHolder)

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = detachHolder(holder as BaseOrderViewHolder)

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) = recycleHolder(holder as BaseOrderViewHolder)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindHolder(holder as BaseOrderViewHolder, position)
}
