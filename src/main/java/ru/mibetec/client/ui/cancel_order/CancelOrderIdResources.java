/*
 * View ids of the order-cancel screen, copied from the generated R class. contentView,
 * loadingView, reasonsList and titleView differ from their R names.
 */
package ru.mibetec.client.ui.cancel_order;

import com.zenberel.delivery.client.R;

public abstract class CancelOrderIdResources {
    public static int cancelButton = R.id.cancel_button;
    public static int cancelText = R.id.cancel_text;
    public static int contentView = R.id.content;
    public static int loadingView = R.id.loading;
    public static int okButton = R.id.ok_button;
    public static int reasonsList = R.id.reasons;
    public static int titleView = R.id.title;
}
