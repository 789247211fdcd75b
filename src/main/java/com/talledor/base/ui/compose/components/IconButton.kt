/*
 * Wraps the Material IconButton around a Design.Icon. Click, enabled state, modifier and
 * interaction source go straight to the button, and the drawable and tint go to the inner icon.
 */
package com.talledor.base.ui.compose.components

import com.zenberel.delivery.client.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design

/**
 * The default interactionSource is remembered per call site, so its press state survives
 * recomposition. Pass a shared one to observe presses from outside. iconRes has no default and
 * follows defaulted parameters, so callers name it.
 */
@Composable
fun Design.IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes iconRes: Int,
    tint: IconTint = IconTint.PRIMARY,
    ) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        // The modifier goes to the button rather than the icon, so it sizes and pads the touch
        // target.
        Design.Icon(
            resourceId = iconRes,
            tint = tint
        )
    }
}

@Preview
@Composable
private fun PreviewIconButton() {
    Design.DesignTheme {
        Column {
            Design.IconButton(
                onClick = {},
                iconRes = R.drawable.core_ui_ic_info,
            )
        }
    }
}
