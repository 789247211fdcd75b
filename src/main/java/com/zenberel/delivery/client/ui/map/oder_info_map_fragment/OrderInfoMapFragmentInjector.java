/*
 * Static setters that write an OrderRepository and a RegionRepository straight into an
 * OrderInfoMapFragment's fields. Each call replaces whatever that field held before.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;

public abstract class OrderInfoMapFragmentInjector {

    public static void injectOrder(OrderInfoMapFragment fragment, OrderRepository provider) {
        fragment.orderProvider = provider;
    }

    public static void injectRegion(OrderInfoMapFragment fragment, RegionRepository provider) {
        fragment.regionsProvider = provider;
    }
}
