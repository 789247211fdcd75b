/*
 * Shows SnackbarPlus instances on a Robolectric AppCompatActivity and logs each shown and
 * dismissed callback with the snackbar's name and the dismiss reason. It checks replacement by a
 * newer snackbar, the order around an action, and the timeout driven by the main looper.
 */
package ru.mibetec.base.ui.snackbar

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarPlusTest {

    /**
     * The AppCompat theme is set on the activity before setup runs its lifecycle.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        .setup().get()

    private val events = mutableListOf<String>()

    private fun snackbar(name: String) = SnackbarPlus.make(activity, SnackbarPlus.Style.NEUTRAL, name).apply {
        onShown = { events += "$name shown" }
        onDismissed = { events += "$name ${it.name}" }
    }

    @Test
    fun newSnackbarReplacesShownOneAndRepeatedCallsAreIgnored() {
        val first = snackbar("first")
        first.show()
        // The repeated show adds no event. The later dismiss of first, already replaced as
        // CONSECUTIVE, adds none, and its view is detached.
        first.show()
        snackbar("second").show()
        first.dismiss()

        assertEquals(listOf("first shown", "first CONSECUTIVE", "second shown"), events)
        assertNull(first.view.parent)
    }

    @Test
    fun actionDismissesBeforeRunningTheListener() {
        val snackbar = snackbar("s")
        snackbar.action = SnackbarPlus.Action("Undo") { events += "action" }
        snackbar.show()

        snackbar.view.findViewById<android.view.View>(com.zenberel.delivery.client.R.id.action_container)!!.performClick()

        assertEquals(listOf("s shown", "s ACTION", "action"), events)
    }

    @Test
    fun snackbarHidesAfterItsDuration() {
        val snackbar = snackbar("s").apply { duration = Duration.millis(5000) }
        snackbar.show()

        // Nothing fires at 4999 ms; one more millisecond reaches the 5000 ms duration and logs
        // TIMEOUT.
        shadowOf(Looper.getMainLooper()).idleFor(4999, TimeUnit.MILLISECONDS)
        assertEquals(listOf("s shown"), events)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("s shown", "s TIMEOUT"), events)
    }
}
