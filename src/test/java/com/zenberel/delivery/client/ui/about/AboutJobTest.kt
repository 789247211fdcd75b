/*
 * Runs the whole app under HostApp and Robolectric, starting from the profile tab. The tests check
 * the about screen's version text, the privacy policy link and the back button. They also check
 * that a recreated about screen shows exactly the same texts, and that the dev menu can reload
 * configs and override two config values. Each tap is followed by settle so that queued work has
 * run before anything is asserted.
 */
package com.zenberel.delivery.client.ui.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.AppDependencies
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.override
import com.zenberel.delivery.client.rowOf
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.viewOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile's about screen, and the debug menu's config overrides and config reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AboutJobTest {

    /**
     * Settling after switching tabs makes sure the profile's rows exist before tapText searches
     * for them.
     */
    private fun profile(): MainActivity =
        HostApp.start(MainActivity::class.java).also { it.openTab(ResourceIds.navigation_profile); settle() }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicyOfTheConfig() {
        val main = profile()
        main.tapText(main.getString(StringResIds.aboutTitle))
        // Takes the AboutActivity that the tap on the about row started.
        val about = HostApp.next(AboutActivity::class.java)
        val texts = HostApp.texts(about.window.decorView)
        // The version appears as versionName followed by versionCode in parentheses. If it is
        // missing, the failure message lists every text found.
        assertTrue(texts.toString(), "${AppDependencies.versionName} (${AppDependencies.versionCode})" in texts)

        // The second item fires an ACTION_VIEW intent whose address is the test server's base URL
        // plus the privacy policy path.
        about.viewOf<AboutFragment, View>(ResourceIds.secondItem).tap()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(HostApp.server.baseUrl + "/documents/privacy-policy.pdf", opened.dataString)

        about.viewOf<AboutFragment, View>(ResourceIds.btnBack).tap()
        assertTrue(about.isFinishing)
    }

    @Test
    fun aboutShowsAllItsTextsAgainWhenTheScreenIsRecreated() {
        val main = profile()
        main.tapText(main.getString(StringResIds.aboutTitle))
        // Here the started intent is taken from the shadow instead of HostApp.next, so the test
        // builds the activity itself with a controller that can later recreate it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup()
        settle()
        val texts = HostApp.texts(about.get().window.decorView)
        assertTrue(texts.toString(), "${AppDependencies.versionName} (${AppDependencies.versionCode})" in texts)
        // As on a rotation: the new screen gets every text again from the kept presenter.
        about.recreate()
        settle()
        // The whole text list is compared, so a text that is missing or duplicated after
        // recreation fails the test.
        assertEquals(texts, HostApp.texts(about.get().window.decorView))
    }

    @Test
    fun debugMenuOverridesTwoConfigValuesAndReloadsTheConfigs() {
        val main = profile()
        main.tapText("Dev menu")
        val tools = HostApp.next(TestUtilsActivity::class.java)
        settle()
        tools.tapText("Reload all configs")
        settle()
        // The dump from describe serves as the failure message if the reload notice never appears.
        assertTrue(HostApp.describe(tools), "Update complete" in HostApp.texts(tools.window.decorView))

        tools.tapText("Override configs")
        settle()
        // override opens the row for the key and runs the block on it: the switch tap sets
        // shouldRequireInsurance to true, and the text field sets asapEtaAvailability to "hidden".
        tools.override("shouldRequireInsurance") { it.findViewById<SwitchCompat>(R.id.toggleSwitch)!!.tap() }
        tools.override("asapEtaAvailability") { it.findViewById<EditText>(R.id.inputText)!!.setText("hidden") }
        // rowOf returns the row's texts in order, and they must match the shown strings exactly,
        // value line first and key second.
        assertEquals(listOf("syntethic, true", "shouldRequireInsurance"), tools.rowOf("shouldRequireInsurance"))
        assertEquals(listOf("syntethic, hidden", "asapEtaAvailability"), tools.rowOf("asapEtaAvailability"))
    }
}
