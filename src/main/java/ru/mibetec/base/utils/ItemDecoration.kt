/*
 * Formats a string as a padded, coloured badge by covering the whole text with one
 * RoundedBackgroundSpan. The span is built once in the constructor, so its dp sizes become pixels
 * at that moment. The same span instance is then attached to every string passed to format.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.annotation.Dimension

class ItemDecoration(
    context: Context,
    @ColorRes backgroundColorRes: Int,
    @ColorRes textColorRes: Int?,
    @Dimension(unit = Dimension.DP) cornerRadiusDp: Int,
    @Dimension(unit = Dimension.DP) horizontalPaddingDp: Int,
    @Dimension(unit = Dimension.DP) topPaddingDp: Int,
    @Dimension(unit = Dimension.DP) endPaddingDp: Int,
    @Dimension(unit = Dimension.DP) bottomPaddingDp: Int
) : StringTransformer {

    /**
     * Pixel sizes are computed here through DensityHelper, so later density changes do not affect
     * this decoration.
     */
    private val span = RoundedBackgroundSpan(
            context, backgroundColorRes, textColorRes,
            cornerRadiusDp, horizontalPaddingDp,
            topPaddingDp, endPaddingDp, bottomPaddingDp
    )

    override fun format(string: String): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder().append(string)
        // The span runs from 0 to the string's length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the background.
        spannableStringBuilder.setSpan(
                span,
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
