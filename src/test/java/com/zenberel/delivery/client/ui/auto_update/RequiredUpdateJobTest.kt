/*
 * Starts the app against a test server that requires a later version and checks that MainActivity
 * gives way to RequiredUpdateActivity, whose action button starts a store intent for the app's
 * package.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.view.View
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** When the server requires a later version than the app's, a signed-out start stops at the update screen, whose button opens the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RequiredUpdateJobTest {

    @Test
    fun requiredVersionAboveTheAppsShowsTheUpdateScreen() {
        // The required version is set before the start, so the start's update check already sees
        // it.
        HostApp.server.setRequiredAppVersion("2216.0")
        // A visitor's start: the update check is one of the start's loads, which all end at the first that fails; a visitor's cards (none) load too.
        val main = HostApp.start(MainActivity::class.java)
        // Takes the update screen that the start opened.
        val update = HostApp.next(RequiredUpdateActivity::class.java)
        // MainActivity finishing shows that the start stopped at the update screen.
        assertTrue(main.isFinishing)

        update.viewOf<RequiredUpdateFragment, View>(R.id.actionButton).tap()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The store is opened through a market details URI that carries the app's package id.
        assertEquals("market://details?id=com.zenberel.delivery.client", store.dataString)
    }
}
