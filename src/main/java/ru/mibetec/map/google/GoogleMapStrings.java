/*
 * Holds one public static int, not final, so any caller may reassign it.
 */
package ru.mibetec.map.google;

public abstract class GoogleMapStrings {
    public static int mapStringRes = 2131886580;
}
