/*
 * Holds Design System sample composables as vals inside nested objects, so each lambda is created
 * once when its object initializes and the same instance is reused wherever it is passed. Some
 * samples are assembled from sibling lambdas: the collapsible box takes the header and item list
 * lambdas, the top app bar takes the actions lambda, and the error text field takes the icon
 * lambda. The switch and chip row samples keep their state with remember inside the lambda body,
 * so that state belongs to the composition that invokes the lambda and not to the singleton
 * object.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.Design
import design.IconRes

/**
 * The objects here hold singleton instances of the Composable lambdas of the components in the
 * Design System.
 */

@Suppress("ClassName", "UndocumentedPublicClass")
internal object ComposableSingletons {
    /**
     * Shows the icon component with only the default icon resource, relying on its other
     * parameters' defaults.
     */
    object IconKt {
        val iconLambda: @Composable() () -> Unit = {
                Design.Icon(
                    icon = IconRes.Default
                )
        }
    }

    object ImageButtonKt {
        val imageButtonLambda: @Composable() () -> Unit = {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // The click handler is empty, so the sample only renders the button inside
                    // 16dp padding.
                    Design.ImageButton(
                        onClick = { },
                        imageRes = IconRes.Default
                    )
                }
        }
    }

    object IconButtonKt {
        val iconButtonLambda: @Composable() () -> Unit = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The first button uses the default tint and the second sets
                    // IconTint.SECONDARY, stacked with 16dp between them for side-by-side
                    // comparison.
                    Design.IconButton(
                        onClick = { },
                        icon = IconRes.Default
                    )
                    Design.IconButton(
                        onClick = { },
                        icon = IconRes.Default,
                        tintColor = IconTint.SECONDARY
                    )
                }
        }
    }

    object SwitchKt {
        /**
         * Both switches read and write the same remembered checked value, so toggling either one
         * flips both; it starts false.
         */
        val switchLambda: @Composable() () -> Unit = {
                var checked by remember { mutableStateOf(false) }

                Design.Switch(
                    checked = checked,
                    onCheckedChange = { checked = !checked },
                    colorScheme = SwitchColorScheme.DEFAULT
                )

                Design.Switch(
                    checked = checked,
                    onCheckedChange = { checked = !checked },
                    colorScheme = SwitchColorScheme.POSITIVE_NEGATIVE
                )
        }
    }

    /**
     * The header and item list are separate vals so the collapsible box sample can pass them as
     * its slot content.
     */
    object CollapsibleBoxKt {
        val headerLambda: @Composable() () -> Unit = {
                Text(text = "Header", style = Design.dimensions.textStyles().heading())
        }

        /**
         * The range 1..10 yields the labels "Item 1" through "Item 10", giving ten body-styled
         * rows spaced 4dp apart under 16dp horizontal padding.
         */
        val itemListLambda: @Composable() () -> Unit = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    (1..10).map { "Item $it" }.forEach { item ->
                        Text(text = item, style = Design.dimensions.textStyles().body())
                    }
                }
        }

        val collapsibleBoxLambda: @Composable() () -> Unit = {
                Design.CollapsibleBox(
                    modifier = Modifier.fillMaxWidth(),
                    header = headerLambda,
                    itemList = itemListLambda
                )
        }
    }

    object TopAppBarKt {
        /**
         * Row-scoped slot that emits nothing.
         */
        val topAppBarNavLambda: @Composable RowScope.() -> Unit = {     }

        /**
         * Declared with a RowScope receiver so it matches the actions slot type the top app bar
         * sample passes it to.
         */
        val topAppBarActionsLambda: @Composable RowScope.() -> Unit = {
            Design.IconButton(
                onClick = { },
                icon = IconRes.Default
            )
        }

        /**
         * Passes the title as a plain string plus the actions lambda, with animate set to true.
         */
        val topAppBarTitleLambda: @Composable() () -> Unit = {
                Design.TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    animate = true,
                    title = "TopAppBar",
                    actions = topAppBarActionsLambda
                )
        }
    }

    object TextFieldKt {
        /**
         * Supplies a person icon as the leading slot for the error-state text field below.
         */
        val textFieldIconLambda: @Composable() () -> Unit = {
                Icon(
                    Icons.Filled.Person,
                    contentDescription = "Icons.Filled.Person"
                )
         }

        val textFieldLambda: @Composable() () -> Unit = {
                Column(
                    modifier = Modifier
                ) {
                    // Every onValueChange here ignores its input, so each field keeps showing the
                    // fixed value it was given.
                    Design.TextField(
                        value = "Hello, World",
                        onValueChange = {  }
                    )

                    // Same text as the first field, plus an error message and the leading icon
                    // lambda to show the error state.
                    Design.TextField(
                        value = "Hello, World",
                        onValueChange = {  },
                        errorMessage = "Something was wrong, try again later!",
                        leadingIcon = textFieldIconLambda
                    )

                    // The empty value lets the placeholder text be shown.
                    Design.TextField(
                        value = "",
                        onValueChange = {  },
                        placeholder = "Name of the Person"
                    )
                }
        }
    }

    object ChoiceChipRowKt {
        /**
         * Selection is an index into testItems held in remembered state, starting at 0 so "One" is
         * selected first.
         */
        val choiceChipRowLambda: @Composable() () -> Unit = {
                val testItems = listOf(
                    "One",
                    "Two",
                    "Three",
                    "Four",
                    "Five",
                    "Six",
                    "Seven",
                )
                val selectedItem = remember { mutableStateOf(0) }
                Design.ChoiceChipRow(
                    selectedIndex = selectedItem.value
                ) {
                    // Each chip compares its own index with the stored one; tapping "Three" writes
                    // 2, the state change recomposes, and only that chip is marked selected while
                    // the row receives selectedIndex 2.
                    testItems.forEachIndexed { index, item ->
                        val selected = selectedItem.value == index
                        Design.ChoiceChip(
                            isSelected = selected,
                            onClick = { selectedItem.value = index },
                            text = item
                        )
                    }
                }
        }
    }
}
