/*
 * Lists the two origins a stored attribution can be tagged with.
 */
package ru.mibetec.model.attribution.local

enum class AttributionSource {

    ADJUST,
    UNKNOWN

}
