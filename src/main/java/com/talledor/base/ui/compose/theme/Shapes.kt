/*
 * Holds the theme's corner shapes and the Material Shapes built from them, all created once with
 * the object. Initializers run top to bottom, so every value that reads another is declared after
 * it.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner shapes for the theme, built once in the constructor and kept as final fields.
 *
 * The Kotlin form of Shapes.java (decompiled, calling Compose by mangled names javac can't reach).
 */
class Shapes {
    // Only the first two sizes are 24; the bottom corners stay 0.
    private val topRoundedShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    /**
     * The button corner radius. Read from this instance: Design.shapes is still null while Design
     * builds this object.
     */
    val cornerRadius: Dp = 8.dp

    /**
     * Reads cornerRadius; if this line were declared above it, it would read the radius before the
     * radius is set.
     */
    val buttonShape = RoundedCornerShape(cornerRadius)
    private val mediumShape = RoundedCornerShape(16.dp)
    private val cardShape = RoundedCornerShape(16.dp)
    val chipShape = RoundedCornerShape(12.dp)
    private val smallShape = RoundedCornerShape(8.dp)
    /**
     * The Material Shapes below take small, medium and large in that order: buttonShape (8 dp),
     * mediumShape (16 dp) and a new 24 dp shape.
     */
    private val tinyShape = RoundedCornerShape(2.dp)

    // Must stay after the shapes above, because it reads buttonShape and mediumShape.
    val materialShapes = androidx.compose.material.Shapes(buttonShape, mediumShape, RoundedCornerShape(24.dp))
}
