/*
 * Static accessors over the RxJava schedulers so callers get them from one place. background and
 * computation both return the same shared computation pool, and mainThread runs work on Android's
 * main looper.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers the app subscribes and observes on. */
object SchedulerProvider {

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()

    /** Work off the main thread that is neither disk nor network bound. */
    @JvmStatic
    fun background(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
