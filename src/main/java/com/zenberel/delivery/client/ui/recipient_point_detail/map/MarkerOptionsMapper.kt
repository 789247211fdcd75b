/*
 * Turns a MarkerViewItem into map marker data by rendering its drawable into a bitmap, with either
 * a centered label drawable or subtitle text painted over it. The bitmap is anchored so that a
 * point near its bottom sits on the item's coordinate. The title and subtitle are resolved from
 * string resources.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.base.utils.resourcesDpToPx
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.MarkerImage

class MarkerOptionsMapper(private var resource: Resources) : MarkerMapper {
    /**
     * Screen density, used as the dp to pixel factor for the text size and the offsets.
     */
    private val density: Float = resource.displayMetrics.density

    private val textPaint: Paint by lazy {
        Paint().apply {
            // 16 dp text; at density 2 this is 32 px.
            textSize = 16 * this@MarkerOptionsMapper.density
            textScaleX = 1f
            color = Color.WHITE
        }
    }
    private val bitmapPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
        }
    }

    private fun createMarkerBitmap(
        @DrawableRes imageId: Int,
        imageHeightDp: Int?,
        imageWidthDp: Int?,
        subtitleText: String?,
        @DrawableRes labelResId: Int?,
    ): Bitmap {
        val imageBitmap = resource.getDrawable(imageId)
        // The bitmap takes the drawable's intrinsic size even when dp overrides set the drawing
        // bounds below.
        val bitmap = Bitmap.createBitmap(
            imageBitmap.intrinsicWidth,
            imageBitmap.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        val width = imageWidthDp?.let { resource.resourcesDpToPx(it) } ?: canvas.width
        val height = imageHeightDp?.let { resource.resourcesDpToPx(it) } ?: canvas.height
        imageBitmap.setBounds(0, 0, width, height)
        imageBitmap.draw(canvas)
        // A label drawable takes precedence over subtitle text; with neither, only the image is
        // drawn.
        when {
            labelResId != null -> {
                val label = resource.getDrawable(labelResId).toBitmap()
                // Centers the label and raises it 4 dp; with a width of 120 px and a 40 px label,
                // x is 60 − 20 = 40.
                canvas.drawBitmap(
                    label,
                    width.toFloat() / 2 - label.width / 2,
                    height.toFloat() / 2 - label.height / 2f - 4 * density,
                    bitmapPaint,
                )
            }
            subtitleText != null -> {
                // Approximates centering as 5 dp per character; for "12" at density 2 the offset
                // is 20, so on a 100 px width the text starts at x 30, with its baseline at 52 px.
                val offset = subtitleText.length * 5f * density
                canvas.drawText(
                    subtitleText,
                    width.toFloat() / 2 - offset,
                    26 * density,
                    textPaint,
                )
            }
        }
        return bitmap
    }

    override fun toMarkerOptions(markerViewItem: MarkerViewItem): MapMarkerData {
        val bitmap = createMarkerBitmap(
            imageId = markerViewItem.imageId,
            imageHeightDp = markerViewItem.imageHeight,
            imageWidthDp = markerViewItem.imageWidth,
            subtitleText = markerViewItem.subtitle,
            labelResId = markerViewItem.labelRes,
        )
        // The anchor is at the horizontal center and 95% of the way down, so the bottom of the
        // image marks the coordinate.
        val image = MarkerImage(bitmap, PointF(0.5f, 0.95f))
        val latitude = markerViewItem.latLng.latitude
        val longitude = markerViewItem.latLng.longitude
        val title =
            resource.getString(markerViewItem.title)

        // The label string is preferred; otherwise subtitleRes is resolved, and with neither the
        // subtitle is null. This is separate from the subtitle text painted into the bitmap.
        val subtitle: String? = markerViewItem.label ?: markerViewItem.subtitleRes?.let {
            resource.getString(it)
        }

        return MapMarkerData(image, latitude, longitude, title, subtitle)
    }
}
