/*
 * Holds one public static int that any code may read or reassign.
 */
package ru.mibetec.map.google;

public abstract class GoogleMapLayouts {
    public static int mapLayoutRes = 2131558632;
}
