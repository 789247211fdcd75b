/*
 * Each field is initialised from R when the class loads. Each one carries the same name as its
 * R.string entry, unlike the view-id holder in this package.
 */
package ru.mibetec.client.ui.cancel_order;

import com.zenberel.delivery.client.R;

/**
 * String resource ids of the cancel screen, taken from R.
 */
public abstract class CancelOrderStringResources {
    public static int cancelButtonText = R.string.cancelButtonText;
    public static int cancelOrderMessage = R.string.cancelOrderMessage;
    public static int cancelOrderTitle = R.string.cancelOrderTitle;
    public static int dialogText = R.string.dialogText;
    public static int loadingText = R.string.loadingText;
    public static int noReasonText = R.string.noReasonText;
    public static int okButtonText = R.string.okButtonText;
    public static int reasonsTitle = R.string.reasonsTitle;
}
