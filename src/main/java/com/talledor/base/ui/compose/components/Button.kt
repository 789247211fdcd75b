/*
 * Draws themed buttons from a ButtonStyle. Private extension properties turn a scheme into colors,
 * a size into a minimum size and text style, and a visual into a shape; border and colors combine
 * them into Material parameters. The slot-taking Design.Button computes each of these as an
 * overridable default from style, then calls the Material Button with no elevation and no
 * minimum-touch-target enforcement. The text overload forwards everything to it and adds a Text,
 * and the private previews show each visual in a default theme and a forced-dark theme.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.theme.ColorTheme
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design

/**
 * Fill color, read by colors only for FILLED buttons.
 */
private val ButtonStyle.Scheme.background: Color
    @Composable
    get() = when (this) {
        ButtonStyle.Scheme.PRIMARY -> Design.colors.primary
        ButtonStyle.Scheme.SECONDARY -> Design.colors.secondary
        ButtonStyle.Scheme.POSITIVE -> Design.colors.positive
        ButtonStyle.Scheme.NEGATIVE -> Design.colors.negative
        ButtonStyle.Scheme.ERROR -> Design.colors.error
    }

/**
 * Content color drawn on the fill of a FILLED button: PRIMARY and ERROR use the Material onPrimary
 * color, the other schemes use the design text color.
 */
private val ButtonStyle.Scheme.content: Color
    @Composable
    get() = when (this) {
        ButtonStyle.Scheme.PRIMARY -> MaterialTheme.colors.onPrimary
        ButtonStyle.Scheme.SECONDARY -> Design.colors.text
        ButtonStyle.Scheme.POSITIVE -> Design.colors.text
        ButtonStyle.Scheme.NEGATIVE -> Design.colors.text
        ButtonStyle.Scheme.ERROR -> MaterialTheme.colors.onPrimary
    }

/**
 * Color for TEXT and OUTLINED content and for the enabled outline, so an enabled OUTLINED POSITIVE
 * button gets a positiveText label and a positiveText border.
 */
private val ButtonStyle.Scheme.text: Color
    @Composable
    get() = when (this) {
        ButtonStyle.Scheme.PRIMARY -> Design.colors.primary
        ButtonStyle.Scheme.SECONDARY -> Design.colors.text
        ButtonStyle.Scheme.POSITIVE -> Design.colors.positiveText
        ButtonStyle.Scheme.NEGATIVE -> Design.colors.negativeText
        ButtonStyle.Scheme.ERROR -> Design.colors.error
    }

@Composable
private fun border(
    visual: ButtonStyle.Visual,
    scheme: ButtonStyle.Scheme,
    enabled: Boolean,
): BorderStroke? {

    // Only OUTLINED gets a stroke; null lets the Material button draw no border for TEXT and
    // FILLED.
    if (visual != ButtonStyle.Visual.OUTLINED) {

        return null
    }

    // When disabled, the border uses onSurface at the disabled alpha, so it fades like the label
    // instead of keeping the scheme color.
    val textColor =
        if (enabled) scheme.text
        else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)

    return BorderStroke(width = ButtonDefaults.OutlinedBorderSize, color = textColor)
}

/**
 * Chooses the Material color factory by visual and overrides only the colors given, so the
 * disabled colors come from those factories.
 */
@Composable
private fun colors(
    visual: ButtonStyle.Visual,
    scheme: ButtonStyle.Scheme,
): ButtonColors = when(visual) {
    ButtonStyle.Visual.TEXT -> ButtonDefaults.textButtonColors(
        contentColor = scheme.text,
    )
    ButtonStyle.Visual.FILLED -> ButtonDefaults.buttonColors(
        backgroundColor = scheme.background,
        contentColor = scheme.content,
    )
    ButtonStyle.Visual.OUTLINED -> ButtonDefaults.outlinedButtonColors(
        contentColor = scheme.text,
    )
}

/**
 * The same value is used below as both minimum width and minimum height, so a button with a short
 * label is never narrower than it is tall.
 */
private val ButtonStyle.Size.buttonMinSize: Dp
    get() = when(this) {
        ButtonStyle.Size.SMALL -> Dp(Design.dimensions.tabHeight)
        ButtonStyle.Size.LARGE -> Dp(Design.dimensions.buttonHeight)
    }

private val ButtonStyle.Size.buttonTextStyle: TextStyle
    get() = when(this) {
        ButtonStyle.Size.SMALL -> Design.typography.getBodyStyles().medium
        ButtonStyle.Size.LARGE -> Design.typography.materialTypography.button
    }

/**
 * TEXT buttons get fixed 4dp corners; FILLED and OUTLINED share the design button shape.
 */
private val ButtonStyle.Visual.shape: Shape
    get() = when(this) {
        ButtonStyle.Visual.TEXT -> RoundedCornerShape(4.dp)
        else -> Design.shapes.buttonShape
    }

