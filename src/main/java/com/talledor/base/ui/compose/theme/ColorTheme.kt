/*
 * DesignTheme maps each value to the isDark flag that Colors is built with.
 */
package com.talledor.base.ui.compose.theme

/**
 * Which colours DesignTheme uses: AUTO follows the system dark mode, FORCE_DARK is always dark.
 */
enum class ColorTheme {
    AUTO,
    FORCE_DARK,
}
