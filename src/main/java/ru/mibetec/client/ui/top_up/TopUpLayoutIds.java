/*
 * Holds four int values in public static fields; they are not final, so any code can reassign
 * them.
 */
package ru.mibetec.client.ui.top_up;

public abstract class TopUpLayoutIds {
    public static int fragmentLayout = 2131558623;

    public static int itemLayout = 2131558624;

    public static int cardLayout = 2131558625;

    public static int dialogLayout = 2131558626;
}
