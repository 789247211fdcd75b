/*
 * Persists the chosen country and a confirmation flag in a JsonStorage2 section and keeps the JVM
 * default Locale in line with the country in use. Setting a non-null country applies its locale,
 * setting null drops the confirmation, and both flags flush storage on change. currentCountry is
 * computed once while properties initialize, from the stored choice or from system locale and time
 * zone, and does not follow later changes. Construction registers the object as the static
 * instance, so getInstance only works after a CountryProvider has been built.
 */
package ru.mibetec.base.model.country

import android.content.res.Resources
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import com.talledor.base.jsonstorage.objectPreference
import java.util.Locale
import java.util.TimeZone
import app.AppDependencies
import app.logging.LogFacade

class CountryProvider(private val storage: JsonStorage2) : CountryProvider2 {

    /**
     * Выбранная пользователем страна; при сбросе выбора
     * снимается подтверждение выбора страны
     */
    override var selectedCountry by storage.objectPreference(
        key = "selectedCountry",
        defaultValue = findCountryByCode(AppDependencies.countryCode),
        toString = { it?.countryCode },
        fromString = { findCountryByCode(it) },
        onChange = { _, new ->
            new?.apply { applyDefaultLocale(systemLocale) } ?: run { isCountrySelectionConfirmed = false }
            storage.flush()
        }
    )

    /**
     * Подтвердил ли пользователь выбор страны
     */
    override var isCountrySelectionConfirmed by storage.booleanPreference(
        key = "isCountrySelectionConfirmed",
        defaultValue = false,
        onChange = { _, _ -> storage.flush() }
    )


    /**
     * Выбранная страна или страна по умолчанию на момент создания
     */
    override val currentCountry = selectedCountry ?: defaultCountry()

    init {
        // Each new construction replaces the instance that getInstance returns.
        instance = this
        // If the stored choice resolves to null, a leftover confirmation is cleared; that
        // assignment flushes storage through its onChange.
        if (selectedCountry == null && isCountrySelectionConfirmed)
            isCountrySelectionConfirmed = false

        LogFacade.debug("LOCALE") { "Changing application locale to ${currentCountry.systemLocale}" }
        // This locale holds until a non-null selectedCountry is assigned and its onChange applies
        // another.
        applyDefaultLocale(currentCountry.systemLocale)
    }


    /**
     * Case-insensitive, so BR and br both give BR; an unknown code gives null.
     */
    private fun findCountryByCode(countryCode: String): Country? =
        Country.values().firstOrNull {
            it.countryCode.equals(
                other = countryCode,
                ignoreCase = true
            )
        }


    private fun applyDefaultLocale(locale: Locale) {
        Locale.setDefault(locale)
    }

    /*
     * Возвращает страну по умолчанию, определённую по настройкам системы
     */
    override fun defaultCountry(): Country {
        val locale = Resources.getSystem().configuration.locale
        val byCountryCode = findCountryByCode(locale.country)
        // TR never appears here because only it has isGlobalAppAvailable false.
        val byLanguageCode = Country.values()
            .filter { it.languageCode.equals(locale.language, ignoreCase = true) && it.isGlobalAppAvailable }

        val timeZoneId = TimeZone.getDefault().id
        // Picks the first match in enum declaration order.
        val byTimeZoneId = Country.values().firstOrNull { it.timeZoneIds.contains(timeZoneId) && it.isGlobalAppAvailable }

        // Порядок: код страны, единственная страна по языку, часовой пояс,
        // первая страна по языку, иначе Индия
        return when {
            // A tr_TR locale with Europe/Istanbul finds TR by code and by zone, but both are
            // rejected as not globally available, the language list is empty, so IN is returned.
            byCountryCode != null && byCountryCode.isGlobalAppAvailable -> byCountryCode
            // A pt_PT locale has no PT constant, but only BR speaks pt, so BR wins before the time
            // zone is checked.
            byLanguageCode.size == 1 -> byLanguageCode[0]
            byTimeZoneId != null && byTimeZoneId.isGlobalAppAvailable -> byTimeZoneId
            byLanguageCode.isNotEmpty() -> byLanguageCode[0]
            else -> Country.IN
        }
    }

    companion object {

        private var instance: CountryProvider2? = null

        @JvmStatic
        fun getInstance(): CountryProvider2 {
            // Throws IllegalStateException while no CountryProvider has been constructed.
            return checkNotNull(instance) { "Inject ${Companion::class.java.simpleName} at Application.onCreate()" }
        }
    }

}
