package d

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request a permission.
 *
 * Output is a boolean indicating whether a permission was granted.
 *
 * Input is the permission string.
 */
public class c_2 : ActivityResultContract<String, Boolean>() {
    override fun getSynchronousResult(context: Context, input: String): ActivityResultContract.SynchronousResult<Boolean>? {
        // An already granted permission is answered without starting an activity
        return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) ActivityResultContract.SynchronousResult(true) else null
    }

    /**
     * Requests exactly one permission, so the array holds only input.
     */
    override fun createIntent(context: Context, input: String) = Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or absent result data counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // With one permission requested, any granted entry means it was granted; an empty array
        // gives false.
        return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
