package ru.mibetec.model.compose_order;

import io.reactivex.x_2;

/**
 * Source of the data for the order-composition screen; the result comes through the reactive x_2
 * type.
 */
public interface ZenreRixDataSource {
  x_2 loadComposeData();
}
