/*
 * Maps the five order menu rows to their string resource ids, so callers look up labels through
 * one table. The fields are non-final statics, so any reassignment is seen by every later reader.
 */
package ru.mibetec.client.ui.orders_list.menu;

import com.zenberel.delivery.client.R;

/**
 * String ids of the order menu rows.
 */
public abstract class OrderMenuStrings {
    public static int DETAILS = R.string.order_menu_details;
    public static int EDIT = R.string.order_menu_edit;
    public static int REPEAT = R.string.order_menu_repeat;
    public static int CALL_COURIER = R.string.order_menu_call_courier;
    public static int CANCEL = R.string.order_menu_cancel;
}
