package d

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * An [a_2] to request a permission.
 *
 * Output is a boolean indicating whether a permission was granted.
 *
 * Input is the permission string.
 */
public class c_2 : a_2<String, Boolean>() {
    override fun getSynchronousResult(context: Context, input: String): a_2.a_3<Boolean>? {
        // An already granted permission is answered without starting an activity
        return if (androidx.core.content.a_2.a(context, input) == PackageManager.PERMISSION_GRANTED) a_2.a_3(true) else null
    }

    /**
     * Requests exactly one permission, so the array holds only input.
     */
    override fun createIntent(context: Context, input: String) = b_2.a.a(arrayOf(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or absent result data counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // With one permission requested, any granted entry means it was granted; an empty array
        // gives false.
        return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
