/*
 * Holds one public static int, which any code can read and reassign.
 */
package ru.mibetec.map.osm;

public abstract class OsmMapLayouts {
    public static int mapLayoutId = 2131558814;
}
