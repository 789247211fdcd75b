package com.talledor.base.ui.compose.components

import androidx.compose.runtime.Composable

/** One action of the top app bar: the composable drawn in the bar's action row. */
class topAppBarAction(val composable: @Composable () -> Unit)
