/*
 * Holds two composable lambdas with fixed sample data, each created once with the object. The
 * first draws the profile-edit toolbar in its content state with the done button hidden. The
 * second draws a full-width column with an empty text field and a primary button. All callbacks
 * are empty, so neither lambda reacts to input.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TextField
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditScreenState

import app.design.Design

object ComposableSingletonsProfileEditLayoutKt {
    // Toolbar with fixed sample texts and no-op actions
    internal val lambda1: @Composable () -> Unit = {
        toolbar(
            state = ProfileEditScreenState.Content(
                title = "Профиль",
                buttonDone = "Готово",
                visibleDoneButton = false,
                visibleProfileSettings = true
            ),
            onBackClick = {},
            onDoneClick = {}
        )
    }

    // Sample text field and button column
    internal val lambda2: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(start = Design.shapes.margin)) {
            // The empty value and no-op change handler mean typed characters are dropped, so the
            // field stays empty on every recomposition.
            Design.TextField(
                "",
                {},
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                hint = "Hint"
            )
            // This inner column adds end padding so the button is inset on both sides, while the
            // text field keeps only the outer start margin.
            Column(modifier = Modifier.fillMaxWidth().padding(end = Design.shapes.margin)) {
                Design.Button(
                    "123",
                    {},
                    Modifier.fillMaxWidth(),
                    ButtonStyle.primaryDefault
                )
            }
        }
    }
}
