/*
 * Enum with two cases, COURIER and ROUTE, for the map FAB.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

enum class DetailOrderMapV2FabState { COURIER, ROUTE }
