/*
 * Holds one public mutable static int, whose value OsmMapIds.mapContainerId also holds.
 */
package ru.mibetec.map.google;

public abstract class GoogleMapIds {
    public static int mapIdRes = 2131362762;
}
