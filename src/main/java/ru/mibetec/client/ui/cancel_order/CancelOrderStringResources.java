package ru.mibetec.client.ui.cancel_order;

/**
 * Static resource id values. These must stay in step with the generated resources they mirror.
 */
public abstract class CancelOrderStringResources {
    public static int cancelButtonText = 2131951808;
    public static int cancelOrderMessage = 2131951809;
    public static int cancelOrderTitle = 2131951813;
    public static int dialogText = 2131951814;
    public static int loadingText = 2131951815;
    public static int noReasonText = 2131951816;
    public static int okButtonText = 2131951828;
    public static int reasonsTitle = 2131952231;
}
