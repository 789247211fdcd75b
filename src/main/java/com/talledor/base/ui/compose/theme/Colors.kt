/*
 * Resolves each colour role once, at construction, from the shared Palette2 instance, taking the
 * dark or light value according to isDark, and copies the main roles into a Material Colors
 * object. DesignTheme builds one per call and provides it through designColors. The designColors
 * default, a light BLUE set, applies only where no DesignTheme provides a value.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

/**
 * The design's colours, light or dark, for one [Palette]; the values come from Palette2.
 */
@Immutable
class Colors(palette: Palette, val isDark: Boolean) {
    private val p = Palette2.INSTANCE

    val primary: Color = palette.primary
    val secondary: Color = Color(if (isDark) p.orange else p.purple)
    val positive: Color = Color(p.green)
    val negative: Color = Color(p.darkGray)
    val error: Color = Color(p.softGreen)
    val background: Color = Color(if (isDark) p.primary else p.whiteSmoke)
    val surface: Color = Color(if (isDark) p.secondary else p.teal)
    val textPrimary: Color = Color(if (isDark) p.whiteSmoke else p.primary)
    val textSecondary: Color = Color(if (isDark) p.yellow else p.accent)
    /**
     * text and positiveText copy roles declared above them; initializers run in order, so moving
     * these higher would read those roles before they are set.
     */
    val text: Color = textPrimary
    val positiveText: Color = positive
    /**
     * material, below, reads primary through error, so it must stay last; roles it does not pass
     * keep the darkColors or lightColors defaults.
     */
    val negativeText: Color = Color(p.lightGray)

    /** The same colours for MaterialTheme. */
    val material: androidx.compose.material.Colors =
        if (isDark) darkColors(primary = primary, secondary = secondary, background = background, surface = surface, error = error)
        else lightColors(primary = primary, secondary = secondary, background = background, surface = surface, error = error)
}

/**
 * The colours DesignTheme provides; Design.colors reads them.
 */
val designColors = staticCompositionLocalOf { Colors(Palette.BLUE, isDark = false) }
