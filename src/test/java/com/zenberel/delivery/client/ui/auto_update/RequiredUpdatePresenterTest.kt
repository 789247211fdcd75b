/*
 * Tests RequiredUpdatePresenter with reflection stubs that map method names to answers. Any method
 * a test doesn't expect throws UnsupportedOperationException, which makes unplanned dependency use
 * fail the test. The view and the in-app update helper both write to one calls list. setUp sets up
 * CountryProvider and the static Analytics fields before any presenter is created.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import com.talledor.base.jsonstorage.MapStorage
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderContract
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.model.analytics.Analytics

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequiredUpdatePresenterTest {

    private val calls = mutableListOf<String>()

    private val view = object : RequiredUpdateView {
        override fun showDevMenu() { calls += "devMenu" }
        override fun openDevMenu() { calls += "openDevMenu" }
        override fun openStore() { calls += "store" }
        override fun showMessenger() { calls += "chat" }
    }

    /**
     * The answer sees only the method name, and call arguments are ignored.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun presenter(cached: UpdateInfo?, devMode: Boolean = false): RequiredUpdatePresenter {
        // Only getCachedData is allowed, and it returns the given info, which may be null. Any
        // network load throws.
        val resource = stub<NetworkResource<UpdateInfo>> { if (it == "getCachedData") cached else throw UnsupportedOperationException(it) }
        val provider = stub<AutoUpdateProviderContract> {
            // The provider hands out the resource above and returns the version string exactly as
            // written.
            when (it) { "getNetworkResource" -> resource; "getVersion" -> "2.0:200"; else -> throw UnsupportedOperationException(it) }
        }
        // Each call to checkForUpdates is recorded as "inAppUpdate", and every other helper method
        // throws.
        val helper = stub<AppUpdateManagerHelperContract> { if (it == "checkForUpdates") calls += "inAppUpdate" else throw UnsupportedOperationException(it) }
        return RequiredUpdatePresenter(provider, helper, devMode).also { it.attachView(view) }
    }

    @Before
    fun setUp() {
        CountryProvider(MapStorage())
        // Reflection replaces two private static fields of Analytics, setting systems to an empty
        // list and storage to an in-memory MapStorage, so the presenter's analytics calls run
        // against these values.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
    }

    @Test
    fun updateRunsInAppWhenPlayReportsTheUpdateElseOpensTheStore() {
        // When the cached info reports AVAILABLE, updateApp goes to the helper's in-app update.
        // When it reports NOT_AVAILABLE, updateApp opens the store instead.
        presenter(UpdateInfo(1, UpdateStatus.AVAILABLE, 200, 3)).updateApp(Activity())
        assertEquals(listOf("inAppUpdate"), calls)

        calls.clear()
        presenter(UpdateInfo(1, UpdateStatus.NOT_AVAILABLE, null, 0)).updateApp(Activity())
        assertEquals(listOf("store"), calls)
    }

    @Test
    fun devMenuIsOfferedOnlyInDevBuildsAndChatOpensTheMessenger() {
        // With devMode on, "devMenu" is recorded ahead of "chat", so the dev menu is offered when
        // the view is attached, before the chat click opens the messenger.
        presenter(null, devMode = true).onChatClicked()
        assertEquals(listOf("devMenu", "chat"), calls)
        calls.clear()
        // With devMode off, no "devMenu" entry appears, and clicking the dev menu still opens it.
        presenter(null).onDevMenuClicked()
        assertEquals(listOf("openDevMenu"), calls)
    }
}
