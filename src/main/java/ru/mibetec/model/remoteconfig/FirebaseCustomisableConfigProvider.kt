/*
 * Lays stored overrides over another config provider. Because of the `by firebaseConfigProvider`
 * delegation, every contract member not overridden below goes straight to the wrapped provider.
 * Each listed property instead calls fieldCustomizer.get with a bound reference to the wrapped
 * provider's property. These are getters without backing fields, so nothing is cached here and
 * each access calls get again.
 */
package ru.mibetec.model.remoteconfig

import app.storage.CustomDefaultsStore
import app.storage.get

/**
 * Wrapper of a [FirebaseConfigProviderContract] responsible for
 * applying custom values to the configuration created by built-in
 * [FirebaseConfigProvider].
 */
class FirebaseCustomisableConfigProvider(

    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val fieldCustomizer: CustomDefaultsStore

) : FirebaseConfigProviderContract by firebaseConfigProvider {

    /**
     * The bound reference `firebaseConfigProvider::x` carries both the property and the wrapped
     * instance. The extension get is handed the source of the built-in value rather than a value
     * read in advance.
     */
    override val asapEtaAvailability: String
        get() = fieldCustomizer.get(firebaseConfigProvider::asapEtaAvailability)

    /**
     * Each override follows the same one-line pattern. A contract member added later gets
     * customisation only if a matching override is written here; otherwise delegation returns the
     * built-in value.
     */
    override val isOnboardingScreenEnabled: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::isOnboardingScreenEnabled)

    override val isOnboardingSurveyEnabled: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::isOnboardingSurveyEnabled)

    override val isSurgedPriceIndicatorEnabled: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::isSurgedPriceIndicatorEnabled)

    override val isSurveyEnabled: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::isSurveyEnabled)

    /**
     * This is the only nullable property in the list, so the wrapped provider may supply null
     * here.
     */
    override val lastFirebaseConfigUpdateAppVersion: String?
        get() = fieldCustomizer.get(firebaseConfigProvider::lastFirebaseConfigUpdateAppVersion)

    override val shouldApplyExactAddress: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldApplyExactAddress)

    override val shouldRequireInsurance: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldRequireInsurance)

    override val shouldRequireManualSignupForPromocode: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldRequireManualSignupForPromocode)

    override val shouldRestrictScheduledTimeInterval: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldRestrictScheduledTimeInterval)

    override val shouldShowNewAsapForm: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldShowNewAsapForm)

    override val shouldShowNewOrderTrackingScreen: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldShowNewOrderTrackingScreen)

    override val shouldShowOrderFormBuyoutWeb: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldShowOrderFormBuyoutWeb)

    override val shouldShowWhiteLabelPromotion: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldShowWhiteLabelPromotion)

    override val shouldUseApiBasedGeocoder: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldUseApiBasedGeocoder)

    override val shouldUseNewWeightSelector: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldUseNewWeightSelector)

    /**
     * The reference must point at the same property being overridden. Otherwise this getter would
     * return another field's value under this name.
     */
    override val shouldWarnOnZeroInsurance: Boolean
        get() = fieldCustomizer.get(firebaseConfigProvider::shouldWarnOnZeroInsurance)

}
