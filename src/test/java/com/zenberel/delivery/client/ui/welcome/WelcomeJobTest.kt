/*
 * Drives WelcomeActivity through Robolectric by tapping views found inside WelcomeScreenFragment.
 * HostApp.settle is called between each action and the check that follows it. The test checks that
 * the country list fragment appears, and that HostApp.next then yields a started MainActivity.
 */
package com.zenberel.delivery.client.ui.welcome

import android.view.View
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment
import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The welcome screen shows the country, opens the country list and, once confirmed, the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class WelcomeJobTest {

    @Test
    fun countryListOpensAndConfirmingTheCountryOpensMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        HostApp.settle()
        welcome.viewOf<WelcomeScreenFragment, View>(R.id.contentLayout).tap()
        HostApp.settle()
        // HostApp.describe(welcome) is only the failure message, shown when no
        // SelectCountryFragment is found.
        assertNotNull(HostApp.describe(welcome), welcome.fragment<SelectCountryFragment>())
        // Going back closes the country list, so the second tap reaches actionButton inside the
        // welcome fragment again.
        welcome.onBackPressed()
        HostApp.settle()

        welcome.viewOf<WelcomeScreenFragment, View>(R.id.actionButton).tap()
        assertNotNull(HostApp.next(MainActivity::class.java))
    }
}
