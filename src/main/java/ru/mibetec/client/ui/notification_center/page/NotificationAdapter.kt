/*
 * Shows notification rows and an optional header row in a RecyclerView. All list changes go
 * through submitItems, which swaps the stored list and lets DiffUtil dispatch row events.
 * setSorted reuses that path to add or drop the placeholder, which renders as the header.
 */
package ru.mibetec.client.ui.notification_center.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.notification_center.databinding.NotificationItemBinding
import ru.mibetec.client.ui.notification_center.databinding.PromoItemBinding

class NotificationAdapter(
    private val onClick: (position: Int) -> Unit,
    private val onUsePromocode: (position: Int) -> Unit,
    private val onCopyPromocode: (position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var sorted = false
    private var items: List<ListItem> = listOf()

    /**
     * True appends the placeholder at the end, so it shows as the last row; false takes it out of
     * the current list.
     */
    fun setSorted(value: Boolean) {
        if (value) {
            submitItems(items + NotificationPlaceholderItem)
        } else {
            submitItems(items - NotificationPlaceholderItem)
        }
        sorted = value
    }

    fun submitItems(value: List<ListItem>) {
        // items is replaced before the diff is dispatched, so getItemCount and onBindViewHolder
        // already see the new list when the adapter reacts to the events.
        val oldList = items
        items = value
        val util =
            object : DiffUtil.Callback() {
                // Both checks use equals. For the NotificationItem data class, a change in any
                // field counts as a remove plus an insert, not an in-place change.
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean = oldList[oldItemPosition] == value[newItemPosition]

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean = oldList[oldItemPosition] == value[newItemPosition]

                override fun getNewListSize(): Int = value.size

                override fun getOldListSize(): Int = oldList.size
            }
        // Example: old [A, B] and new [A, B, placeholder] yield one insertion at position 2.
        DiffUtil.calculateDiff(util).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * ListItem types other than these two get -1, which onCreateViewHolder rejects with an
     * exception.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is NotificationItem ->
                ViewTypes.notificationItem
            is NotificationPlaceholderItem ->
                ViewTypes.header
            else ->
                -1
        }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only NotificationItem rows need binding; the cast holds because getItemViewType gives
        // them their own type.
        when (val item = items[position]) {
            is NotificationItem ->
                (viewHolder as NotificationItemViewHolder).bind(
                    item,
                    onClick,
                    onUsePromocode,
                    onCopyPromocode,
                )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val result: RecyclerView.ViewHolder
        when (viewType) {
            ViewTypes.notificationItem -> {
                val binding = NotificationItemBinding.inflate(layoutInflater, parent, false)
                result = NotificationItemViewHolder(binding)
            }
            ViewTypes.header -> {
                val binding = PromoItemBinding.inflate(layoutInflater, parent, false)
                result = HeaderViewHolder(binding)
            }
            else ->
                throw RuntimeException("Wrong viewType")
        }
        return result
    }
}

/** View types of the notification rows. */
private object ViewTypes {
    const val notificationItem = 0
    const val header = 1
}
