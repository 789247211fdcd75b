package ru.mibetec.client.ui.onboarding

import com.talledor.base.jsonstorage.MapStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingShownPreferenceTest {

    @Test
    fun onboardingIsNeededUntilMarkedShownAndAgainAfterReset() {
        val storage = MapStorage()
        val preference = OnboardingPreferenceFactory().createPreference(storage)
        assertTrue(preference.needsOnboarding())

        preference.markShown()
        assertFalse(preference.needsOnboarding())
        // The flag lives in the storage section, so a new preference over it sees it too.
        assertFalse(OnboardingPreferenceFactory().createPreference(storage).needsOnboarding())

        preference.resetShown()
        assertTrue(preference.needsOnboarding())
    }
}
