/*
 * filter formats the raw text through the mask, or shows it unchanged when the mask returns null.
 * It also counts, once per call, the leading formatted digits that have no raw counterpart. The
 * OffsetMapping moves a cursor either way by counting the digits before it and finding that digit
 * in the other string with positionAfterDigits.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.phone.BasePhoneMask
import javax.inject.Inject

/**
 * Shows the typed phone digits formatted by the country's phone mask, while the field keeps the
 * raw text. The cursor is mapped by counting digits; digits the mask puts in front (its country
 * prefix) are skipped.
 */
class PhoneVisualTransformation @Inject constructor(
    private val phoneMask: BasePhoneMask
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val formatted = phoneMask.formatDigits(raw) ?: raw
        val rawDigits = raw.count { it.isDigit() }
        val formattedDigits = formatted.filter { it.isDigit() }
        val rawDigitString = raw.filter { it.isDigit() }
        // Zero when the formatted digits begin with the raw ones, else the surplus capped at the
        // prefix length. With a one-character prefix, raw 912 shown as +1 (912) has digits 1912,
        // giving 1.
        val prefixDigits =
            if (rawDigitString.isEmpty() || formattedDigits.startsWith(rawDigitString.take(formattedDigits.length))) 0
            else (formattedDigits.length - rawDigits).coerceIn(0, phoneMask.prefix.length)

        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Then offset 2 in 912 counts 3 digits and maps to index 6 of +1 (912), just after
                // 91.
                val digits = raw.take(offset).count { it.isDigit() } + prefixDigits
                if (digits == 0) return 0
                return positionAfterDigits(formatted, digits)
            }

            override fun transformedToOriginal(offset: Int): Int {
                val digits = formatted.take(offset).count { it.isDigit() } - prefixDigits
                // A cursor inside the prefix digits maps to the start of the raw text.
                if (digits <= 0) return 0
                return positionAfterDigits(raw, digits)
            }
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }

    /** Index just after the [count]-th digit of [text], or its length when it has fewer. */
    private fun positionAfterDigits(text: String, count: Int): Int {
        var seen = 0
        text.forEachIndexed { index, c ->
            if (c.isDigit()) {
                seen++
                if (seen == count) return index + 1
            }
        }
        return text.length
    }
}
