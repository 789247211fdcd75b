/*
 * Holds app-wide design settings in one object: a palette anyone may change, a color theme only
 * Design itself may set, and shape, typography and dimension sets created once.
 */
package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.talledor.base.ui.compose.theme.ColorTheme
import com.talledor.base.ui.compose.theme.Colors
import com.talledor.base.ui.compose.theme.Dimens
import com.talledor.base.ui.compose.theme.Palette
import com.talledor.base.ui.compose.theme.Shapes
import com.talledor.base.ui.compose.theme.Typography
import com.talledor.base.ui.compose.theme.designColors

object Design {
    var palette = Palette.BLUE

    var colorTheme = ColorTheme.AUTO
        private set

    val shapes: Shapes = Shapes()

    val typography: Typography = Typography()

    val dimensions: Dimens = Dimens()

    /**
     * Read from designColors.current on every access, so it can only be read while composing.
     */
    val colors : Colors
        @Composable
        @ReadOnlyComposable
        get() = designColors.current
}
