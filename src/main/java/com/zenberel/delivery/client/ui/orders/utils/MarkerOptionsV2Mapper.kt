/*
 * Turns marker view items into bitmaps drawn on a canvas. Each bitmap is then wrapped either as
 * map marker data, with coordinates, title and snippet text, or as a legend item. Both public
 * methods draw through createMarkerBitmap, so a marker and its legend entry look the same. The
 * paints are built lazily once and reused, and their sizes are scaled by the screen density read
 * at construction.
 */
package com.zenberel.delivery.client.ui.orders.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.core.graphics.drawable.toBitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend.LegendItem
import ru.mibetec.base.utils.resourcesDpToPx
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.MarkerImage

/**
 * Maps marker view items to map markers and legend items
 */
class MarkerOptionsV2Mapper(private var resources: Resources) {
    /**
     * Pixels per dp, for example 2.0 on a 320 dpi screen; it scales the text size, the icon lift
     * and the text position.
     */
    private val density: Float = resources.displayMetrics.density

    private val textPaint: Paint by lazy {
        val p = Paint()
        p.textSize = (density * 16).toFloat()
        p.textScaleX = 1f
        p.color = Color.WHITE
        p
    }
    private val bitmapPaint: Paint by lazy {
        val p = Paint()
        p.color = Color.WHITE
        p
    }

    fun toMarkerImageOptions(markerViewItem: MarkerViewItem): MapMarkerData {
        val bitmap = createMarkerBitmap(
            markerViewItem.imageId,
            markerViewItem.imageHeight,
            markerViewItem.imageWidth,
            markerViewItem.subtitle,
            markerViewItem.labelRes
        )
        // Anchor (0.5, 0.95) pins the horizontal centre of the image, near its bottom edge, to the
        // coordinate. The last value is label if it is set, else the subtitleRes string, else
        // null.
        return MapMarkerData(
            MarkerImage(bitmap, PointF(0.5f, 0.95f)),
            markerViewItem.latLng.latitude,
            markerViewItem.latLng.longitude,
            resources.getString(markerViewItem.title),
            markerViewItem.label ?: markerViewItem.subtitleRes?.let { resources.getString(it) }
        )
    }

    private fun createMarkerBitmap(
        drawableId: Int,
        height: Int?,
        width: Int?,
        text: String?,
        iconId: Int?
    ): Bitmap {
        // The bitmap takes the drawable's intrinsic size. The drawable is then drawn with bounds
        // of the given dp size, or of the whole canvas when that size is null.
        val drawable = resources.getDrawable(drawableId)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val markerWidth = if (width == null) canvas.width else resources.resourcesDpToPx(width)
        val markerHeight = if (height == null) canvas.height else resources.resourcesDpToPx(height)

        drawable.setBounds(0, 0, markerWidth, markerHeight)
        drawable.draw(canvas)
        // An icon wins over text: when iconId is set, text is not drawn. The icon is centred and
        // lifted by 4 dp. Text is shifted left of the centre by 5 dp per character. For example,
        // with width 100 px, density 2 and text "12", x = 50 - 2*5*2 = 30. The text baseline sits
        // 26 dp from the top.
        if (iconId != null) {
            // Draw icon
            val iconDrawable = resources.getDrawable(iconId).toBitmap()
            canvas.drawBitmap(
                iconDrawable,
                (markerWidth / 2f - (iconDrawable.width / 2)),
                (markerHeight / 2f - (iconDrawable.height / 2f) - (4 * density)),
                bitmapPaint
            )
        } else if (text != null) {
            // Draw Text
            canvas.drawText(
                text,
                (markerWidth / 2f - (text.length * 5f) * density),
                (26 * density).toFloat(),
                textPaint
            )
        }
        return bitmap
    }

    /**
     * Create legend items
     */
    fun toLegendItems(markerViewItems: List<MarkerViewItem>): List<LegendItem> = markerViewItems.map {
        // Legend entries reuse the marker bitmap and take the item's label, possibly null, as
        // their description.
        LegendItem(
            type = it.type,
            description = it.label,
            bitmap = createMarkerBitmap(
                it.imageId,
                it.imageHeight,
                it.imageWidth,
                it.subtitle,
                it.labelRes
            )
        )
    }
}
