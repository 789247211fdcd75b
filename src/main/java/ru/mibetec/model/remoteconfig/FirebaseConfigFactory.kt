/*
 * Builds the remote-config objects from one JsonStorage2: an override store over its own section,
 * a customizer over that store, and a provider over the "appconfig_model" section.
 * AppDependencies.isConfigOverrideEnabled() decides whether that provider is handed out plain or
 * wrapped by the customizer. The PreferenceStore returned by createFieldStorage is the type
 * createFieldCustomizer accepts.
 */
package ru.mibetec.model.remoteconfig

import app.AppDependencies
import com.talledor.base.jsonstorage.JsonStorage2
import app.storage.CustomDefaultsStore
import app.storage.FieldCustomizerImpl
import app.storage.FieldStorageImpl
import app.storage.PreferenceStore

class FirebaseConfigFactory {

    fun createFieldCustomizer(fieldStorage: PreferenceStore): CustomDefaultsStore {
        return FieldCustomizerImpl(fieldStorage)
    }

    fun createFieldStorage(storage: JsonStorage2): PreferenceStore {
        // Override values get a section separate from the one the provider reads, so the two stay
        // apart in storage.
        val defaultsStorage = storage.getSection("appconfig_model_firebase_override")
        return FieldStorageImpl(defaultsStorage)
    }

    fun createConfigProvider(
        storage: JsonStorage2,
        fieldCustomizer: CustomDefaultsStore
    ): FirebaseConfigProviderContract {
        val innerStorage = storage.getSection("appconfig_model")
        val firebaseConfigProvider = FirebaseConfigProvider(innerStorage)
        // When overrides are disabled, fieldCustomizer is accepted but ignored and callers get the
        // plain provider.
        return if (AppDependencies.isConfigOverrideEnabled()) {
            FirebaseCustomisableConfigProvider(
                firebaseConfigProvider,
                fieldCustomizer
            )
        } else {
            firebaseConfigProvider
        }
    }

}
