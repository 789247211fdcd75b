/*
 * Reformats an amount field after every edit and reports the parsed BigDecimal, reading only the
 * digits on each side of the first decimal separator.
 */
package currency

import android.text.Editable
import android.text.TextWatcher
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import java.math.BigDecimal

/**
 * Keeps an amount field formatted as the user types (grouping, currency sign, at most the
 * currency's decimal places) and reports the typed amount to [onAmountChanged]; an empty field is
 * zero.
 */
class CurrencyTextWatcher(
    private val formatUtils: CurrencyFormatUtils,
    private val onAmountChanged: (BigDecimal) -> Unit,
) : TextWatcher {

    /**
     * Set while the watcher writes the field itself, so the nested afterTextChanged call that this
     * write triggers returns at once instead of reformatting again.
     */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        val input = s.toString()
        // Only the first separator splits the text, and digits after any later separator count as
        // fraction digits.
        val separatorAt = input.indexOf(formatUtils.decimalSeparator)
        val wholeDigits = (if (separatorAt >= 0) input.substring(0, separatorAt) else input).filter { it.isDigit() }
        // Fraction digits are kept only for currencies with decimals and are cut to
        // minimumFractionDigits: with 2, "12.345" gives "34" and the amount 12.34. With 0 the
        // separator and its digits are dropped.
        val fractionDigits = if (separatorAt >= 0 && formatUtils.minimumFractionDigits > 0) {
            input.substring(separatorAt + 1).filter { it.isDigit() }.take(formatUtils.minimumFractionDigits)
        } else {
            null
        }
        val whole = if (wholeDigits.isEmpty()) BigDecimal.ZERO else BigDecimal(wholeDigits)
        // A typed separator with no digits after it gives an empty fraction, so "12." reports 12
        // while the separator stays in the field.
        val amount = if (fractionDigits.isNullOrEmpty()) whole else BigDecimal("$whole.$fractionDigits")

        val formatted = when {
            // Only input with no digits and no kept separator clears the field, and that input
            // still reports zero.
            wholeDigits.isEmpty() && fractionDigits == null -> ""
            else -> {
                // The whole part is formatted with the currency sign; a typed separator and its
                // digits are put back before the sign.
                val wholeText = formatUtils.formatForTextWatcher(whole)
                if (fractionDigits == null) wholeText else insertFraction(wholeText, fractionDigits)
            }
        }
        // The field is written only when the text differs, which avoids an extra edit when it is
        // already formatted; the amount is reported in both cases.
        if (formatted != input) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
        onAmountChanged(amount)
    }

    private fun insertFraction(wholeText: String, fractionDigits: String): String {
        // The separator goes right after the last digit of the formatted whole part, so a trailing
        // currency sign stays at the end; text with no digit at all would get the separator at its
        // start.
        val lastDigit = wholeText.indexOfLast { it.isDigit() }
        return wholeText.substring(0, lastDigit + 1) + formatUtils.decimalSeparator + fractionDigits +
            wholeText.substring(lastDigit + 1)
    }
}
