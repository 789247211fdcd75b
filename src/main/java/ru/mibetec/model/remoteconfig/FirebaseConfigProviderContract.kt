/*
 * Contract for a remote config provider: typed feature flags plus one string setting, the registry
 * of config keys with their types, raw string values for those keys, the app version stored at the
 * last update, and update, which refreshes values as a Completable.
 */
package ru.mibetec.model.remoteconfig

import io.reactivex.Completable
import kotlin.reflect.KClass

interface FirebaseConfigProviderContract {

    val isOnboardingScreenEnabled: Boolean
    val isOnboardingSurveyEnabled: Boolean
    val isSurgedPriceIndicatorEnabled: Boolean
    val shouldRequireInsurance: Boolean
    val shouldWarnOnZeroInsurance: Boolean
    val shouldApplyExactAddress: Boolean
    val shouldShowNewAsapForm: Boolean
    val isSurveyEnabled: Boolean
    val asapEtaAvailability: String
    val shouldRestrictScheduledTimeInterval: Boolean
    val shouldShowOrderFormBuyoutWeb: Boolean
    val shouldUseApiBasedGeocoder: Boolean
    val shouldShowNewOrderTrackingScreen: Boolean
    val shouldRequireManualSignupForPromocode: Boolean
    val shouldShowWhiteLabelPromotion: Boolean
    val shouldUseNewWeightSelector: Boolean
    /**
     * Read-only here, while the implementation fills a mutable map during construction.
     */
    val actualKeys: Map<String, KClass<*>>
    val actualRawEntries: Map<String, String>
    val lastFirebaseConfigUpdateAppVersion: String?

    fun update(): Completable
}
