/*
 * Builds a ReviewPrompt by passing ReviewPromptPolicy three things: the stored "app_update_model"
 * JSON section, the local client config, and a Play review launcher bound to the fragment's
 * activity.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import app.review.PlayReviewLauncher
import app.review.ReviewPrompt
import app.review.ReviewPromptPolicy
import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.model.appconfig.AppConfigRepository

class AppUpdateFactory {
    fun create(
            fragment: RateOrderFragment,
            appConfigProvider: AppConfigRepository,
            storage: JsonStorage2
    ): ReviewPrompt {
        val jsonSection = storage.getSection("app_update_model")
        val clientConfig = appConfigProvider.clientLocal
        // requireActivity throws IllegalStateException when the fragment is detached, so create
        // must run while it is attached.
        val activity: FragmentActivity = fragment.requireActivity()
        val reviewLauncher = PlayReviewLauncher(activity)
        return ReviewPromptPolicy(jsonSection, clientConfig, reviewLauncher)
    }
}
