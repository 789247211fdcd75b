/*
 * Checks the surge popup tracker that RenraLioModelFactory builds over a MapStorage. Dismissals
 * are counted in the storage, so a later tracker over the same storage sees them, while disabling
 * the popup lasts only for the tracker it was called on. Before each test the io scheduler is
 * swapped for trampoline so that reads and writes finish on the test thread, and afterwards
 * RxJava's hooks are reset.
 */
package app.renralio

import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class SurgePopupDismissTrackerTest {

    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() runs at once on the calling thread, so a dismissal's
        // write has landed before the next blockingGet reads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Removes the scheduler override so that it does not reach other test classes in the same
        // JVM.
        RxJavaPlugins.reset()
    }

    @Test
    fun popupIsHiddenAfterTwoDismissalsAlsoForALaterTracker() {
        val storage = MapStorage()
        val tracker = RenraLioModelFactory().create(storage)

        assertTrue(tracker.shouldShowSurgePopup().blockingGet())
        tracker.onSurgePopupDismissed()
        assertTrue(tracker.shouldShowSurgePopup().blockingGet())
        tracker.onSurgePopupDismissed()
        // One dismissal leaves the popup showing; the second hides it.
        assertFalse(tracker.shouldShowSurgePopup().blockingGet())

        // A new tracker over the same storage reads the two dismissals already written, so it
        // hides the popup too.
        assertFalse(RenraLioModelFactory().create(storage).shouldShowSurgePopup().blockingGet())
    }

    @Test
    fun disablingHidesThePopupOnlyForThatTracker() {
        val storage = MapStorage()
        val tracker = RenraLioModelFactory().create(storage)

        tracker.disableSurgePopup()

        assertFalse(tracker.shouldShowSurgePopup().blockingGet())
        // A second tracker over the same storage still shows the popup, so disabling writes
        // nothing to the storage that another tracker reads.
        assertTrue(RenraLioModelFactory().create(storage).shouldShowSurgePopup().blockingGet())
    }
}
