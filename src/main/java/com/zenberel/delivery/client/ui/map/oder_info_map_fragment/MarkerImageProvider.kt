/*
 * Renders a drawable resource into an ARGB bitmap, optionally stamped with short text, and wraps
 * it with the item's coordinates and resolved strings as map marker data. createMarker is the
 * entry point: it passes the item's image fields to createMarkerBitmap, then resolves the title
 * and subtitle from resources.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.MarkerImage

class MarkerImageProvider(
    private var scale: Float,
    private var resources: Resources
) {
    /**
     * The bitmap always has the drawable's intrinsic size. Width and height, multiplied by scale,
     * only set the drawing bounds inside it, and a null dimension falls back to the full canvas
     * size.
     */
    private fun createMarkerBitmap(@DrawableRes iconId: Int, height: Int?, width: Int?, text: String?): Bitmap {
        val d: Drawable = resources.getDrawable(iconId)
        val b = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(b)
        val w = width?.let { (it * scale).toInt() } ?: canvas.width
        val h = height?.let { (it * scale).toInt() } ?: canvas.height
        d.setBounds(0, 0, w, h)
        d.draw(canvas)

        text?.let {
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            paint.textSize = 18 * scale
            paint.textScaleX = 1f
            paint.color = Color.BLACK
            paint.alpha = 100
            paint.isAntiAlias = true
            // Centring assumes about 5 units per character. With w = 64, scale 2 and text "3", x =
            // 32 - 10 = 22, and the baseline sits at 46.
            canvas.drawText(it, (w / 2f) - (it.length * 5f * scale), 23 * scale, paint)
        }
        return b
    }

    fun createMarker(markerViewItem: MarkerViewItem): MapMarkerData {
        val bitmap = createMarkerBitmap(
            markerViewItem.imageId,
            markerViewItem.imageHeight,
            markerViewItem.imageWidth,
            markerViewItem.subtitle
        )
        val markerImage = MarkerImage(bitmap, PointF(0.5f, 0.5f))
        val title = resources.getString(markerViewItem.title)
        // label takes precedence. subtitleRes is resolved only when label is null, and if both are
        // missing the subtitle is null.
        val subTitle = markerViewItem.label
            ?: markerViewItem.subtitleRes?.let { resources.getString(it) }
        return MapMarkerData(markerImage, markerViewItem.latLng.latitude, markerViewItem.latLng.longitude, title, subTitle)
    }
}
