/*
 * Takes the two-phrase text from TwoColorTextBuilder and optionally bolds the first phrase, the
 * second or both, built either from plain phrases or from a LabeledText.
 */
package com.zenberel.delivery.client.ui.orders.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import ru.mibetec.base.utils.LabeledText

class TwoColorBoldTextBuilder(private val twoColorTextBuilder: TwoColorTextBuilder) {

    enum class BoldMode { FIRST, SECOND, WHOLE, NONE }

    fun buildBoldText(firstColorPhrase: CharSequence, secondColorPhrase: CharSequence, boldMode: BoldMode, separateWithDoubleColon: Boolean): SpannableStringBuilder {
        val builder = twoColorTextBuilder.format(firstColorPhrase, secondColorPhrase, separateWithDoubleColon)

        if (boldMode != BoldMode.NONE) {
            // Offsets assume one character between the phrases. With first "Sum" and second "100",
            // the bold range is [0,4) for FIRST, [4,7) for SECOND and [0,7) for WHOLE.
            // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow when text is added at its end.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                if (boldMode == BoldMode.FIRST || boldMode == BoldMode.WHOLE) 0 else firstColorPhrase.length + 1,
                if (boldMode == BoldMode.FIRST) firstColorPhrase.length + 1 else firstColorPhrase.length + 1 + secondColorPhrase.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return builder
    }

    fun buildFromLabeledText(labeledText: LabeledText, boldMode: BoldMode): SpannableStringBuilder =
        buildBoldText(labeledText.label, labeledText.text, boldMode, labeledText.separateWithDoubleColon)
}
