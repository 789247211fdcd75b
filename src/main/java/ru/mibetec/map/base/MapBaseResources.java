/*
 * Empty abstract class with no members; it holds no state or behavior.
 */
package ru.mibetec.map.base;

public abstract class MapBaseResources {
}
