/*
 * Builds the client application identifier from the country, the global flag, and the version name
 * and code.
 */
package ru.mibetec.base.model.network

import app.AppDependencies
import ru.mibetec.base.model.country.Country

class ClientAppName(
  private val country: Country,
  private val config: AppDependencies
) {

    /**
     * With countryCode "kz", versionName "2.3" and versionCode 45, a non-global build gives
     * "kz-client-app-main-android/2.3.45". A global build gives
     * "client-app-global-android/2.3.45".
     */
    val name: String = "${countryPrefix()}${variant()}-android/${config.versionName}.${config.versionCode}"

    private fun countryPrefix(): String = if (config.isGlobal()) "" else "${country.countryCode}-"

    private fun variant(): String = when {
        config.isGlobal() -> "client-app-global"
        else -> "client-app-main"
    }
}
