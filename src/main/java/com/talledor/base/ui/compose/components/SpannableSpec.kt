/*
 * Bundles a URL span with its start, end and flags values.
 */
package com.talledor.base.ui.compose.components

import android.text.style.URLSpan

private data class SpannableSpec(val span: URLSpan, val start: Int, val end: Int, val flags: Int)
