/*
 * Builds a two-colour label in one SpannableStringBuilder. The first phrase and the separator come
 * first, then the second phrase, and the colour boundary falls exactly where the second phrase
 * starts.
 */
package com.zenberel.delivery.client.ui.orders.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Joins two phrases with one separator character, the first phrase and the separator in
 * [firstColor], the second phrase in [secondColor]. The separator is a colon when
 * separateWithDoubleColon is set, else a space.
 */
class TwoColorTextBuilder(@ColorInt private val firstColor: Int, @ColorInt private val secondColor: Int) {

    fun format(first: CharSequence, second: CharSequence, separateWithDoubleColon: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
            .append(first)
            .append(if (separateWithDoubleColon) ":" else " ")
        // For example, "Time", "now" and true give "Time:now". secondStart is 5, so indices 0 to 5
        // take firstColor and 5 to 8 take secondColor.
        val secondStart = builder.length
        builder.append(second)
        // Exclusive-exclusive spans do not grow when text is later inserted at their edges, so
        // appended text gets neither colour.
        builder.setSpan(ForegroundColorSpan(firstColor), 0, secondStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(secondColor), secondStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
