/*
 * Draws a run of text over a rounded rectangle of one colour and can also recolour the text.
 * getSize reports the width as the text width plus horizontal and end padding. draw fills a
 * rectangle of that width from the line's top to bottom, then draws the text shifted right by
 * horizontalPadding. chooseHeight grows the line's ascent and descent by the top and bottom
 * padding, which gives the rectangle vertical room. All dp sizes are converted to pixels once, at
 * construction.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.annotation.Dimension

class RoundedBackgroundSpan(
    context: Context,
    @ColorRes backgroundColorRes: Int,
    @ColorRes textColorRes: Int?,
    @Dimension(unit = Dimension.DP) cornerRadiusDp: Int,
    @Dimension(unit = Dimension.DP) horizontalPaddingDp: Int,
    @Dimension(unit = Dimension.DP) topPaddingDp: Int,
    @Dimension(unit = Dimension.DP) endPaddingDp: Int,
    @Dimension(unit = Dimension.DP) bottomPaddingDp: Int
) : ReplacementSpan(), LineHeightSpan {

    private val backgroundColor = context.resources.getColor(backgroundColorRes)
    private val textColor: Int? = textColorRes?.let { context.resources.getColor(it) }
    private val cornerRadius = DensityHelper.dpToPx(cornerRadiusDp)
    private val horizontalPadding = DensityHelper.dpToPx(horizontalPaddingDp)
    private val topPadding = DensityHelper.dpToPx(topPaddingDp)
    private val endPadding = DensityHelper.dpToPx(endPaddingDp)
    private val bottomPadding = DensityHelper.dpToPx(bottomPaddingDp)

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val length = paint.measureText(text.subSequence(start, end).toString())
        // The rectangle width matches getSize: text 50 px, horizontal padding 12 and end padding 8
        // give a rectangle from x to x + 70.
        val rect = RectF(x, top.toFloat(), length + x + horizontalPadding + endPadding, bottom.toFloat())

        // The fill uses a copy of the paint, so changing its colour does not alter the paint later
        // used for the text.
        val rectPaint = Paint(paint)
        rectPaint.color = backgroundColor

        val cornerRadius = cornerRadius.toFloat()
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, rectPaint)
        // Sets the colour on the passed paint itself. When textColor is null, the text keeps the
        // paint's current colour.
        textColor?.let { paint.apply { this.color = it } }
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The sum is truncated toward zero: 12 + 50.7 + 8 = 70.7 returns 70.
        return (horizontalPadding + paint.measureText(text.subSequence(start, end).toString()) + endPadding).toInt()
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanTop: Int,
        spanBottom: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Ascent is negative above the baseline, so subtracting raises the top by topPadding,
        // while adding to descent lowers the bottom.
        fm.ascent -= topPadding
        fm.descent += bottomPadding
    }
}
