/*
 * Builds one styled string from a [LabeledText]: label and separator are appended first, then the
 * text, and two ForegroundColorSpan ranges split the result where the text starts.
 */
package ru.mibetec.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Formats a [LabeledText] as "label: text" (or "label text" when separateWithDoubleColon is false),
 * the label with its separator in [captionColor], the text in [textColor].
 */
class SpannableFormatter(@ColorInt private val captionColor: Int, @ColorInt private val textColor: Int) {

    fun format(labeledText: LabeledText): CharSequence {
        val builder = SpannableStringBuilder(labeledText.label)
            .append(if (labeledText.separateWithDoubleColon) ": " else " ")
        // Measured after the separator so the caption colour covers it, e.g. label "Sum" with ": "
        // gives 5.
        val textStart = builder.length
        builder.append(labeledText.text)
        builder.setSpan(ForegroundColorSpan(captionColor), 0, textStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(textColor), textStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
