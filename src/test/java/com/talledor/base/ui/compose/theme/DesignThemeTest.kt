/*
 * Renders Design.DesignTheme in a ComponentActivity under Robolectric and captures, from inside
 * its content, what Design.colors and MaterialTheme provide there. The content lambda writes into
 * local variables, and the assertions read them only after the main looper has been idled, because
 * the composition runs on that looper. The palette is chosen through Design's shared palette
 * property before any content is set.
 */
package com.talledor.base.ui.compose.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import app.design.Design
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DesignThemeTest {

    /** DesignTheme gives its content the palette's dark colours, and the same to MaterialTheme with the design's typography. */
    @Test
    fun forcedDarkThemeProvidesPaletteColorsToContent() {
        var colors: Colors? = null
        var material: androidx.compose.material.Colors? = null
        var typography: androidx.compose.material.Typography? = null
        // The palette is chosen through this shared property, not passed to the theme, so it has
        // to be set before setContent.
        Design.palette = Palette.RED
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // FORCE_DARK gives dark colours, which the test checks through isDark on the design
            // colours and !isLight on the Material ones.
            Design.DesignTheme(colorTheme = ColorTheme.FORCE_DARK) {
                colors = Design.colors
                material = MaterialTheme.colors
                typography = MaterialTheme.typography
            }
        }
        // setContent schedules the composition on the main looper; idling it runs the content so
        // that the variables are filled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(colors!!.isDark)
        assertEquals(Palette.RED.primary, colors!!.primary)
        assertEquals(Palette.RED.primary, material!!.primary)
        assertTrue(!material!!.isLight)
        // assertSame requires the very object held by the design's typography, not just an equal
        // one.
        assertSame(Design.typography.materialTypography, typography)
    }
}
