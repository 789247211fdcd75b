package ru.mibetec.client.ui.onboarding

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.storage.StorageFactory
import ru.mibetec.base.storage.StorageMigrator

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingShownPreferenceTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The preference as the app builds it, over the app's storage file. */
    private fun preference() = StorageFactory().run {
        OnboardingPreferenceFactory().createPreference(createJsonStorage(createJsonFileAccess(createRawDataAccess(context))))
    }

    @Test
    fun anOlderVersionsShownFlagIsReadAfterTheMigration() {
        assertTrue(preference().needsOnboarding())
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("setOnboardingShown", true).commit()

        StorageMigrator.migrateAll(context)

        assertFalse(preference().needsOnboarding())
    }
}
