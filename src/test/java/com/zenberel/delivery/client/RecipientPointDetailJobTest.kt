package com.zenberel.delivery.client

import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import yd.DefaultRecipientPointIntentFactory

/** J15: a recipient point the client doesn't have, opened from the app's own intent (a push), shows the error screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RecipientPointDetailJobTest {

    private fun all(manager: FragmentManager): List<Any> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun anUnknownPointOpensOnTheErrorScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        HostApp.start(MainActivity::class.java)
        val screen = Robolectric.buildActivity(DetailRecipientPointActivity::class.java,
            DefaultRecipientPointIntentFactory().createIntent(app, 404, null)).setup().get()
        HostApp.settle(1000)
        println(HostApp.describe(screen))
        assertNotNull(all(screen.supportFragmentManager).filterIsInstance<DetailRecipientPointErrorFragment>().singleOrNull())
    }
}
