/*
 * Checks when ReviewPromptPolicy allows the in-app review prompt. Its AppClientConfig is built
 * from three string settings: the feature switch, a minimum rating of 4 and a gap of 3 days. Each
 * policy gets a fresh MapStorage and a launcher that reports every request as done. Time is moved
 * with Joda's DateTimeUtils fixed clock, which the @After hands back to the system clock so that
 * later tests see real time.
 */
package app.review

import com.talledor.base.jsonstorage.MapStorage
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.model.appconfig.client.local.AppClientConfig

class ReviewPromptPolicyTest {

    private val launcher = object : ReviewManagerWrapper {
        // Reports the review as requested at once and never calls onLaunch.
        override fun requestReview(onLaunch: () -> Unit, onResult: (reviewRequested: Boolean) -> Unit) = onResult(true)
    }

    private fun policy(enabled: Boolean) = ReviewPromptPolicy(
        MapStorage(),
        AppClientConfig(
            mapOf(
                "is_in_app_review_enabled" to enabled.toString(),
                "in_app_review_min_rating" to "4",
                "in_app_review_display_gap_days" to "3",
            )
        ),
        launcher
    )

    @After
    fun resetClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun promptNeedsTheFeatureAndTheMinimumRating() {
        val enabled = policy(enabled = true)
        assertTrue(enabled.shouldPrompt(4))
        // A rating of 3 is below the configured minimum of 4; with the feature off, even a rating
        // of 5 gives no prompt.
        assertFalse(enabled.shouldPrompt(3))
        assertFalse(policy(enabled = false).shouldPrompt(5))
    }

    @Test
    fun promptIsHeldBackForWholeGapDaysAfterItWasShown() {
        val start = 1_700_000_000_000L
        val day = 24 * 60 * 60 * 1000L
        val policy = policy(enabled = true)
        DateTimeUtils.setCurrentMillisFixed(start)
        // Marking the prompt as shown at the fixed start time begins the gap.
        policy.markDisplayed()

        // One millisecond short of three days (3 × 86,400,000 ms) the prompt is still held back,
        // and at exactly three days it is allowed again.
        DateTimeUtils.setCurrentMillisFixed(start + 3 * day - 1)
        assertFalse(policy.shouldPrompt(5))
        DateTimeUtils.setCurrentMillisFixed(start + 3 * day)
        assertTrue(policy.shouldPrompt(5))
    }
}
