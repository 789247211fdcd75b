/*
 * Forwards errors to Firebase Crashlytics unless the app's dependencies report crash reporting as
 * disabled.
 */
package ru.mibetec.base.utils

import app.AppDependencies
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Репортинг о крашах
 */
object CrashReporter {

    @JvmStatic
    fun recordError(error: Throwable) {
        if (AppDependencies.isCrashReportingDisabled()) return

        errorLogger.recordException(error)
    }

    /**
     * Looked up on each access rather than cached.
     */
    private val errorLogger: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()
}
