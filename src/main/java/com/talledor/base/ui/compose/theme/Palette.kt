/*
 * Lists the brand palettes, each fixing the primary colour that Colors uses.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The brand palette of the design: it sets the primary colour of [Colors].
 */
enum class Palette(val primary: Color) {
    BLUE(Color(Palette2.INSTANCE.black)),
    RED(Color(Palette2.INSTANCE.softGreen));

    /**
     * fromName uses valueOf, which matches only the exact constant name and throws
     * IllegalArgumentException otherwise, so "blue" fails while "BLUE" works.
     */
    companion object {
        /** The palette named [name], as App passes the build's palette name. */
        fun fromName(name: String): Palette = valueOf(name)
    }
}
