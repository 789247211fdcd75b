package com.zenberel.delivery.client.ui.splash

import android.os.Looper
import app.AppDependencies
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J02: the launcher hands over to main (after the splash wait and startup initialization) (the welcome branch is covered by SplashPresenterTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashRoutingJobTest {

    private val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        AppDependencies.global = false
    }

    /** The next activity started, waiting a little for initialization work finishing on io threads. */
    private fun nextStarted(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun countrySelectedGoesToMainOnceSplashWaitAndInitializationEnd() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clock.advanceTimeBy(1499, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        // The initialization wait is capped at 10 s; main follows either way.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }
}
