/*
 * Single-method contract for launching the review flow with two callbacks.
 */
package app.review

/** Starts the store's in-app review flow and reports whether a review was requested. */
interface ReviewManagerWrapper {
    fun requestReview(onLaunch: () -> Unit, onResult: (reviewRequested: Boolean) -> Unit)
}
