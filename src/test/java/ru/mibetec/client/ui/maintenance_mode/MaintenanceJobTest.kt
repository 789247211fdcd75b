package ru.mibetec.client.ui.maintenance_mode

import android.os.Looper
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J28: while the server closes order creation, the start shows the maintenance notice, with the start's button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MaintenanceJobTest {

    @Test
    fun closedOrderCreationShowsTheNoticeAtStart() {
        HostApp.server.setOrderCreationAllowed(false)
        val main = HostApp.start(MainActivity::class.java)
        // The notice is posted with a delay on the device clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val notice = checkNotNull(main.fragment<MaintenanceFragment>()) { HostApp.describe(main) }
        assertEquals(listOf("Technical works", main.getString(StringKeys.subtitle), main.getString(StringKeys.startButton)),
            HostApp.texts(notice.requireView()))
    }
}
