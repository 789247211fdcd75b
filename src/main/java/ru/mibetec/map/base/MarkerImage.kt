package ru.mibetec.map.base

import android.graphics.Bitmap
import android.graphics.PointF
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Pairs a marker bitmap with its anchor point. The descriptor is built on first access and is not
 * part of equality.
 */
data class MarkerImage(
    val bitmap: Bitmap,
    val anchor: PointF,
) {
    val bitmapDescriptor: BitmapDescriptor by lazy {
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
