/*
 * Detects app launches by watching activity starts and stops. The first-launch and previous-launch
 * timestamps are kept in storage, so they survive process restarts. A start counts as a new launch
 * either when no first-launch date exists yet, or when at least 15 whole minutes have passed since
 * previousLaunchDate. Because every activity stop refreshes previousLaunchDate, that gap is
 * measured from the most recent stop. trackStart registers a new callback on each call.
 */
package ru.mibetec.model.analytics.start_tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.objectPreference
import datetime.DateTimeConverter
import time.Clock
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ClientAppLaunched
import ru.mibetec.model.analytics.events.ClientFirstVisit
import app.AppDependencies

class AndroidAppStartTracker(
    private val application: Application,
    val clock: Clock,
    private val storage: JsonStorage2
) : StartTracker {

    // first launch date
    private var firstLaunchDate: DateTime? by storage.objectPreference(
        "firstLaunchDate",
        { it: DateTime -> DateTimeConverter.format(it) },
        { it: String -> DateTime(it) }
    )

    // previous launch date
    private var previousLaunchDate: DateTime? by storage.objectPreference(
        "previousLaunchDate",
        { it: DateTime -> DateTimeConverter.format(it) },
        { it: String -> DateTime(it) }
    )

    private var firstLaunch: Boolean = firstLaunchDate == null

    override fun trackStart() {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {
                    val now = clock.now()
                    // On the very first start both dates are set. This way later starts measure
                    // their gap from now instead of from a null date.
                    if (firstLaunchDate == null) {
                        firstLaunchDate = now
                        previousLaunchDate = now
                        sendStartEvent(true)
                    } else {
                        // сколько времени приложение было в фоновом режиме
                        val timeInBackground = Duration(previousLaunchDate ?: now, now).standardMinutes
                        if (timeInBackground >= 15L) {
                            previousLaunchDate = now
                            sendStartEvent(false)
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    // Every stop, including switching between activities, moves this timestamp
                    // forward.
                    previousLaunchDate = clock.now()
                }

                override fun onActivityDestroyed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
        )
    }

    private fun sendStartEvent(isFirstLaunch: Boolean) {
        Analytics.track(ClientAppLaunched(isFirstLaunch))

        // ClientFirstVisit is sent only on the first launch, and only when AppDependencies does
        // not ask for it to be skipped.
        if (isFirstLaunch && !AppDependencies.shouldSkipFirstVisitEvent()) {
            Analytics.track(ClientFirstVisit())
        }
    }
}
