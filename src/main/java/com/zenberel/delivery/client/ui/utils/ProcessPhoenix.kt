/*
 * Both restart overloads end in the same sequence: set the task flags, start the intent, exit the
 * process.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.content.Intent

/**
 * Restarts the application: starts the given intent as a fresh task, then ends the current
 * process, so every singleton (country, session, API client) is built again on the next start.
 */
object ProcessPhoenix {

    /** Restarts into the app's launcher activity. */
    @JvmStatic
    fun restart(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: throw IllegalStateException("No launcher activity for ${context.packageName}")
        restart(context, intent)
    }

    @JvmStatic
    fun restart(context: Context, intent: Intent) {
        // NEW_TASK lets the application context start an activity, and CLEAR_TASK drops the old
        // task's activities so the new one starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.applicationContext.startActivity(intent)
        // Ends the process right after the start is requested, so no code after this call runs.
        Runtime.getRuntime().exit(0)
    }
}
