package ru.mibetec.client.ui.cancel_order;

import dagger.android.b_2;

/**
 * Dagger Android subcomponent for the order-cancel screen.
 */
public interface OrderCancelSubcomponent extends b_2 {

    public interface Builder extends b_2.a_2 {
    }
}
