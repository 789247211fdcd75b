/*
 * Swaps the link spans of a text in place for spans drawn without an underline.
 */
package com.zenberel.utils

import android.text.Spannable
import android.text.style.URLSpan
import com.zenberel.delivery.client.ui.utils.URLSpanNoUnderline

/**
 * Replaces every link span of this text by one that is drawn without an underline, keeping its
 * URL, range and flags.
 */
fun Spannable.removeLinksUnderline() {
    // The spans are fetched into an array first, so removing and adding spans inside the loop does
    // not change what is iterated.
    for (span in getSpans(0, length, URLSpan::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        removeSpan(span)
        setSpan(URLSpanNoUnderline(span.url), start, end, flags)
    }
}
