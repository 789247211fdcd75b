/*
 * Renders a flat top app bar in two layers. The list-based overload turns a nullable back callback
 * into a visibility flag plus a no-op handler, then forwards to the slot-based overload. That
 * overload lays out, inside a Material TopAppBar, an optional back button, the title, a flexible
 * spacer and the action row. A preview shows one action and a back button.
 */
package com.talledor.base.ui.compose.components

import com.zenberel.delivery.client.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.theme.DesignTheme
import app.design.Design
import design.DesignIcons

/**
 * A null onBackClicked hides the back button, while a non-null one shows it and receives presses.
 * Each action's composable runs in list order inside the buttons slot.
 */
@Composable
fun Design.TopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: List<topAppBarAction> = emptyList(),
    onBackClicked: (() -> Unit)? = null
) {
    TopAppBar(
        modifier = modifier,
        isBackButtonVisible = onBackClicked != null,
        onBackButtonPressed = onBackClicked ?: {},
        title = title,
        buttons = {
            actions.forEach { it.composable() }
        }
    )
}

@Composable
fun Design.TopAppBar(
    modifier: Modifier = Modifier,
    isBackButtonVisible: Boolean,
    onBackButtonPressed: () -> Unit = {},
    title: String,
    buttons: @Composable RowScope.() -> Unit = {},
) {
    // Zero elevation and a 56dp minimum height, so the bar may grow taller but never shorter.
    TopAppBar (
        backgroundColor = colors.background,
        modifier = modifier.heightIn(min = 56.dp),
        elevation = 0.dp,
    ) {
        // The leading inset is the 48dp button plus a 4dp gap, or 16dp when there is no button.
        if (isBackButtonVisible) {
            IconButton(
                iconRes = DesignIcons.arrowBack,
                onClick = { onBackButtonPressed() },
                modifier = Modifier.width(48.dp).fillMaxHeight(),
                tint = IconTint.PRIMARY
            )
            Spacer(modifier = Modifier.width(4.dp))
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = title,
            style = typography.titleStyles.regular,
            color = colors.textPrimary
        )
        // Takes all remaining width so the buttons row sits at the end.
        Spacer(modifier = Modifier.weight(1f))
        Row {
            buttons()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTopAppBar() {
    DesignTheme(design = Design) {
        // The trailing empty lambda binds to onBackClicked, so the back button shows.
        Design.TopAppBar(
            title = "JetPack Compose",
            actions = listOf(
                topAppBarAction(composable = {
                    Design.IconButton(
                        iconRes = R.drawable.upsale_plus,
                        onClick = {  },
                        modifier = Modifier.fillMaxHeight().width(48.dp).padding(10.dp)
                    )
                })
            ),
            modifier = Modifier
        ) {

        }
    }
}
