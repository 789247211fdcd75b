/*
 * Builds an adapter delegate that renders each AddressViewItem as an expandable row. Binding reads
 * only the item: title, left line, visited icon, arrival time and expanded state come from its
 * fields, and the expandable area is rebuilt with one ImageActionBinding row per additionalInfo
 * entry. User input leaves through the callbacks, and the entry type decides whether a row or its
 * action button reports a press.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.binding.ExpandableItemBinding
import app.ui.binding.ImageActionBinding
import com.zenberel.delivery.client.ui.orders.utils.TwoColorBoldTextBuilder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show

fun addressDelegate(
    twoColorTextBuilder: TwoColorBoldTextBuilder,
    onItemExpanded: (AddressViewItem) -> Unit,
    onItemCollapsed: (AddressViewItem) -> Unit,
    onDownloadSignOrPlacePressed: (AddressViewItem) -> Unit,
    onAddressPhonePressed: (AddressViewItem) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<AddressViewItem, AdapterItem, ExpandableItemBinding>(
        { inflater, parent -> ExpandableItemBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is AddressViewItem }
    ) {
        bind {
            binding.title.text = item.address
            if (item.showLeftLine) {
                binding.addressLeftLine.show()
            } else {
                binding.addressLeftLine.gone()
            }

            // Visited rows show a dedicated icon over their background; unvisited rows clear the
            // image with resource id 0 so a recycled view doesn't keep the visited icon.
            if (item.visited) {
                binding.icon.setBackgroundResource(DrawableIds.visitedAddressBackground)
                binding.icon.setImageResource(DrawableIds.visitedAddressIcon)
            } else {
                binding.icon.setImageResource(0)
                binding.icon.setBackgroundResource(DrawableIds.addressBackground)
            }

            // The view is changed only when its expanded state differs from the item, so rebinding
            // an already expanded row does not expand it again; the scroll callback still runs on
            // each bind of an expanded item.
            if (item.expanded) {
                onScrollToExpandedAddressesRequired()
                if (!binding.expandable.isExpanded) {
                    binding.arrow.rotationX = 180f
                    binding.expandable.expand()
                }
            } else {
                if (binding.expandable.isExpanded) {
                    binding.arrow.rotationX = 0f
                    binding.expandable.collapse()
                }
            }


            // The tap decides by the view's current state rather than item.expanded and only
            // reports the request; the row changes when an item with the other expanded value is
            // bound.
            binding.header.setOnClickListener {
                if (binding.expandable.isExpanded) {
                    onItemCollapsed(item)
                } else {
                    onItemExpanded(item)
                }
            }

            item.estimatedArrivalTime?.let { eta ->
                binding.estimatedArrivalTime.text = twoColorTextBuilder.buildFromLabeledText(eta, TwoColorBoldTextBuilder.BoldMode.SECOND)
                binding.estimatedArrivalTime.show()
            } ?: run {
                binding.estimatedArrivalTime.gone()
            }

            // Rows from a previous bind are dropped before new ones are inflated; without this a
            // recycled view would accumulate entries from every item it showed.
            binding.expandable.removeAllViews()

            // Each entry gets a fresh row attached directly to the expandable container, in list
            // order; an empty list leaves the area empty.
            item.additionalInfo.forEach { additionalItem ->
                val imageActionBinding = ImageActionBinding.inflate(
                    LayoutInflater.from(binding.expandable.context),
                    binding.expandable,
                    true
                )

                additionalItem.iconRes?.let { iconRes ->
                    imageActionBinding.icon.setImageResource(iconRes)
                    imageActionBinding.icon.show()
                } ?: run {
                    imageActionBinding.icon.gone()
                }

                // Null or empty labels hide the label view instead of leaving blank space; the
                // text below follows the same rule.
                additionalItem.label?.takeUnless { it.isNullOrEmpty() }?.let { label ->
                    imageActionBinding.label.text = label
                    imageActionBinding.label.show()
                } ?: run {
                    imageActionBinding.label.gone()
                }

                additionalItem.actionButtonIcon?.let { actionIcon ->
                    imageActionBinding.itemActionButton.setImageResource(actionIcon)
                    imageActionBinding.itemActionButton.show()
                } ?: run {
                    imageActionBinding.itemActionButton.gone()
                }

                // Only DOWNLOAD_PHOTO_OR_SIGN makes the whole row clickable and recolors its text;
                // PHONE leaves the row inert and reacts only through the action button, while INFO
                // and TIME get no handler.
                when (additionalItem.type) {
                    AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN -> {
                        imageActionBinding.root.isClickable = true
                        imageActionBinding.root.setOnClickListener {
                            onDownloadSignOrPlacePressed(item)
                        }
                        imageActionBinding.text.setTextColor(ContextCompat.getColor(context, StringIds.clickableText))
                    }
                    AdditionalAddressInfoItemType.PHONE -> {
                        imageActionBinding.root.isClickable = false
                        imageActionBinding.itemActionButton.setOnClickListener {
                            onAddressPhonePressed(item)
                        }
                    }
                    else -> {
                        imageActionBinding.root.isClickable = false
                    }
                }

                additionalItem.text.takeUnless { it.isNullOrEmpty() }?.let { text ->
                    imageActionBinding.text.text = text
                    imageActionBinding.text.show()
                } ?: run {
                    imageActionBinding.text.gone()
                }
            }
        }
    }
