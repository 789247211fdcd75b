/*
 * format does the substitution and the HTML step, and formatValue chooses the text for each kind
 * of value; only date values use the dateFormat argument, which defaults to DATE_TIME_MEDIUM.
 */
package templates

import androidx.core.text.HtmlCompat
import currency.CurrencyFormatProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam

/**
 * Turns a server text template into text: each "{key}" of the template is replaced by its
 * parameter's value (money in the app's currency format, dates by [DateFormatter]); the result is
 * read as HTML, so the server can send links and emphasis.
 */
class ApiTemplateFormatter(private val currencyFormatProvider: CurrencyFormatProvider) {

    fun format(
        template: ApiTemplate,
        dateFormat: DateFormatter.Format = DateFormatter.Format.DATE_TIME_MEDIUM
    ): CharSequence {
        var text = template.template
        // Replacements apply one after another to the growing text, so a value that itself
        // contains "{other}" is replaced as well if other comes later; a key absent from the
        // template changes nothing.
        template.keyValues.forEach { param ->
            text = text.replace("{${param.key}}", formatValue(param.value, dateFormat))
        }
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun formatValue(value: ApiTemplateParam.Value, dateFormat: DateFormatter.Format): String =
        when (value) {
            is ApiTemplateParam.Value.Text -> value.string
            is ApiTemplateParam.Value.Number -> value.number.stripTrailingZeros().toPlainString()
            is ApiTemplateParam.Value.Money ->
                currencyFormatProvider.currencyFormatUtils.formatAmount(value.money)
            is ApiTemplateParam.Value.DateTimePrecise ->
                DateFormatter.getInstance().format(dateFormat, value.dateTime)
            is ApiTemplateParam.Value.DateTimeInterval ->
                DateFormatter.getInstance().format(dateFormat, value.from) + " – " +
                    DateFormatter.getInstance().format(dateFormat, value.to)
        }
}
