package com.zenberel.delivery.client

import com.zenberel.delivery.client.ui.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.storage.StorageHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {

    /** onCreate builds the component, fills App and hands the same singletons to later injection. */
    @Test
    fun appBuildsComponentOnCreate() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.getInstance())
        assertNotNull(app.androidInjector())
        // StorageHolder is filled through the same component: it gets App's storage singleton.
        assertSame(app.jsonStorage, StorageHolder().getStorage())
        assertNotNull(app.authProvider)
    }

    /** The launcher activity starts and is injected through the application's injector. */
    @Test
    fun launcherActivityStarts() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(activity.chat)
        assertTrue(activity.androidInjector() != null)
    }
}
