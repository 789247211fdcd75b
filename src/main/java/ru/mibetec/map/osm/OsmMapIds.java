/*
 * Holds two public mutable static ints; mapContainerId has the same value as
 * GoogleMapIds.mapIdRes.
 */
package ru.mibetec.map.osm;

public abstract class OsmMapIds {
    public static int mapViewId = 2131362206;
    public static int mapContainerId = 2131362762;
}
