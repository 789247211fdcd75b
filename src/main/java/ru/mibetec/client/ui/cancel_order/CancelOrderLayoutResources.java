package ru.mibetec.client.ui.cancel_order;

/**
 * Layout resource id values for the fragment and for each reason row.
 */
public abstract class CancelOrderLayoutResources {
    public static int fragmentLayout = 2131558461;
    public static int reasonItemLayout = 2131558593;
}
