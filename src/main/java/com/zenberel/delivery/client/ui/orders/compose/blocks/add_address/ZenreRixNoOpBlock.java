/*
 * Stateless ZenreRixBlockMarker singleton: the private constructor makes INSTANCE the only
 * instance, and every user shares it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker;

public final class ZenreRixNoOpBlock implements ZenreRixBlockMarker {

    public static final ZenreRixNoOpBlock INSTANCE = new ZenreRixNoOpBlock();

    private ZenreRixNoOpBlock() {

    }
}
