/*
 * Keeps the onboarding-shown flag as a boolean preference named onboardingShown in the given
 * storage, false when nothing is stored; needsOnboarding returns its inverse, so it stays true
 * until markShown, and resetShown restores that state.
 */
package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference

class OnboardingShownPreference(storage: JsonStorage2) {
    private val shownPreference = storage.booleanPreference("onboardingShown", false)

    private var onboardingShown by shownPreference

    private fun readShown(): Boolean {
        return onboardingShown
    }

    private fun writeShown(value: Boolean) {
        onboardingShown = value
    }

    fun needsOnboarding(): Boolean {
        return !readShown()
    }

    fun markShown() {
        writeShown(true)
    }

    fun resetShown() {
        writeShown(false)
    }
}
