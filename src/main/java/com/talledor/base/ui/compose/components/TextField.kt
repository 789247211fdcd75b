/*
 * Wraps the Material TextField with the design's body text style and colours.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.design.Design

/**
 * A single-line design text field: [title] is its label, [hint] shows while it is empty; every
 * edit goes to [onValueChanged] and the field shows [value] as the caller keeps it.
 */
@Composable
fun Design.TextField(
    title: String? = null,
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // If onValueChanged does not update the caller's state, edits are dropped and the old value
    // stays on screen. A null title or hint leaves that slot empty instead of showing an empty
    // Text. singleLine stops Enter from adding lines. Only five colours are overridden; the rest
    // keep TextFieldDefaults.
    androidx.compose.material.TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        textStyle = typography.getBodyStyles().medium,
        label = title?.let { { Text(text = it) } },
        placeholder = hint?.let { { Text(text = it) } },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colors.textPrimary,
            backgroundColor = colors.background,
            cursorColor = colors.primary,
            focusedIndicatorColor = colors.primary,
            focusedLabelColor = colors.primary,
        ),
    )
}
