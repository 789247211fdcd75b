/*
 * io() returns the Android main-thread scheduler, so anything observed on it runs on the UI
 * thread.
 */
package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler the registration phone step observes on right before it updates its view. */
object SchedulerProvider {

    @JvmStatic
    fun io(): Scheduler = AndroidSchedulers.mainThread()
}
