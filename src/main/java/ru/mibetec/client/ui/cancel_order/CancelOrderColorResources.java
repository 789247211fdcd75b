package ru.mibetec.client.ui.cancel_order;

/**
 * Color resource id values used by the cancel screen.
 */
public abstract class CancelOrderColorResources {
    public static int colorAccent = 2131100299;
    public static int colorText = 2131100973;
}
