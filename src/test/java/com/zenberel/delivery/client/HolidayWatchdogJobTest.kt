/*
 * Checks that the worker factory in the app's WorkManager configuration builds
 * HolidayWatchdogWorker, and that one run enables the new-year splash component. The test first
 * stores a client config whose new-year window covers the current month and then closes the
 * backend. Next it builds WorkerParameters by hand from the configuration's executor and factory.
 * Finally it starts the worker and pumps the main looper until the worker's future completes.
 */
package com.zenberel.delivery.client

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.AppDependencies
import clientconfig.AppClientConfigResponse
import com.google.gson.JsonPrimitive
import com.zenberel.delivery.client.ui.main.MainActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorker
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import java.util.UUID

/**
 * The worker factory of the app's WorkManager configuration makes the holiday watchdog with the
 * component's objects; run once while the backend can't be reached, it applies the holiday of the
 * stored client config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class HolidayWatchdogJobTest {

    @After
    fun releaseDebugFlag() {
        // debugBuild is a static flag, so it is reset here to keep later tests in the same JVM
        // from seeing it set.
        AppDependencies.debugBuild = false
    }

    @Test
    fun watchdogRunOnceAppliesTheHolidayIconOfTheConfig() {
        HostApp.start(MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication() as App
        // The icon changes only in a debug build (or for Turkey).
        AppDependencies.debugBuild = true
        // Start day 0 and end day 32 in the current month put today inside the window, whatever
        // the day is.
        val month = JsonPrimitive(LocalDate.now().monthOfYear)
        (app.appConfig.clientResource as AppClientConfigNetworkResource).updateWithResponse(AppClientConfigResponse(mapOf(
            "is_new_year_enabled" to JsonPrimitive("true"),
            "new_year_start_day" to JsonPrimitive(0), "new_year_start_month" to month,
            "new_year_end_day" to JsonPrimitive(32), "new_year_end_month" to month,
        ))).blockingGet()
        // The backend is closed before the run, so the worker cannot get a fresh config and works
        // from the stored one.
        HostApp.server.close()

        val config = app.workManagerConfiguration
        // The last two arguments are the progress and foreground updaters, and here they return
        // futures that are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            config.executor, WorkManagerTaskExecutor(config.executor), config.workerFactory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, HolidayWatchdogWorker::class.java.name, params)
        val result = worker!!.startWork()
        val end = System.currentTimeMillis() + 10000
        // The loop idles the main looper in 50 ms slices for up to ten seconds; if the future is
        // still not done by then, result.get() below blocks.
        while (!result.isDone && System.currentTimeMillis() < end) HostApp.settle(50)

        assertEquals(ListenableWorker.Result.success(), result.get())
        val newYear = ComponentName(app, "com.zenberel.delivery.client.ui.splash.SplashActivityNewYear")
        // Robolectric's package manager reports the state that the app set, so ENABLED means the
        // worker switched this component on.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(newYear))
    }
}
