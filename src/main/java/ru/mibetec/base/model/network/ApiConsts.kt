/*
 * Holds the API version string and a base URL override that is kept in the "network_model" storage
 * section and is applied only in test builds.
 */
package ru.mibetec.base.model.network

import app.AppDependencies
import ru.mibetec.base.storage.StorageHolder

object ApiConsts {
    val baseApiUrl = AppDependencies.apiVersion()

    /**
     * The getter returns the stored override only when AppDependencies.isTest() is true, while the
     * setter writes in any build. Setting null removes the key.
     */
    var baseApiUrlOverride: String?
        @JvmStatic get() = if (AppDependencies.isTest()) storage.getStringOrNull(BASE_API_URL_OVERRIDE) else null
        set(value) {
            if (value != null) {
                storage.putString(BASE_API_URL_OVERRIDE, value)
                storage.flush()
            } else {
                storage.remove(BASE_API_URL_OVERRIDE)
            }
        }

    /**
     * Lazy, so the storage section is opened only when the override is first read or written.
     */
    private val storage by lazy {
        StorageHolder().getStorage().getSection(NETWORK_MODEL_STORAGE_SECTION)
    }

    private const val NETWORK_MODEL_STORAGE_SECTION: String = "network_model"
    private const val BASE_API_URL_OVERRIDE = "baseApiUrlOverride"
}
