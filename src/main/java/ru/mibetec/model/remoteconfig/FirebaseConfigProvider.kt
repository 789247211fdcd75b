/*
 * Exposes Firebase Remote Config values as typed read-only properties and refreshes them on
 * demand. Each property is backed by an EntryDelegate, which registers its key and type in
 * actualKeys as the provider is constructed and reads the live config value on every access.
 * Values read after update therefore reflect the newly activated config. actualRawEntries reuses
 * that registry to list every registered key as a string. update fetches, then activates, then
 * stores the current app version.
 */
package ru.mibetec.model.remoteconfig

import app.logging.LogFacade
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.nullableStringPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.AppDependencies

class FirebaseConfigProvider(val storage: JsonStorage2) : FirebaseConfigProviderContract {

    /**
     * Resolved on first access, so constructing the provider does not touch the Firebase instance.
     */
    private val config: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Map<Remote config key, type>
     * */
    override val actualKeys = mutableMapOf<String, KClass<*>>()

    /**
     * actualKeys is declared above these entries so it is initialized before each EntryDelegate
     * init writes into it; moving it below them would leave it null during construction.
     */
    override val isOnboardingScreenEnabled by entry<Boolean>("is_onboarding_screen_enabled")
    override val isOnboardingSurveyEnabled by entry<Boolean>("is_onboarding_survey_enabled")
    override val isSurgedPriceIndicatorEnabled by entry<Boolean>("should_show_surged_price_indication")
    override val shouldRequireInsurance by entry<Boolean>("should_require_insurance")
    override val shouldWarnOnZeroInsurance by entry<Boolean>("should_warn_on_zero_insurance")
    override val shouldApplyExactAddress by entry<Boolean>("should_apply_exact_address")
    override val shouldShowNewAsapForm by entry<Boolean>("should_show_new_asap_form")
    override val isSurveyEnabled by entry<Boolean>("is_survey_enabled")
    override val asapEtaAvailability by entry<String>("asap_eta_availability")
    override val shouldRestrictScheduledTimeInterval by entry<Boolean>("should_restrict_scheduled_time_interval")
    override val shouldShowOrderFormBuyoutWeb by entry<Boolean>("should_show_order_form_buyout_web")
    override val shouldUseApiBasedGeocoder by entry<Boolean>("should_use_api_based_geocoder")
    override val shouldShowNewOrderTrackingScreen by entry<Boolean>("should_show_new_order_tracking_screen")
    override val shouldRequireManualSignupForPromocode by entry<Boolean>("should_require_manual_signup_for_promocode")
    override val shouldShowWhiteLabelPromotion by entry<Boolean>("should_show_sender_name_settings_promo")
    override val shouldUseNewWeightSelector by entry<Boolean>("should_use_new_weight_selector")
    /**
     * Rebuilt on every read from the registered keys, so Boolean entries appear here as their raw
     * string values.
     */
    override val actualRawEntries: Map<String, String>
        get() {
            return buildMap {
                actualKeys.forEach {
                    put(it.key, config.getString(it.key))
                }
            }
        }
    /**
     * Persisted through storage under this key rather than held in memory, so it survives
     * restarts.
     */
    override var lastFirebaseConfigUpdateAppVersion by storage.nullableStringPreference("lastFirebaseConfigUpdateAppVersion")

    /**
     * fetch(0) requests values with a zero cache age, so a recent fetch does not suppress this
     * one; activate is chained inside the fetch callback, so it always runs after fetching.
     */
    override fun update(): Completable = Completable.create { emitter ->
        config.fetch(0)
            .addOnCompleteListener {
                LogFacade.info { "Firebase remote config fetched" }
                config.activate()
                    .addOnCompleteListener {
                        LogFacade.info { "Firebase remote config activated" }
                        // Assigned through the storage delegate inside the activation callback,
                        // after the fetch step.
                        lastFirebaseConfigUpdateAppVersion = AppDependencies.versionName
                        // Firebase callbacks can arrive after the subscriber disposed; these
                        // checks keep events from reaching a disposed emitter.
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                    .addOnFailureListener {
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                        }
                    }
            }.addOnFailureListener {
                if (!emitter.isDisposed) {
                    emitter.onError(it)
                }
            }
    }

    /**
     * reified T lets the delegate capture T::class at runtime, which getValue uses to choose a
     * typed getter.
     */
    private inline fun <reified T : Any> entry(key: String) = EntryDelegate<T>(key, T::class)

    /**
     * inner so each delegate can reach the provider's config and actualKeys.
     */
    private inner class EntryDelegate<T>(
        private val key: String,
        private val type: KClass<*>
    ) : ReadOnlyProperty<Any?, T> {
        // Runs when a property initializer creates the delegate, so every declared entry is
        // registered before any of them is read.
        init {
            actualKeys[key] = type
        }

        @Suppress("UNCHECKED_CAST")
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Unsupported types fail on read, not at registration: entry<Int> would register its
            // key and then throw on first access.
            val result: Any = when (type) {
                Boolean::class -> config.getBoolean(key)
                String::class -> config.getString(key)
                else -> throw UnsupportedOperationException("Unsupported entry type")
            }
            // The unchecked cast holds because type came from T::class in entry, matching the
            // getter chosen above.
            return result as T
        }
    }
}
