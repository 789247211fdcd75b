/*
 * Walks from the profile tab through the About screen to the service information page, and checks
 * which fragment that page hosts. Each screen is reached by tapping its localized title and taken
 * with HostApp.next.
 */
package com.zenberel.delivery.client

import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serviceinfo.PaymentFragmentKey

/** Profile → About → the item the About screen titles with the legal entity opens the service information page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ServiceInformationJobTest {

    @Test
    fun aboutsLegalEntityItemOpensTheServiceInformationPage() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        main.tapText(main.getString(R.string.aboutTitle))
        val about = HostApp.next(AboutActivity::class.java)
        about.tapText(about.getString(R.string.legalEntityTitle))
        // The legal entity item opens ProfileActivity, which hosts the page in its fragment
        // container.
        val page = HostApp.next(ProfileActivity::class.java)
        // The page counts as the service information page only when the container's fragment is a
        // PaymentFragmentKey. On failure, the page description is the message.
        assertTrue(HostApp.describe(page), page.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is PaymentFragmentKey)
    }
}
