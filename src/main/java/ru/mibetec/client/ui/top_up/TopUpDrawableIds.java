/*
 * Holds three int values in public static fields that are not final.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpDrawableIds {
    public static int cardIcon = 2131231195;

    public static int bankIcon = 2131231196;

    public static int walletIcon = 2131231197;
}
