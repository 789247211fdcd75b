/*
 * Holds an inflated promo layout as a RecyclerView row; it binds no data itself.
 */
package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.notification_center.databinding.PromoItemBinding

class HeaderViewHolder(
    binding: PromoItemBinding
) : RecyclerView.ViewHolder(binding.root)
