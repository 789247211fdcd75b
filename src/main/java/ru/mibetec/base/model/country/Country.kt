/*
 * Enumerates the supported countries, each fixing a language code, a lowercase country code,
 * identifying time zone IDs, a currency code, a legacy package name and whether the global app is
 * available. Locale, display names and database file names are derived once per constant, while
 * the URL builders read their prefixes and domains from AppDependencies on each call.
 */
package ru.mibetec.base.model.country

import app.AppDependencies
import java.util.Locale

/**
 * isGlobalAppAvailable defaults to true; TR is the only constant that sets it to false.
 */
enum class Country(
    val languageCode: String,
    val countryCode: String,
    val timeZoneIds: List<String>,
    val currencyCode: String,
    val legacyAppPackageName: String,
    val isGlobalAppAvailable: Boolean = true,
) {
    IN(
        languageCode = "en",
        countryCode = "in",
        timeZoneIds = listOf("Asia/Kolkata"),
        currencyCode = "INR",
        legacyAppPackageName = "com.delivery.india.client"
    ),

    TR(
        languageCode = "tr",
        countryCode = "tr",
        timeZoneIds = listOf(
            "Turkey",
            "Europe/Istanbul",
            "Asia/Istanbul"
        ),
        currencyCode = "TRY",
        legacyAppPackageName = "hemengetir.client.tr",
        isGlobalAppAvailable = false
    ),

    BR(
        languageCode = "pt",
        countryCode = "br",
        timeZoneIds = listOf(
            "Brazil/Acre",
            "Brazil/DeNoronha",
            "Brazil/East",
            "Brazil/West",
            "America/Sao_Paulo",
            "America/Noronha",
            "America/Bahia",
            "America/Manaus",
            "America/Cuiaba",
            "America/Rio_Branco"
        ),
        currencyCode = "BRL",
        legacyAppPackageName = "br.delivery.client"
    ),

    MX(
        languageCode = "es",
        countryCode = "mx",
        timeZoneIds = listOf(
            "Mexico/BajaNorte",
            "Mexico/BajaSur",
            "Mexico/General",
            "America/Tijuana",
            "America/Hermosillo",
            "America/Chihuahua",
            "America/Ojinaga",
            "America/Matamoros",
            "America/Mexico_City",
            "America/Cancun",
        ),
        currencyCode = "MXN",
        legacyAppPackageName = "mx.delivery.client"
    ),

    /**
     * languageCode differs from countryCode here, and defaultCountry compares it with the system
     * locale's language ignoring case.
     */
    ID(
        languageCode = "in",
        countryCode = "id",
        timeZoneIds = listOf(
            "Asia/Jakarta",
            "Asia/Makassar",
            "Asia/Jayapura"
        ),
        currencyCode = "IDR",
        legacyAppPackageName = "mr.speedy.express.delivery"
    );

    /**
     * Named by the enum constant rather than the code, so BR gives static_BR.db and user_BR.db.
     */
    val staticDatabaseFileName = "static_$name.db"

    val userDatabaseFileName = "user_$name.db"

    val systemLocale = Locale(languageCode, countryCode)

    /**
     * Both names come from the JVM's locale data, the first in US English, the next in the
     * country's own locale.
     */
    val countryNameEnglish = systemLocale.getDisplayCountry(Locale.US)

    val countryNameLocal = systemLocale.getDisplayCountry(systemLocale)

    fun getBaseApiUrl() = getGlobalApiUrl()

    fun getBaseServiceUrl() = "https://${AppDependencies.servicePrefix()}${AppDependencies.serviceDomain()}"

    fun getGlobalApiUrl(prefix: String = AppDependencies.defaultPrefix()) = "https://$prefix-$countryCode.${AppDependencies.domain()}"

    /**
     * Unlike getGlobalApiUrl, the host carries no country code.
     */
    fun getLocalApiUrl(prefix: String = AppDependencies.defaultPrefix()) = "https://$prefix.${AppDependencies.domain()}"
}
