/*
 * Builds a StringProvider backed by LocalizedStrings from the translations, the context and the
 * country's system locale.
 */
package app.ui

import android.content.Context
import localization.LocalizedStrings
import localization.StringProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.TranslationsProvider2

object TranslatorFactory {

    fun create(translations: TranslationsProvider2, context: Context, country: Country): StringProvider =
        LocalizedStrings(translations, context, country.systemLocale)
}
