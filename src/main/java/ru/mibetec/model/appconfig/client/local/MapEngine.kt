/*
 * Lists the two map libraries a map screen can be drawn with.
 */
package ru.mibetec.model.appconfig.client.local

/** The map library a map screen is drawn with. */
enum class MapEngine {
    GOOGLE,
    OSM
}
