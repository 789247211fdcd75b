/*
 * Shows the profile menu rows in a RecyclerView. setItems swaps the whole list and redraws,
 * onCreateViewHolder inflates one profile_menu_item layout per row, and ItemViewHolder.bind fills
 * that layout from a ProfileItemViewModel. Each optional part (description, flag, badge, divider)
 * is shown or hidden on every bind, because recycled views keep the state of the row they showed
 * before.
 */
package com.zenberel.delivery.client.ui.profile.shared.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R

/**
 * The rows of the profile menu; a tap on a row goes to [onItemClicked] with its item.
 */
class ProfileItemsAdapter(
    private val onItemClicked: (ProfileItemViewModel) -> Unit,
) : RecyclerView.Adapter<ProfileItemsAdapter.ItemViewHolder>() {

    private var items: List<ProfileItemViewModel> = emptyList()

    fun setItems(items: List<ProfileItemViewModel>) {
        this.items = items
        // notifyDataSetChanged redraws every row; no diff is computed, so any change to the list
        // rebinds all visible rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.profile_menu_item, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks one of these ids fail when the holder is created rather
         * than later at bind.
         */
        private val icon: ImageView = view.findViewById(R.id.profile_item_icon)!!
        private val name: TextView = view.findViewById(R.id.profile_item_name)!!
        private val description: TextView = view.findViewById(R.id.profile_item_description)!!
        private val flag: ImageView = view.findViewById(R.id.profile_item_flag)!!
        private val badge: TextView = view.findViewById(R.id.profile_item_badge)!!
        private val divider: View = view.findViewById(R.id.profile_item_divider)!!

        fun bind(item: ProfileItemViewModel) {
            icon.setImageResource(item.iconId)
            name.text = item.name
            description.text = item.description
            // A null description hides the line; setting the text to null first leaves no old text
            // in a recycled view.
            description.visibility = if (item.description == null) View.GONE else View.VISIBLE
            if (item.flagIconId != null) {
                flag.setImageResource(item.flagIconId)
                flag.visibility = View.VISIBLE
            } else {
                flag.visibility = View.GONE
            }
            badge.text = item.badge
            badge.visibility = if (item.badge == null) View.GONE else View.VISIBLE
            divider.visibility = if (item.isDividerVisible) View.VISIBLE else View.GONE
            // The listener is set again on each bind, so a tap reports the item bound now, not the
            // one the view held before.
            itemView.setOnClickListener { onItemClicked(item) }
        }
    }
}
