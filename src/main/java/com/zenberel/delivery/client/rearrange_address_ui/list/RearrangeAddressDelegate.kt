package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextPairBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible

/**
 * Builds the list delegate for address rows; only items that are RearrangeAddressItemView are
 * bound by it. The row is the image/text pair layout: first text is the position, second text the
 * address, first image the delete button and second image the drag handle.
 */
fun rearrangeAddressDelegate(
    deleteClick: (RearrangeAddressItemView) -> Unit,
    draggerTouch: (RecyclerView.ViewHolder) -> Unit
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<RearrangeAddressItemView, AdapterItem, ImageTextPairBinding>(
        { inflater, parent ->
            ImageTextPairBinding.inflate(inflater, parent, false)
        },
        { item, _, _ -> item is RearrangeAddressItemView },
    ) {
        val holder = this
        bind {
            // The shown position is one-based, so index 0 displays as "1".
            binding.firstTextView.setTextOrHide((item.index + 1).toString())
            binding.secondTextView.setTextOrHide(item.title)

            binding.imageView.setVisible(item.isDeleteVisible)
            // Reads the item again at click time, so the callback gets the item currently
            // bound to this holder.
            binding.imageView.setOnClickListener { deleteClick(item) }

            // Dragging starts on touch down and hands the whole view holder over
            binding.secondImageView.setOnTouchListener { _, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                    draggerTouch(holder)
                }
                // Returning true consumes every touch on the handle, so it never reaches the
                // row's own click handling.
                true
            }
        }
    }
