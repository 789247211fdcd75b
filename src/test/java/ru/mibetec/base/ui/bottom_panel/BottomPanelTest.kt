/*
 * Exercises BottomPanel's position math on a panel 1000 pixels high, with a 200 minimum and a 600
 * middle height, and checks that a non-cancellable BottomPanelAlertDialog ignores back.
 */
package ru.mibetec.base.ui.bottom_panel

import android.os.Looper
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.ui.alerts.AlertMessage
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomPanelTest {

    /**
     * With height 1000, expanded sits at translationY 0, middle at 1000 - 600 = 400, and collapsed
     * at 1000 - 200 = 800.
     */
    private val panel = BottomPanel(RuntimeEnvironment.getApplication()).apply {
        minHeight = 200
        middleHeight = 600
        layout(0, 0, 100, 1000)
    }

    @Test
    fun positionsMapToTranslationAndHalfScrollAtMiddle() {
        val changes = mutableListOf<BottomPanel.Position>()
        panel.onPositionChangedCallback = { position, _ -> changes += position }

        panel.moveToMiddle(false)
        assertEquals(400f, panel.translationY)
        assertEquals(0.5f, panel.currentScrollPercentage)

        panel.moveToCollapsed(false)
        // The second collapse adds no entry to changes, so the callback fires once per real
        // position change here.
        panel.moveToCollapsed(false)
        assertEquals(800f, panel.translationY)
        assertEquals(0f, panel.currentScrollPercentage)

        panel.moveToExpanded(false)
        assertEquals(0f, panel.translationY)
        assertEquals(listOf(BottomPanel.Position.MIDDLE, BottomPanel.Position.COLLAPSED, BottomPanel.Position.EXPANDED), changes)
    }

    @Test
    fun scrollIsLinearWithoutMiddlePosition() {
        // Without a middle stop, the percentage is linear over 0..800: at 400 it is (800 - 400) /
        // 800 = 0.5.
        panel.middlePositionEnabled = false
        panel.translationY = 400f
        assertEquals(0.5f, panel.currentScrollPercentage)
    }

    @Test
    fun nonCancellableAlertStaysOpenOnBack() {
        val message = AlertMessage(message = "Wait", positiveOption = null, isCancellable = false)
        val dialog = BottomPanelAlertDialog(RuntimeEnvironment.getApplication(), message)
        val looper = shadowOf(Looper.getMainLooper())
        dialog.show()
        // Idling runs any work the dialog posted on show before back is pressed.
        looper.idleFor(Duration.ofSeconds(1))
        // Back is sent as a full down and up pair, the form a real key press takes.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(dialog.isShowing)
    }
}
