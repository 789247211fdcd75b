/*
 * Lays out a 1000-pixel-tall BottomPanel with minHeight 200 and middleHeight 600. It checks
 * translationY and the scroll percentage at each position, and the order of position callbacks.
 */
package ru.mibetec.base.ui.bottom_panel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomPanelTest {

    /**
     * translationY is the hidden height: collapsed shows 200, so 1000 - 200 = 800; middle gives
     * 1000 - 600 = 400; expanded gives 0.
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
        // Moving to the position the panel already holds reports nothing, so COLLAPSED is recorded
        // once.
        panel.moveToCollapsed(false)
        assertEquals(800f, panel.translationY)
        assertEquals(0f, panel.currentScrollPercentage)

        panel.moveToExpanded(false)
        assertEquals(0f, panel.translationY)
        assertEquals(listOf(BottomPanel.Position.MIDDLE, BottomPanel.Position.COLLAPSED, BottomPanel.Position.EXPANDED), changes)
    }

    @Test
    fun scrollIsLinearWithoutMiddlePosition() {
        panel.middlePositionEnabled = false
        // Without the middle position the percentage is linear over 0 to 800, so 1 - 400/800 =
        // 0.5.
        panel.translationY = 400f
        assertEquals(0.5f, panel.currentScrollPercentage)
    }
}
