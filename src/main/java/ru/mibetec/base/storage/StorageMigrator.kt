/*
 * Moves values out of the app's legacy shared preferences files into named sections of the JSON
 * storage that StorageFactory builds, renaming keys where a map is given, then flushes that
 * storage and sets a completion flag in a separate preferences file. hasLegacyPreferenceFiles acts
 * as the gate: it returns false once the flag is set, and sets the flag itself when no matching
 * legacy file exists. migrateAll sends each preferences file through migrateKeyMap, migrateKeys or
 * migrateKey, and all three end in migrateKey. migrateKey removes each value from its source and
 * writes it under the target key, using the first typed getter that yields a value.
 */
package ru.mibetec.base.storage

import android.content.Context
import androidx.core.content.edit
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.JsonStorage2
import datetime.DateTimeConverter
import org.joda.time.DateTime
import ru.mibetec.base.model.country.Country
import java.io.File

object StorageMigrator {

    /**
     * Chains the three factory calls in the order they depend on each other: raw file store, JSON
     * access over it, then the storage object.
     */
    private fun createStorage(context: Context): JsonStorage2 {
        val factory = StorageFactory()
        return factory.createJsonStorage(factory.createJsonFileAccess(factory.createRawDataAccess(context)))
    }

    /**
     * What to move/keep/change/merge
     */
    @Suppress("LongMethod")
    fun migrateAll(context: Context) {
        // Every block below writes into this one storage object; nothing reaches storage.json
        // until the flush near the end of the method.
        val storage = createStorage(context)

        // appconfig
        val s1 = openPreferencesStorage(context, "firebase_config")
        // In each map the left side is the key in the preferences file and the right side is the
        // key written into the section.
        migrateKeyMap(
            s1, storage.getSection("appconfig_model"),
            mapOf(
                ("last_config_updated_version" to "lastFirebaseConfigUpdateAppVersion")
            )
        )

        // tips
        val s2 = openPreferencesStorage(context, "tipPopup")
        // The keys keep their names, so migrateKeys is used instead of a key map.
        migrateKeys(
            s2, storage.getSection("tips_ui"), listOf(
                "activeTabPopupShowed",
                "completedTabPopupShowed",
                "detailsPopupShowed",
            )
        )

        // device
        val s3 = openPreferencesStorage(context, "DEVICE_ID")
        // The target here is the root storage, not a section, and the key keeps its name, so no
        // targetKey is passed.
        migrateKey(s3, storage, "deviceId")

        // analytics
        val s4 = openPreferencesStorage(context, "analytics")
        // Sections nest: fired_events sits inside analytics_model, which also receives keys from
        // the next call and from the mibetec_analytics block further down.
        migrateKeys(
            s4, storage.getSection("analytics_model").getSection("fired_events"), listOf(
                "onboard_screen1_displayed",
                "onboard_screen2_displayed",
                "onboard_screen3_displayed",
                "permissions_location_enabled",
                "client_first_visit",
                "suggested_country_code",
                "first_order_created",
                "first_order_created_precise",
            )
        )
        // Opens the analytics file a second time instead of reusing s4. The property_ prefix is
        // dropped in the new names; for example, property_country is written as country.
        migrateKeyMap(
            openPreferencesStorage(context, "analytics"),
            storage.getSection("analytics_model").getSection("recorded_properties"), mapOf(
                "property_id" to "id",
                "property_country" to "country",
                "property_settings_whiteLabel" to "settings_whiteLabel",
                "property_delivery_purpose" to "delivery_purpose",
                "property_store" to "store",
                "property_app_type" to "app_type",
                "property_region_id" to "region_id",
                "property_insurance_presets_exp" to "insurance_presets_exp",
                "property_utm_source" to "utm_source",
                "property_utm_campaign" to "utm_campaign",
                "property_first_visit_utm_source" to "first_visit_utm_source",
                "property_first_visit_utm_campaign" to "first_visit_utm_campaign",
            )
        )

        // country model
        val s5 = openPreferencesStorage(context, "country")
        migrateKeyMap(
            s5, storage.getSection("country_model"), mapOf(
                "current_country" to "selectedCountry",
                "country_selection_confirmed" to "isCountrySelectionConfirmed",
            )
        )

        // session
        val s6 = openPreferencesStorage(context, "com.zenberel.delivery.client")
        migrateKeyMap(
            s6, storage.getSection("session_model"), mapOf(
                "MIBETEC_SESSION_KEY" to "session"
            )
        )
        // Loops over every Country value; the file session_ plus its countryCode feeds a section
        // of exactly the same name, each with the same single key rename.
        for (country in Country.values()) {
            val x = openPreferencesStorage(context, "session_" + country.countryCode)
            migrateKeyMap(
                x, storage.getSection("session_${country.countryCode}"), mapOf(
                    "MIBETEC_SESSION_KEY" to "session"
                )
            )
        }

        // push
        val s7 = openPreferencesStorage(context, "pushToken")
        migrateKeys(
            s7, storage.getSection("push_token"), listOf(
                "lastTokenSubmit",
                "lastToken",
            )
        )

        // migration popup model
        val s8 = openPreferencesStorage(context, "migration_popup")
        // Per-phase counters get the phase suffix appended to a camel-case name; for example,
        // impressions_count_HIDDEN becomes impressionsCountHIDDEN.
        migrateKeyMap(
            s8, storage.getSection("migration_popup_model"), mapOf(
                "phase" to "previouslyDisplayedPhase",
                "time" to "previousDisplayTime",
                "impressions_count_HIDDEN" to "impressionsCountHIDDEN",
                "impressions_count_ANNOUNCED" to "impressionsCountANNOUNCED",
                "impressions_count_AVAILABLE" to "impressionsCountAVAILABLE",
                "impressions_count_REQUIRED" to "impressionsCountREQUIRED",
            )
        )

        // white label
        val s9 = openPreferencesStorage(context, "white_label")
        migrateKey(
            s9, storage.getSection("white_label_model"), "whiteLabelPromotionShownDate"
        )

        // attribution
        val s10 = openPreferencesStorage(context, "attribution")
        migrateKeyMap(
            s10, storage.getSection("attribution_model"), mapOf(
                "attribution_requested" to "isAttributionRequested"
            )
        )

        // analytics model
        val s11 = openPreferencesStorage(context, "mibetec_analytics")
        migrateKeyMap(
            s11, storage.getSection("analytics_model"), mapOf(
                "sessionUuid" to "analyticsSessionUUID"
            )
        )

        // start trackers platform
        val s12 = openPreferencesStorage(context, "app_launch")
        val startTrackers = storage.getSection("start_tracker_platform")
        // Both values are read without being removed from s12, unlike keys moved through
        // migrateKey.
        val firstLaunchDateStr = s12.getStringOrNull("first_launch_date")
        val appLaunched = s12.getBooleanOrNull("app_launched")
        // Picks the first launch date. The stored string is used if present. Otherwise, when
        // app_launched is true, the date one day before now is formatted by DateTimeConverter. In
        // any other case the result is null and nothing is written.
        val firstLaunchDate = when {
            firstLaunchDateStr != null -> firstLaunchDateStr
            appLaunched != null && appLaunched -> {
                val calculatedDate = DateTime.now().minusDays(1)
                DateTimeConverter.format(calculatedDate)
            }
            else -> null
        }
        if (firstLaunchDate != null) {
            // Written directly, without the existence check that migrateKey makes, so any
            // firstLaunchDate already in the section is replaced.
            startTrackers.putString("firstLaunchDate", firstLaunchDate)
        }
        // these might be nulls, just move
        migrateKeyMap(
            s12, storage.getSection("start_tracker_platform"), mapOf(
                "previous_launch_date" to "previousLaunchDate"
            )
        )

        // region provider
        val s13 = openPreferencesStorage(context, "regions_provider")
        migrateKey(
            s13, storage.getSection("region_model"), "isRegionSelected"
        )

        // auth view model
        val s14 = openPreferencesStorage(context, "registration")
        migrateKeyMap(
            s14, storage.getSection("auth_ui"), mapOf(
                "phone" to "savedPhone",
                "name" to "savedName",
            )
        )

        // intercom
        val s15 = openPreferencesStorage(context, "intercom_provider")
        migrateKeyMap(
            s15, storage.getSection("chat_intercom_ui"), mapOf(
                "registered_user_id" to "registeredUserId",
            )
        )

        // volume discount
        val s16 = openPreferencesStorage(context, "daltaTraFormDisplay")
        migrateKey(
            s16, storage.getSection("volume_discount_ui"), "shouldShowDaltaTraOnForm"
        )

        // app review model
        val s17 = openPreferencesStorage(context, "app_review")
        migrateKeyMap(
            s17, storage.getSection("app_review_model"), mapOf(
                "previous_display" to "previousDisplayDate",
            )
        )

        // app update model
        val s18 = openPreferencesStorage(context, "autoupdate")
        migrateKeyMap(
            s18, storage.getSection("app_update_model"), mapOf(
                "version_name" to "savedVersion",
                "last_prompt" to "lastPromptDate",
                "version_code" to "lastPromptVersionCode",
            )
        )

        // compose order model
        val s19 = openPreferencesStorage(context, "order_default_state")
        migrateKeyMap(
            s19, storage.getSection("compose_order_model"), mapOf(
                "key_preferred_order_form_type" to "preferedOrderFormType",
                "preferred_payment_type" to "preferedPaymentType",
            )
        )

        // compose order model
        val s20 = openPreferencesStorage(context, "surge_pricing")
        // Targets the same compose_order_model section as the previous block. Because migrateKey
        // skips keys the target already holds, a clash between the two files would keep the value
        // written first.
        migrateKeyMap(
            s20, storage.getSection("compose_order_model"), mapOf(
                "KEY_DISMISSED_COUNT" to "surgePopupDismissCount",
            )
        )

        // promotion model
        val s21 = openPreferencesStorage(context, "promotion")
        // Names are rebuilt with the program name moved to the end; for example,
        // REFERRAL_PROGRAM_display_count becomes displayCountREFERRAL_PROGRAM.
        migrateKeyMap(
            s21, storage.getSection("promo_model"), mapOf(
                "REFERRAL_PROGRAM_relative_section_visited" to "relativeSectionVisitedREFERRAL_PROGRAM",
                "SUBSCRIPTION_PLAN_relative_section_visited" to "relativeSectionVisitedSUBSCRIPTION_PLAN",
                "REFERRAL_PROGRAM_previous_display" to "previousDisplayDateREFERRAL_PROGRAM",
                "SUBSCRIPTION_PLAN_previous_display" to "previousDisplayDateSUBSCRIPTION_PLAN",
                "REFERRAL_PROGRAM_display_count" to "displayCountREFERRAL_PROGRAM",
                "SUBSCRIPTION_PLAN_display_count" to "displayCountSUBSCRIPTION_PLAN",
            )
        )

        // payment type model
        val s22 = openPreferencesStorage(context, "payment_type_provider")
        migrateKeyMap(
            s22, storage.getSection("payment_model"), mapOf(
                "card_id" to "lastUsedCardId",
                "payment_type" to "lastUsedPaymentType",
            )
        )

        // location permission model
        val s23 = openPreferencesStorage(context, "location_permission_provider")
        migrateKeyMap(
            s23, storage.getSection("location_permission_model"), mapOf(
                "create_order_recycler_fragment_permission_previously_denied" to "permissionDeniedFromOrderForm",
                "choose_on_map_fragment_permission_previously_denied" to "permissionDeniedFromChooseAddress",
                "fused_address_picker_permission_previously_denied" to "permissionDeniedFromFusedAddressPicker",
                "previous_check_result" to "savedPermissionCheckResult",
            )
        )

        // notification permission model
        val s24 = openPreferencesStorage(context, "permission_provider")
        migrateKeyMap(
            s24, storage.getSection("notification_permission_model"), mapOf(
                "main_activity" to "notificationPermissionDeniedFromMainActivity",
                "detailed_order_activity" to "detailOrderNotificationPermissionDenyDate",
                "previous_check_result" to "savedNotificationPermissionCheckResult",
            )
        )

        // onboarding model
        val default = openDefaultStorage(context)
        // Reads the default preferences file through openDefaultStorage rather than a named one.
        migrateKeyMap(
            default, storage.getSection("onboarding_ui"), mapOf(
                "setOnboardingShown" to "onboardingShown",
            )
        )

        // welcome back popup model
        val s25 = openPreferencesStorage(context, "welcome_back_popup")
        migrateKeyMap(
            s25, storage.getSection("welcome_back_ui"), mapOf(
                "welcomeBack" to "shouldShowWelcomeBackPopup",
                "detailed_order_activity" to "detailOrderNotificationPermissionDenyDateString",
                "previous_check_result" to "savedNotificationPermissionCheckResult",
            )
        )

        // save
        storage.flush()

        // set migration flag
        markMigrationComplete(context)
    }

