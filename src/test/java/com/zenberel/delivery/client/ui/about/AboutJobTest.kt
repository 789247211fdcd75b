package com.zenberel.delivery.client.ui.about

import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J29 and J30: the profile's about item and the debug menu open their screens with their content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AboutJobTest {

    private fun profile(): MainActivity =
        HostApp.start(MainActivity::class.java).also { it.openTab(ResourceIds.navigation_profile) }

    @Test
    fun aboutItemOpensTheAboutScreen() {
        val main = profile()
        main.tapText(main.getString(StringResIds.aboutTitle))
        val about = HostApp.next(AboutActivity::class.java)
        assertNotNull(HostApp.describe(about), about.fragment<AboutFragment>())
        assertTrue(HostApp.describe(about), HostApp.texts(about.window.decorView).isNotEmpty())
    }

    @Test
    fun debugMenuListsTheToolsAndOpensTheConfigOverrides() {
        val main = profile()
        main.tapText("Dev menu")
        val tools = HostApp.next(TestUtilsActivity::class.java)
        assertNotNull(HostApp.describe(tools), tools.fragment<TestUtilsListFragment>())
        tools.tapText("Override configs")
        assertNotNull(HostApp.describe(tools), tools.fragment<OverrideConfigFragment>())
    }
}
