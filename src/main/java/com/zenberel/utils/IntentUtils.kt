/*
 * Checks an intent for attached data, and whether it is a view intent carrying a URI; a null
 * intent is never a deep link.
 */
package com.zenberel.utils

import android.content.Intent

object IntentUtils {

    @JvmStatic
    fun hasData(intent: Intent): Boolean = intent.data != null

    /** An intent that opens a link: ACTION_VIEW with a URI. */
    @JvmStatic
    fun isDeepLink(intent: Intent?): Boolean = intent?.action == Intent.ACTION_VIEW && intent.data != null
}
