/*
 * Smoke tests of the app's start under HostApp. The first checks what App's onCreate wires up: the
 * instance, its injector, the storage shared with StorageHolder and the auth provider. The second
 * launches MainActivity, lets the app settle and prints the screen and the calls HostApp.server
 * answered, before asserting on the bottom bar and the start-up requests.
 */
package com.zenberel.delivery.client

import app.resources.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.storage.StorageHolder

/**
 * The program's start in its host, against the backend stand-in. README's start command runs this
 * class: it prints the screen the start reaches and the calls the stand-in answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AppStartTest {

    /** onCreate builds the component, fills App and hands the same singletons to later injection. */
    @Test
    fun appBuildsComponentOnCreate() {
        val app = RuntimeEnvironment.getApplication() as App
        // App.getInstance returns the very object Robolectric created as the application.
        assertSame(app, App.getInstance())
        assertNotNull(app.androidInjector())
        // A StorageHolder built outside injection hands back the same json storage object that App
        // holds.
        assertSame(app.jsonStorage, StorageHolder().getStorage())
        assertNotNull(app.authProvider)
    }

    /** The launcher opens the main screen on the orders tab; the start-up data comes from the stand-in. */
    @Test
    fun startReachesMainScreenAgainstStandIn() {
        val main = HostApp.start(MainActivity::class.java)
        HostApp.settle(2000)
        // Printed for the person running the start command; it does not affect the result.
        println(HostApp.describe(main))
        val calls = HostApp.server.calls()
        println("stand-in calls $calls")
        val tabs = main.findViewById<BottomNavigationView>(ResourceIds.bottom_navigation)!!
        // The launch lands on the orders tab.
        assertEquals(ResourceIds.navigation_orders_list, tabs.selectedItemId)
        // Only the menu items that are visible are counted, and four of them must be.
        assertEquals(4, (0 until tabs.menu.size()).count { tabs.menu.getItem(it).isVisible })
        // The regions come with the server config.
        for (call in listOf("config", "translations", "vehicle-types")) assertTrue(call, call in calls)
    }
}
