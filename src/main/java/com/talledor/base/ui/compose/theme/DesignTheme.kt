/*
 * Turns a Design into the composition's theme. It resolves dark mode from the ColorTheme, builds
 * Colors from the design's palette and provides them through designColors. It then wraps the
 * content in MaterialTheme with the Material copy of those colours plus the design's typography
 * and shapes. The extension form only forwards its receiver as the design.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.design.Design

/**
 * Gives [elements] the design's colours (through [designColors]) and, through MaterialTheme, the
 * same colours with the design's typography and shapes.
 */
@Composable
fun DesignTheme(
    design: Design,
    colorTheme: ColorTheme = design.colorTheme,
    elements: @Composable () -> Unit,
) {
    val isDark = when (colorTheme) {
        ColorTheme.AUTO -> isSystemInDarkTheme()
        ColorTheme.FORCE_DARK -> true
    }
    // A new Colors is built on every call; nothing remembers it across recompositions.
    val colors = Colors(design.palette, isDark)
    // Provided outside MaterialTheme so elements can read both designColors and
    // MaterialTheme.colors.
    CompositionLocalProvider(designColors provides colors) {
        MaterialTheme(
            colors = colors.material,
            typography = design.typography.materialTypography,
            shapes = design.shapes.materialShapes,
            content = elements,
        )
    }
}

/**
 * JvmName keeps this extension from clashing with the top-level DesignTheme, which would otherwise
 * compile to the same JVM name and parameter types.
 */
@Composable
@JvmName("designTheme")
fun Design.DesignTheme(
    colorTheme: ColorTheme = this.colorTheme,
    elements: @Composable () -> Unit,
) = DesignTheme(this, colorTheme, elements)
