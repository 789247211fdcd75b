/*
 * Color resource ids for the order-cancel screen, copied from the generated R class.
 */
package ru.mibetec.client.ui.cancel_order;

import com.zenberel.delivery.client.R;

public abstract class CancelOrderColorResources {
    public static int colorAccent = R.color.colorAccent;
    public static int colorText = R.color.colorText;
}
