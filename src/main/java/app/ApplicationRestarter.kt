/*
 * Wraps ProcessPhoenix.restart with the context given at construction, so callers need only call
 * restart.
 */
package app

import android.content.Context
import com.zenberel.delivery.client.ui.utils.ProcessPhoenix

/** Restarts the whole application into its launcher activity. */
class ApplicationRestarter(private val context: Context) {

    fun restart() {
        ProcessPhoenix.restart(context)
    }
}
