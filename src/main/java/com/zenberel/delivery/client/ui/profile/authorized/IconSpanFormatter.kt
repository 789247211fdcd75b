/*
 * Adds a trailing icon to text: two plain spaces, then one space carrying a CenteredImageSpan that
 * draws the drawable in that space's place. CenteredImageSpan overrides draw to position the
 * drawable against the paint's font metrics.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import app.resources.DrawableIds

class IconSpanFormatter(private val context: Context) : TextTransformer {

    override fun filter(text: CharSequence): CharSequence {
        // An existing SpannableStringBuilder is reused, so the caller's builder is changed and
        // returned. Any other CharSequence is copied first.
        val builder = text as? SpannableStringBuilder ?: SpannableStringBuilder(text)
        builder.append("  ")
        val iconSpan = CenteredImageSpan(context, DrawableIds.trailingIcon)
        // The span covers only this one appended space, which the image replaces when drawn.
        builder.append(" ", iconSpan, 0)
        return builder
    }

    class CenteredImageSpan(context: Context, resId: Int) : ImageSpan(context, resId) {
        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            canvas.save()
            val height = drawable.intrinsicHeight
            val fontMetrics = paint.fontMetricsInt
            // Shifts the icon so it is vertically centered against the text's font metrics
            val transY = bottom - drawable.bounds.bottom + (height - fontMetrics.descent + fontMetrics.ascent) / 2
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
