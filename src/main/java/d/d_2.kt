/*
 * Launches the given intent unchanged and wraps the finished activity's result code and intent in
 * an ActivityResult.
 */
package d

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class d_2 : a_2<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)

    companion object
}
