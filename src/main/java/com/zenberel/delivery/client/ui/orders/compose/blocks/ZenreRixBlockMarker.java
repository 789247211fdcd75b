/*
 * Empty marker interface: implementing it only tags a class and adds no methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks;

public interface ZenreRixBlockMarker {

}
