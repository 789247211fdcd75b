package com.zenberel.delivery.client.ui.splash

import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J02: the launcher loads the startup data from the server and hands over to main (the welcome branch is covered by SplashPresenterTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class SplashRoutingJobTest {

    @Test
    fun splashOpensMainWithTheStartupDataLoaded() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        HostApp.next(MainActivity::class.java)
        assertTrue(splash.isFinishing)
        val calls = HostApp.server.calls()
        assertTrue(calls.toString(), calls.containsAll(listOf("config", "client-side-config", "translations", "vehicle-types")))
    }
}
