/*
 * Maps each tint to a colour at composition time. Most tints come from the design palette, while
 * ON_ERROR, ON_PRIMARY, ON_SECONDARY and DISABLED come from the Material theme.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.Design

/**
 * The tints a design icon takes, each read from the current design and Material colours.
 */
enum class IconTint {
    PRIMARY,
    SECONDARY,
    ON_ERROR,
    ON_PRIMARY,
    ON_SECONDARY,
    DANGER,
    SUCCESS,
    DISABLED,
    LIGHT,
    HEADING,
    DARK;

    @Composable
    fun getIconColor(): Color = when (this) {
        PRIMARY -> Design.colors.primary
        SECONDARY -> Design.colors.textSecondary
        ON_ERROR -> MaterialTheme.colors.onError
        ON_PRIMARY -> MaterialTheme.colors.onPrimary
        ON_SECONDARY -> MaterialTheme.colors.onSecondary
        DANGER -> Design.colors.error
        SUCCESS -> Design.colors.positive
        // Uses the theme's onSurface colour with Material's disabled content alpha applied.
        DISABLED -> MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
        LIGHT -> Design.colors.background
        HEADING -> Design.colors.textPrimary
        DARK -> Design.colors.text
    }
}
