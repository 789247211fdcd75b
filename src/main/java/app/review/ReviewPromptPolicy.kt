/*
 * Decides whether to ask the user for an in-app review and passes the actual request to a
 * ReviewManagerWrapper. markDisplayed saves the time of the last prompt in JsonStorage2.
 * shouldPrompt requires the config flag, a rating at or above the configured minimum, and enough
 * days since that saved time.
 */
package app.review

import com.talledor.base.jsonstorage.JsonStorage2
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.storage.dateTimeDelegate
import ru.mibetec.model.appconfig.client.local.AppClientConfig

class ReviewPromptPolicy(
    private val storage: JsonStorage2,
    private val appClientConfig: AppClientConfig,
    private val reviewManagerWrapper: ReviewManagerWrapper
) : ReviewPrompt {

    private var previousDisplayDateString by storage.dateTimeDelegate("previousDisplayDateString")

    override fun requestReview(onLaunch: () -> Unit, onResult: (reviewRequested: Boolean) -> Unit) {
        reviewManagerWrapper.requestReview(onLaunch, onResult)
    }

    override fun markDisplayed() {
        previousDisplayDateString = DateTime.now()
    }

    override fun shouldPrompt(rating: Int): Boolean {
        return appClientConfig.isInAppReviewEnabled &&
                rating >= appClientConfig.inAppReviewMinRating &&
                isDueForPrompt()
    }

    override fun isEnabled(): Boolean {
        return appClientConfig.isInAppReviewEnabled
    }

    private fun isDueForPrompt(): Boolean {
        // With no saved date the prompt is due. For example, a 30-day gap with a last display 29
        // whole days ago gives false.
        return previousDisplayDateString?.let { lastDisplayDate ->
            Days.daysBetween(lastDisplayDate, DateTime.now()).days >=
                    appClientConfig.inAppReviewDisplayGapDays
        } ?: true
    }
}