/**
 * The parameter defaults are evaluated left to right, so scheme, size and visual come from style
 * first, and an explicit scheme also changes the default border and colors. The opt-in is needed
 * for LocalMinimumInteractiveComponentEnforcement.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Design.Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.PrimaryDefault,
    scheme: ButtonStyle.Scheme = style.scheme,
    size: ButtonStyle.Size = style.size,
    visual: ButtonStyle.Visual = style.visual,
    enabled: Boolean = true,
    border: BorderStroke? = border(
        visual = visual,
        scheme = scheme,
        enabled = enabled,
    ),
    buttonMinSize: Dp = size.buttonMinSize,
    colors: ButtonColors = colors(
        visual = visual,
        scheme = scheme,
    ),
    shape: Shape = visual.shape,
    content: @Composable RowScope.() -> Unit,
) {

    // With enforcement off, Material does not enlarge the button to its minimum interactive size,
    // so buttonMinSize is the real lower bound.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {

        // The fully qualified name calls the Material Button rather than this Design.Button
        // extension. Null elevation removes the shadow, and the padding comes from design spacing,
        // not from the Material defaults.
        androidx.compose.material.Button(
            onClick = onClick,
            modifier = modifier.defaultMinSize(
                minWidth = buttonMinSize,
                minHeight = buttonMinSize,
            ),
            enabled = enabled,
            elevation = null,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding =
                PaddingValues(
                    horizontal = Dp(Design.dimensions.mediumSpacing),
                    vertical = Dp(Design.dimensions.smallSpacing),
                ),
            content = content,
        )
    }
}

/**
 * Text overload: resolves the same defaults plus a text style taken from size, and renders the
 * string as the content of the slot version.
 */
@Composable
fun Design.Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.PrimaryDefault,
    scheme: ButtonStyle.Scheme = style.scheme,
    size: ButtonStyle.Size = style.size,
    visual: ButtonStyle.Visual = style.visual,
    enabled: Boolean = true,
    border: BorderStroke? = border(
        visual = visual,
        scheme = scheme,
        enabled = enabled,
    ),
    buttonMinSize: Dp = size.buttonMinSize,
    buttonTextStyle: TextStyle = size.buttonTextStyle,
    colors: ButtonColors = colors(
        visual = visual,
        scheme = scheme,
    ),
    shape: Shape = visual.shape,
) {

    // The values are already resolved here, so passing them on keeps the defaults of the slot
    // version from being computed a second time from style.
    Design.Button(
        onClick = onClick,
        modifier = modifier,
        style = style,
        scheme = scheme,
        size = size,
        visual = visual,
        enabled = enabled,
        border = border,
        buttonMinSize = buttonMinSize,
        colors = colors,
        shape = shape,
    ) {

        Text(
            text = text,
            style = buttonTextStyle,
        )
    }
}

/**
 * For each style, draws an enabled button labelled with the scheme name, followed by a disabled
 * twin.
 */
@Composable
private fun PreviewButtonsColumn(styles: List<ButtonStyle> = ButtonStyle.LargeStyles) {

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {

        styles.forEach {

            Design.Button(text = it.scheme.name, onClick = {}, scheme = it.scheme, size = it.size, visual = it.visual)

            Design.Button(text = "(disabled)", onClick = {}, scheme = it.scheme, size = it.size, visual = it.visual, enabled = false)
        }
    }
}

@Composable
private fun PreviewButtonsFilled() {

    Row {

        // Keeps only the FILLED entries; the other previews filter the same list by their own
        // visual.
        val styles = ButtonStyle.LargeStyles.filter { it.visual == ButtonStyle.Visual.FILLED }

        // The same column appears in the default theme and in FORCE_DARK side by side, so light
        // and dark colors can be compared.
        Design.DesignTheme {
            PreviewButtonsColumn(styles = styles)
        }

        Design.DesignTheme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles = styles)
        }
    }
}

@Composable
private fun PreviewButtonsFlat() {

    Row {

        // Same layout as the filled preview, for TEXT buttons.
        val styles = ButtonStyle.LargeStyles.filter { it.visual == ButtonStyle.Visual.TEXT }

        Design.DesignTheme {
            PreviewButtonsColumn(styles = styles)
        }

        Design.DesignTheme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles = styles)
        }
    }
}

@Composable
private fun PreviewButtonsOutlined() {

    Row {

        // Same layout again, for OUTLINED buttons, whose border follows the enabled state.
        val styles = ButtonStyle.LargeStyles.filter { it.visual == ButtonStyle.Visual.OUTLINED }

        Design.DesignTheme {
            PreviewButtonsColumn(styles = styles)
        }

        Design.DesignTheme(colorTheme = ColorTheme.FORCE_DARK) {
            PreviewButtonsColumn(styles = styles)
        }
    }
}
