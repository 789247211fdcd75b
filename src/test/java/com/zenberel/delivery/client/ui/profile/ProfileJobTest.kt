/*
 * Walks the profile tab from signed out to signed in and back, through the running app. For a
 * visitor the tab shows the unauthorized fragment. After sign-up it shows the profile, whose
 * collapsing toolbar carries the name. The referral item opens a web page that the toolbar's arrow
 * closes, and logout, once its dialog is confirmed, brings the unauthorized fragment back.
 */
package com.zenberel.delivery.client.ui.profile

import android.graphics.Rect
import android.widget.ImageButton
import app.resources.ResourceIds
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.tapTextInDialog
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.service.WebViewActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile tab offers sign-in to a visitor, shows a signed-in person's name, opens its referral page, which its back arrow leaves, and logs them out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ProfileJobTest {

    @Test
    fun profileTabOffersSignInThenShowsTheSignedInPersonsName() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        assertNotNull(HostApp.describe(main), main.fragment<UnauthorizedProfileFragment>())

        signUpInApp("919876543210", "secret1", "Ann")
        // Settling lets the tab react to the new session before the profile fragment is looked up.
        HostApp.settle()
        val name = main.viewOf<ProfileFragment, CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        assertEquals("Ann", name.title)
        // A title could be set on a view that was never laid out, so the view's size and a visible
        // rect are checked too, and the failure message reports the measured size.
        assertTrue("${name.width}x${name.height}", name.isShown && name.width > 0 && name.height > 0 && name.getGlobalVisibleRect(Rect()))

        main.tapText(main.getString(R.string.PROFILE_REFERRAL_PROGRAM))
        val page = HostApp.next(WebViewActivity::class.java)
        // The first ImageButton in the page's toolbar is taken to be its back arrow.
        find(page.toolbar) { it is ImageButton }!!.tap()
        assertTrue(HostApp.describe(page), page.isFinishing)

        main.tapText(main.getString(R.string.PROFILE_LOGOUT))
        // Logout asks for confirmation in a dialog, and only its confirm button signs the user
        // out.
        tapTextInDialog(main.getString(R.string.LOGOUT_DIALOG_CONFIRM))
        HostApp.settle()
        assertNotNull(HostApp.describe(main), main.fragment<UnauthorizedProfileFragment>())
    }
}
