package ru.mibetec.model.compose_order;

import io.reactivex.Single;

/**
 * Source of the data for the order-composition screen; the result comes through the reactive Single
 * type.
 */
public interface ZenreRixDataSource {
  Single loadComposeData();
}
