/*
 * Builds settings intents and starts them from the given fragment, which must be attached, since
 * requireContext throws otherwise.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Opens the system settings screens of this app, for permissions the user has to grant there.
 */
class SystemSettingsNavigation {

    /** The app's details page in the system settings. */
    fun openAppSettings(fragment: Fragment) {
        val context = fragment.requireContext()
        // A package: URI with this app's name selects this app's own details page.
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    /** The app's notification settings; before Android 8 the app's details page. */
    fun openNotificationSettings(fragment: Fragment) {
        val context = fragment.requireContext()
        // The notification settings action and EXTRA_APP_PACKAGE exist only from API 26, hence the
        // fallback below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragment.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        } else {
            openAppSettings(fragment)
        }
    }
}
