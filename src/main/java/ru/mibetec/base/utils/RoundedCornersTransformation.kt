/*
 * Redraws the source through a clamped bitmap shader into a new ARGB_8888 bitmap of the same size,
 * painting only a rounded rectangle, so the pixels outside it stay transparent. key() includes
 * every parameter, so Picasso caches results of different shapes separately.
 */
package ru.mibetec.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that clips a bitmap to a rounded rectangle of the given corner [radius]
 * (px), inset by [margin] px. Only [CornerType.ALL] corners are rounded together.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int = 0,
    private val cornerType: CornerType = CornerType.ALL
) : Transformation {

    enum class CornerType { ALL }

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The margin insets every side; e.g. a 200x100 source with margin 10 gives a rect from
        // (10,10) to (190,90), and the 10 px border stays transparent.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects a transformation that returns a new bitmap to recycle its source.
        if (output != source) source.recycle()
        return output
    }

    override fun key(): String = "RoundedTransformation(radius=$radius, margin=$margin, cornerType=$cornerType)"
}
