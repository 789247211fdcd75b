/*
 * Replaces the TextView's text with a SpannableString copy in which each URL span gets a second
 * span that keeps the link but draws it without underline.
 */
package ru.mibetec.ui.tariff_details

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/**
 * ссылки в текстовой вьюхе содержат подчеркивание по умолчанию,
 * здесь мы его убираем
 */
fun TextView.removeUnderlines() {
    val s = SpannableString(text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)

    for (span in spans) {
        val url = span.url

        // The new span has the same URL and range as the old one, and the old span stays attached.
        s.setSpan(object : URLSpan(url) {
            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)
                drawState.isUnderlineText = false
            }
        }, s.getSpanStart(span), s.getSpanEnd(span), 0)
    }
    text = s
}
