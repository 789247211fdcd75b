/*
 * Builds the provider through its factory against Robolectric's application, where no advertising
 * identifier source is present. It checks that loading still succeeds, with all three fields null.
 */
package ru.mibetec.client.ui.compose_order

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.model.compose_order.local.AdvertisingInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidAdvertisingInfoProviderTest {

    @Test
    fun unavailableIdentifiersGiveEmptyInfoInsteadOfError() {
        // Neither Play services nor HMS Core nor an initialised Adjust exist here: every lookup fails.
        val provider = AdvertisingInfoProviderFactory().createProvider(RuntimeEnvironment.getApplication())
        // The timeout turns a hang into a failure. blockingGet rethrows an error, so an error here
        // would fail the test too.
        val info = provider.loadComposeData().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(AdvertisingInfo(null, null, null), info)
    }
}
