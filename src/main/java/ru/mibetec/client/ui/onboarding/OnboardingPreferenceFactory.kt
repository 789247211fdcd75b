/*
 * Wraps the storage section named onboarding_ui in a new OnboardingShownPreference on each call.
 */
package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.JsonStorage2

class OnboardingPreferenceFactory {
    fun createPreference(storage: JsonStorage2): OnboardingShownPreference {
        return OnboardingShownPreference(storage.getSection("onboarding_ui"))
    }
}
