/*
 * Describes one map marker: its position, a title id, an image id with optional size, and which
 * kind of point it marks. Only the six constructor values take part in equals and hashCode, so
 * changing subtitle, label or their resource ids never changes how two items compare.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import com.google.android.gms.maps.model.LatLng

class MarkerViewItem(
    val latLng: LatLng,
    val title: Int,
    val imageId: Int,
    val imageHeight: Int?,
    val imageWidth: Int?,
    val type: Type
) {

    // additional params
    var subtitle: String? = null
    var label: String? = null
    var subtitleRes: Int? = null
    var labelRes: Int? = null

    enum class Type {
        /**
         * Separates the courier, order addresses by visit status, and side addresses.
         */
        COURIER, ORDER_ADDRESS_STARTED, ORDER_ADDRESS_NOT_VISITED, ORDER_ADDRESS_VISITED, SIDE_ADDRESS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerViewItem) return false

        if (latLng != other.latLng) return false
        if (title != other.title) return false
        if (imageId != other.imageId) return false
        if (imageHeight != other.imageHeight) return false
        if (imageWidth != other.imageWidth) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes the same six values that equals compares, using a multiplier of 31, so equal items
     * always hash equal; a null image size adds 0.
     */
    override fun hashCode(): Int {
        var result = latLng.hashCode()
        result = 31 * result + title
        result = 31 * result + imageId
        result = 31 * result + (imageHeight?.hashCode() ?: 0)
        result = 31 * result + (imageWidth?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarkerViewItem(latLng=$latLng, title=$title, imageId=$imageId, imageHeight=$imageHeight, imageWidth=$imageWidth, type=$type)"
    }

}
