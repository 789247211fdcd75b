package app.resources

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page through the market scheme first, then falls back to the web page.
 */
object StoreLauncher {

    /**
     * Открывает страницу в Google Play Market (если доступен в приложении пользователя).
     * @param packageName Package name приложения в Google Play, если null, будет открыта страница для текущего приложения.
     */
    fun openStore(context: Context, packageName: String? = null) {
        // Without an app that handles the market scheme, startActivity throws and the web URL is
        // used instead.
        try {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${packageName ?: context.packageName}")
            )
            context.startActivity(storeIntent)
        } catch (anfe: Exception) {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${packageName ?: context.packageName}")
            )
            // This call is not guarded, so an exception here reaches the caller.
            context.startActivity(storeIntent)
        }
    }
}
