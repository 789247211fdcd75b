/*
 * Holds build-wide settings as mutable global state and derives feature switches from a few flags.
 * The global flag governs country and session behaviour, the debug, internal and test flags open
 * developer tools, and a debug or test build mutes Adjust. Every field has a default, so a read
 * before assignment sees false, zero or an empty string rather than failing.
 */
package app

/**
 * Build constants of the app. App sets them in attachBaseContext, before anything reads them.
 */
object AppDependencies {

    var debugBuild: Boolean = false
    var testBuild: Boolean = false
    var internalBuild: Boolean = false
    var productionBuild: Boolean = false
    var versionCode: Int = 0
    var versionName: String = ""
    var languageCode: String = ""
    var countryCode: String = ""
    var brandName: String = ""
    var buildSuffix: String = ""
    var legacyDomain: String = ""
    var domain: String = ""
    var attributionSecret: String = ""
    var attributionToken: String = ""
    var apiVersion: String = ""
    var configVersion: String = ""

    /** This build is the global app: [ru.mibetec.base.model.country.Country.getBaseApiUrl] is the global URL. */
    var global: Boolean = true

    @JvmStatic
    fun isGlobal(): Boolean = global

    /** The global app opens on its start (country) screen, so onboarding offers to go back there. */
    val isStartScreenEnabled: Boolean
        get() = global

    /** The region picker offers the country switch (and its tariffs) only in the global app. */
    @JvmStatic
    fun shouldDisplayRegionTariffList(): Boolean = global

    @JvmStatic
    fun isTest(): Boolean = testBuild

    @JvmStatic
    fun isDebugBuild(): Boolean = debugBuild

    /**
     * productionBuild feeds only this check; none of the derived switches below reads it.
     */
    @JvmStatic
    fun isProduction(): Boolean = productionBuild

    /** The global app keeps one session for each country. */
    @JvmStatic
    fun isSessionPerCountry(): Boolean = global

    /**
     * Only debug builds disable crash reporting, so test and internal builds still report.
     */
    @JvmStatic
    fun isCrashReportingDisabled(): Boolean = debugBuild

    /**
     * Any one of the three non-release flags turns it on; productionBuild plays no part.
     */
    @JvmStatic
    fun isDevMenuEnabled(): Boolean = debugBuild || internalBuild || testBuild

    @JvmStatic
    fun apiVersion(): String = apiVersion

    /**
     * Returns the same apiVersion field as apiVersion(), because there is no separate geo setting.
     */
    @JvmStatic
    fun geoApiVersion(): String = apiVersion

    @JvmStatic
    fun domain(): String = domain

    /** The API host prefix: the brand, then the build suffix, e.g. "robot" or "robottest". */
    @JvmStatic
    fun defaultPrefix(): String = brandName + buildSuffix

    /**
     * This is defaultPrefix plus a dot, e.g. "robot." when buildSuffix is empty.
     */
    @JvmStatic
    fun servicePrefix(): String = defaultPrefix() + "."

    /**
     * Returns the same domain field as domain().
     */
    @JvmStatic
    fun serviceDomain(): String = domain

    /** Adjust runs only in a build that has an attribution (Adjust app) token. */
    @JvmStatic
    fun isAdjustEnabled(): Boolean = attributionToken.isNotEmpty()

    /** Debug and test builds report no installs or events to Adjust. */
    @JvmStatic
    fun isAdjustSuppressed(): Boolean = debugBuild || testBuild

    /** Test builds don't report a first visit, so test installs don't count as new clients. */
    @JvmStatic
    fun shouldSkipFirstVisitEvent(): Boolean = testBuild

    /** The migration popup is not offered in test builds. */
    @JvmStatic
    fun isMigrationPopupDisabled(): Boolean = testBuild

    /** Remote config values may be overridden by hand where the dev menu is on. */
    @JvmStatic
    fun isConfigOverrideEnabled(): Boolean = isDevMenuEnabled()

    /** Debug builds are not sent to the required-update screen. */
    @JvmStatic
    fun isUpdateCheckDisabled(): Boolean = debugBuild
}
