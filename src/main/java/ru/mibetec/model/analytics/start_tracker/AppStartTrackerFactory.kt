/*
 * Builds the Android start tracker from the current Application and a dedicated
 * "start_tracker_platform" storage section.
 */
package ru.mibetec.model.analytics.start_tracker

import com.talledor.base.jsonstorage.JsonStorage2
import time.Clock
import app.AppComponentHolder

class AppStartTrackerFactory {

    fun create(clock: Clock, storage: JsonStorage2): StartTracker {
        return AndroidAppStartTracker(
            AppComponentHolder.application(),
            clock,
            storage.getSection("start_tracker_platform")
        )
    }
}
