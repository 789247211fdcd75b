/*
 * Draws design-system icons in two forms: one loaded from a drawable resource and one from a
 * painter the caller already holds. Both pass the colour from the given IconTint, PRIMARY unless
 * stated, to the Material Icon. Both give no content description. The preview stacks the same add
 * icon once per listed tint inside DesignTheme, so the tints can be compared side by side.
 */
package com.talledor.base.ui.compose.components

import com.zenberel.delivery.client.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design

/**
 * Loads the drawable through painterResource, so it has to run during composition, and resourceId
 * must name a drawable that painterResource can read.
 */
@Composable
fun Design.Icon(
    @DrawableRes resourceId: Int,
    modifier: Modifier = Modifier,
    tint: IconTint = IconTint.PRIMARY
) {
    // A null contentDescription makes accessibility services skip the icon, so any spoken label
    // has to come from a surrounding element.
    Icon(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        tint = tint.getIconColor(),
        modifier = modifier
    )
}

/**
 * Skips resource loading and uses the given painter as is, for icons built or cached elsewhere.
 */
@Composable
fun Design.Icon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: IconTint = IconTint.PRIMARY
) {
    Icon(
        painter = painter,
        contentDescription = null,
        tint = tint.getIconColor(),
        modifier = modifier,
    )
}

@Preview
@Composable
private fun PreviewIcon() {
    // The tints are read while inside DesignTheme, so each icon picks up the colours that theme
    // provides.
    Design.DesignTheme {
        Column {
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.PRIMARY
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.SECONDARY
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.ON_ERROR
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.ON_PRIMARY
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.ON_SECONDARY
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.DANGER
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.SUCCESS
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.DISABLED
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.LIGHT
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.HEADING
            )
            Design.Icon(
                R.drawable.core_ui_ic_add,
                tint = IconTint.DARK
            )
        }
    }
}
