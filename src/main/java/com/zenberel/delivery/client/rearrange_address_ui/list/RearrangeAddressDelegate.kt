package com.zenberel.delivery.client.rearrange_address_ui.list

import android.view.LayoutInflater
import android.view.MotionEvent
import app.ui.binding.ImageTextPairBinding
import gb.c_2
import hb.b_2
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible

/**
 * Builds the list delegate for address rows; only items that are RearrangeAddressItemView are
 * bound by it.
 */
fun rearrangeAddressDelegate(deleteClick: (Any) -> Unit, draggerTouch: (Any) -> Unit): c_2<List<AdapterItem>> =
    b_2<RearrangeAddressItemView, AdapterItem, ImageTextPairBinding>(
        { inflater, parent ->
            ImageTextPairBinding.inflate(inflater, parent, false)
        },
        { item, _, _ -> item is RearrangeAddressItemView },
        holder@{
            b {
                val item = g()

                // The shown position is one-based, so index 0 displays as "1".
                c().orderView.setTextOrHide((item.index + 1).toString())
                c().titleView.setTextOrHide(item.title)

                c().deleteView.setVisible(item.isDeleteVisible)
                // Reads the item again at click time, so the callback gets the item currently
                // bound to this holder.
                c().deleteView.setOnClickListener { deleteClick(g()) }

                // Dragging starts on touch down and hands the whole view holder over
                c().secondImageView.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                        draggerTouch(this@holder)
                    }
                    // Returning true consumes every touch on the handle, so it never reaches the
                    // row's own click handling.
                    true
                }
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
