/*
 * Runs the Google Play in-app review flow in two asynchronous stages: requestReviewFlow obtains a
 * ReviewInfo, then launchReviewFlow shows the review with it. onLaunch fires once the flow is
 * launched, and onResult reports the outcome as true or false. A failure at either stage is
 * recorded through CrashReporter and reported as false.
 */
package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import ru.mibetec.base.utils.CrashReporter

class PlayReviewLauncher(private val activity: Activity) : ReviewManagerWrapper {

    private val reviewManager = ReviewManagerFactory.create(activity)

    override fun requestReview(onLaunch: () -> Unit, onResult: (reviewRequested: Boolean) -> Unit) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task -> onRequestCompleted(onLaunch, onResult, task) }
    }

    private fun onRequestCompleted(
        onLaunch: () -> Unit,
        onResult: (Boolean) -> Unit,
        task: Task<ReviewInfo>
    ) {
        // When the request fails, nothing is launched and onLaunch is never called.
        if (task.isSuccessful) {
            val flow = reviewManager.launchReviewFlow(activity, task.result)
            // Called straight after launchReviewFlow returns, before its task completes.
            onLaunch()
            flow.addOnCompleteListener { onReviewFlowFinished(onResult, it) }
            flow.addOnFailureListener { onLaunchFailed(onResult, it) }
        } else {
            CrashReporter.recordError(Exception("Failed to request Review Flow", task.exception))
            onResult(false)
        }
    }

    private fun onReviewFlowFinished(onResult: (Boolean) -> Unit, task: Task<Void>) {
        onResult(task.isSuccessful)
    }

    private fun onLaunchFailed(onResult: (Boolean) -> Unit, error: Exception) {
        CrashReporter.recordError(Exception("Failed to launch Review Flow", error))
        onResult(false)
    }
}