    /**
     * Builds the file name Android uses for default shared preferences: the package name plus
     * _preferences.
     */
    private fun openDefaultStorage(context: Context): JsonStorage2 {
        return openPreferencesStorage(context, context.packageName + "_preferences")
    }

    /**
     * Reads all entries of the named preferences file through getAll and builds a JsonStorage2
     * from them. Null values are filtered out first, which is why the !! that follows cannot fail.
     * A file with no entries yields an empty map.
     */
    private fun openPreferencesStorage(context: Context, name: String): JsonStorage2 {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return JsonStorage.fromMap(prefs.all.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * Reads the flag that markMigrationComplete writes. It defaults to false, so a device that
     * never set it reads as not migrated.
     */
    private fun isMigrationComplete(context: Context): Boolean {
        return context.getSharedPreferences("storage_migrator", Context.MODE_PRIVATE)
            .getBoolean("migration_complete", false)
    }

    /**
     * Called from migrateAll only after flush, so an exception earlier in migrateAll leaves the
     * flag unset and the next gate check can allow migration again. hasLegacyPreferenceFiles also
     * calls it.
     */
    private fun markMigrationComplete(context: Context) {
        val prefs = context.getSharedPreferences("storage_migrator", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("migration_complete", true) }
    }

    /**
     * Returns true only when the flag is unset and the shared_prefs directory holds a file whose
     * name starts with one of the two prefixes checked below.
     */
    fun hasLegacyPreferenceFiles(context: Context): Boolean {
        if (isMigrationComplete(context)) {
            return false
        }
        // shared_prefs sits beside filesDir under the app's data directory, so the parent of
        // filesDir is used to find it.
        val dataDir = context.filesDir.parent
        val sharedPrefsDir = File(dataDir, "shared_prefs")
        // A missing directory or a null listFiles result leaves this null, which the checks below
        // treat the same as false.
        val hasLegacyFiles = sharedPrefsDir
            .takeIf { it.exists() }
            ?.listFiles()
            ?.any {
                it.name.startsWith("com.zenberel.delivery.client") ||
                        it.name.startsWith("session_")
            }
        // Nothing to migrate: mark the migration as complete
        if (hasLegacyFiles != true) {
            // With the flag set here, later calls return false at the first check without listing
            // the directory again.
            markMigrationComplete(context)
        }
        return hasLegacyFiles ?: false
    }

    /**
     * A null target means renaming keys inside source itself. In that case self-mapped keys are
     * dropped; for example, {a→a, b→c} with a null target leaves only b→c. A map left empty
     * returns at once.
     */
    private fun migrateKeyMap(source: JsonStorage2, target: JsonStorage2?, keyMap: Map<String, String>) {
        var myKeyMap = keyMap
        val chosen = target ?: source
        if (chosen === source) {
            // if target is the same then drop keys that map to themselves
            myKeyMap = myKeyMap.filterKeys { myKeyMap[it] != it }
        }
        if (myKeyMap.isEmpty()) {
            return
        }
        // migrateKey checks each entry again, including the existing-key skip.
        for (key in myKeyMap) {
            migrateKey(source, target, key.key, key.value)
        }
    }

    /**
     * Moves keys under unchanged names. When target is the same object as source there is nothing
     * to move. With a null target, each key reaches migrateKey's same-storage, same-key return.
     */
    private fun migrateKeys(source: JsonStorage2, target: JsonStorage2?, keys: List<String>) {
        if (target === source) {
            // skip - same
            return
        }
        for (key in keys) {
            migrateKey(source, target, key)
        }
    }

    /**
     * A null target falls back to source and a null targetKey falls back to key. Nothing happens
     * when the value would stay under the same key in the same storage.
     */
    private fun migrateKey(source: JsonStorage2, target: JsonStorage2?, key: String, targetKey: String? = null) {
        val realTarget = target ?: source
        val realKey = targetKey ?: key
        if (realTarget === source && realKey == key) {
            return
        }
        // skip keys that already exist in the target
        if (realTarget.contains(realKey)) {
            return
        }
        // try each type in turn, falling back to string
        if (migrateBoolean(source, realTarget, key, realKey)) {
            return
        }
        if (migrateInt(source, realTarget, key, realKey)) {
            return
        }
        if (migrateLong(source, realTarget, key, realKey)) {
            return
        }
        if (migrateFloat(source, realTarget, key, realKey)) {
            return
        }
        if (migrateDouble(source, realTarget, key, realKey)) {
            return
        }
        // Last resort. If getStringOrNull also returns null, the source key is left as it is and
        // nothing is written.
        migrateString(source, realTarget, key, realKey)
    }

    /**
     * Each typed helper removes the key from s before writing it to t. It returns true only when
     * its getter produced a value, which is what ends the chain in migrateKey.
     */
    private fun migrateBoolean(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getBooleanOrNull(key)?.let {
            s.remove(key)
            t.putBoolean(tKey, it)
            return true
        }
        return false
    }

    private fun migrateInt(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getIntOrNull(key)?.let {
            s.remove(key)
            t.putInt(tKey, it)
            return true
        }
        return false
    }

    private fun migrateLong(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getLongOrNull(key)?.let {
            s.remove(key)
            t.putLong(tKey, it)
            return true
        }
        return false
    }

    private fun migrateFloat(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getFloatOrNull(key)?.let {
            s.remove(key)
            t.putFloat(tKey, it)
            return true
        }
        return false
    }

    private fun migrateDouble(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getDoubleOrNull(key)?.let {
            s.remove(key)
            t.putDouble(tKey, it)
            return true
        }
        return false
    }

    /**
     * migrateKey, the only caller, ignores this result because no fallback follows it.
     */
    private fun migrateString(s: JsonStorage2, t: JsonStorage2, key: String, tKey: String): Boolean {
        s.getStringOrNull(key)?.let {
            s.remove(key)
            t.putString(tKey, it)
            return true
        }
        return false
    }
}
