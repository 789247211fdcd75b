/*
 * Contract pairing the review request with display bookkeeping and a check against a rating.
 */
package app.review

/** Decides when the in-app review prompt is shown after a rating, and shows it. */
interface ReviewPrompt {
    fun requestReview(onLaunch: () -> Unit, onResult: (reviewRequested: Boolean) -> Unit)

    fun markDisplayed()

    fun shouldPrompt(rating: Int): Boolean

    fun isEnabled(): Boolean
}
