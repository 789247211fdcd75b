/*
 * Renders a ClientAddressesViewItem as a horizontally scrolling row of tab buttons, one per client
 * address, inside a RecyclerView adapter. Each bind clears the row and rebuilds the buttons from
 * the item's list. Only the first button gets explicit margins. A click may scroll the tapped
 * button toward the centre and then passes its ClientAddressViewItem to the supplied callback.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.utils.isPartiallyVisible
import app.ui.binding.ScrollTabsBinding
import app.resources.LayoutIds
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.dpToPxInt

fun clientAddressListDelegate(
    onClientAddressClicked: (ClientAddressViewItem) -> Unit,
): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<ClientAddressesViewItem, AdapterItem, ScrollTabsBinding>(
        { layoutInflater, parent -> ScrollTabsBinding.inflate(layoutInflater, parent, false) }
    ) {
        bind {
            // Recycled views are bound again, so the old buttons must go or they would pile up.
            binding.container.removeAllViews()
            val createClientAddressView: (ClientAddressViewItem) -> TextView = { clientAddressViewItem ->
                val button = LayoutInflater.from(context)
                    .inflate(
                        LayoutIds.view_tab_header,
                        binding.container,
                        false
                    ) as TextView
                button.text = clientAddressViewItem.title
                button.setOnClickListener {
                    // The scroll runs only when isPartiallyVisible holds, but the callback below
                    // runs on every click.
                    if (button.isPartiallyVisible) {
                        // Edges are in the container's coordinates, captured at click time.
                        val start = button.left
                        val end = button.right
                        val width = binding.scroll.width
                        // Scroll so that the tapped tab ends up centered
                        Handler(Looper.getMainLooper()).post {
                            // This centres the button. With left 300, right 500 and a scroll width
                            // of 400, the target is (300+500-400)/2 = 200, putting the button's
                            // midpoint 400 in the middle of the 200–600 window.
                            binding.scroll.smoothScrollTo((start + end - width) / 2, 0)
                        }
                    }
                    onClientAddressClicked(clientAddressViewItem)
                }
                button
            }
            item.items.forEachIndexed { index, clientAddressViewItem ->
                val clientAddressView = createClientAddressView(clientAddressViewItem)
                // The first button gets new params with a 16dp leading and 8dp trailing margin,
                // while the rest keep the params from inflation.
                if (index == 0) {
                    clientAddressView.layoutParams = LinearLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT
                    ).apply {
                        setMargins(16.dpToPxInt, 0, 8.dpToPxInt, 0)
                    }
                }
                binding.container.addView(clientAddressView)
            }
        }
    }
