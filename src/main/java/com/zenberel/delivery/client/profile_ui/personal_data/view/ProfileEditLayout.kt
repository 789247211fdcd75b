/*
 * Renders the profile edit screen from one state object collected from the view model's state
 * flow, and sends each user action back to the view model through its handlers. The layout keeps
 * no state of its own apart from the scroll position, so the fields, the button visibility and the
 * toolbar always show what the view model last emitted. A private toolbar composable takes the
 * content part of that state and the submit and back callbacks. A preview renders that toolbar
 * alone with fixed sample content.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.design.Design
import app.resources.StringResIds
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.DesignTheme
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditScreenState

@Composable
fun ProfileEditLayout(
    viewModel: ProfileEditViewModel,
    phoneVisualTransformation: PhoneVisualTransformation
) {
    // collectAsState subscribes to statesFlow while this composable is in composition, and reading
    // state.value inside the tree makes the fields recompose on every new emission.
    val state = viewModel.statesFlow.collectAsState()

    Column {
        // The toolbar gets only the content sub-state, and it routes submit and close straight to
        // the view model.
        Toolbar(
            toolbarState = state.value.content,
            submitClick = { viewModel.onSubmitClick() },
            backClick = { viewModel.onCloseClick() }
        )


        // Only the form scrolls, so the toolbar stays fixed above it. This column pads just the
        // start edge; the end padding is applied to the button column below.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = Design.dimensions.mediumSpacing.dp)
        ) {
            // The shown text comes from state, and each edit is only forwarded to the view model,
            // so what appears depends on the next state it emits.
            Design.TextField(
                title = state.value.firstName.hint,
                value = state.value.firstName.value,
                onValueChanged = { viewModel.onFirstNameChanged(it) },
                modifier = Modifier.fillMaxWidth()
            )

            // Optional field (the middle name), shown only when the state allows it
            val middleNameState = state.value.phone
            // When isEditable is false, the field is left out of composition entirely rather than
            // shown read-only.
            if (middleNameState.isEditable) {
                Design.TextField(
                    title = middleNameState.hint,
                    value = middleNameState.value,
                    onValueChanged = { viewModel.onPhoneChanged(it) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            Design.TextField(
                title = state.value.lastName.hint,
                value = state.value.lastName.value,
                onValueChanged = { viewModel.onLastNameChanged(it) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The phone field shows its value through the supplied transformation, so the stored
            // value and the callback argument stay unformatted while the user sees the formatted
            // text.
            Design.TextField(
                value = state.value.email.value,
                onValueChanged = { viewModel.onEmailChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                hint = state.value.email.hint,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                ),
                visualTransformation = phoneVisualTransformation,
            )

            // The title shows the password error when one is set and otherwise falls back to the
            // hint, so a validation message replaces the label instead of adding a line.
            Design.TextField(
                title = state.value.password.error ?: state.value.password.hint,
                value = state.value.password.value,
                onValueChanged = { viewModel.onPasswordChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                hint = state.value.password.hint,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email
                )
            )

            // The buttons get an 8 dp gap above and the medium spacing at the end, which matches
            // the start padding of the enclosing column.
            Column(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        end = Design.dimensions.mediumSpacing.dp
                    )
            ) {
                // The change-password button is composed only while deleteAccount.isVisible is
                // true. The delete button below has no such check and is always composed.
                if (state.value.deleteAccount.isVisible) {
                    Design.Button(
                        stringResource(StringResIds.restore_password_title),
                        onClick = { viewModel.onChangePasswordClick() },
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonStyle.PrimaryDefault
                    )
                }

                // Its label comes from state rather than from a string resource, so the view model
                // decides its text.
                Design.Button(
                    state.value.deleteAccount.text,
                    onClick = { viewModel.onDeleteAccountClick() },
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.PrimaryDefault
                )
            }
        }
    }
}

@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
    toolbarState: ProfileEditScreenState.Content,
    submitClick: () -> Unit,
    backClick: () -> Unit,
) {
    Design.TopAppBar(
        modifier,
        true,
        backClick,
        toolbarState.title
    ) {
        // isEnabled and isLoading are checked independently, so the submit button and the spinner
        // can appear together, or both can be hidden.
        if (toolbarState.isEnabled) {
            Design.Button(
                toolbarState.buttonText,
                onClick = submitClick,
                style = ButtonStyle.PrimaryDefault,
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
            )
        }

        if (toolbarState.isLoading) {
            // Padding is applied after the 48 by 48 dp size, so the 12 dp on each side leaves the
            // indicator itself 24 by 24 dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .padding(12.dp)
            )
        }
    }
}

/**
 * The preview uses the enabled, not-loading case, so it shows the submit button and no spinner.
 */
@Composable
@Preview
private fun PreviewToolbar() {
    Design.DesignTheme {
        Toolbar(
            toolbarState = ProfileEditScreenState.Content(
                title = "Редактирование профиля",
                buttonText = "Сохранить",
                isLoading = false,
                isEnabled = true
            ),
            submitClick = { },
            backClick = { },
            modifier = Modifier
        )
    }
}
