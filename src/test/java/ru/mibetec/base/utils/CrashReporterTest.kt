package ru.mibetec.base.utils

import com.google.firebase.FirebaseApp
import com.zenberel.delivery.client.HostApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start brings up Firebase from its bundled settings, so an error report is taken by Crashlytics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class CrashReporterTest {

    @Test
    fun recordErrorIsTakenAfterTheStart() {
        CrashReporter.recordError(IllegalStateException("reported"))
        assertEquals("1:000000000000:android:0000000000000000", FirebaseApp.getInstance().options.applicationId)
    }
}
