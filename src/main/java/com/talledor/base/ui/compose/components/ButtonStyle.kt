/*
 * Describes a button's look as three independent choices: colour scheme, size and visual
 * treatment. When only a scheme is given, the style falls back to large and filled. As a data
 * class, two styles built from the same three values compare equal and hash alike, so they can be
 * matched in when branches or used as map keys. The companion holds ready-made combinations and a
 * list that pairs each scheme with each visual at the large size.
 */
package com.talledor.base.ui.compose.components

data class ButtonStyle(
    val scheme: Scheme,
    val size: Size = Size.LARGE,
    val visual: Visual = Visual.FILLED,
) {
    companion object {
        /**
         * Same value as ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.FILLED), since size and
         * visual take their defaults.
         */
        val PrimaryDefault = ButtonStyle(Scheme.PRIMARY)
        private val PrimarySmall = ButtonStyle(Scheme.PRIMARY, Size.SMALL)
        private val SecondaryDefault = ButtonStyle(Scheme.SECONDARY)
        private val PositiveDefault = ButtonStyle(Scheme.POSITIVE)
        private val NegativeDefault = ButtonStyle(Scheme.NEGATIVE)
        private val SecondaryText = ButtonStyle(Scheme.SECONDARY, visual = Visual.TEXT)
        private val SecondarySmallText = ButtonStyle(Scheme.SECONDARY, Size.SMALL, Visual.TEXT)
        /**
         * Only visual is named, so size keeps its LARGE default; the positional order is scheme,
         * size, visual.
         */
        val PrimaryText = ButtonStyle(Scheme.PRIMARY, visual = Visual.TEXT)
        private val PrimaryOutlined = ButtonStyle(Scheme.PRIMARY, visual = Visual.OUTLINED)

        // Every scheme in every visual, all at the large size.
        val LargeStyles: List<ButtonStyle> = listOf(
            ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.FILLED),
            ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.OUTLINED),
            ButtonStyle(Scheme.PRIMARY, Size.LARGE, Visual.TEXT),
            ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.FILLED),
            ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.OUTLINED),
            ButtonStyle(Scheme.SECONDARY, Size.LARGE, Visual.TEXT),
            ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.FILLED),
            ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.OUTLINED),
            ButtonStyle(Scheme.POSITIVE, Size.LARGE, Visual.TEXT),
            ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.FILLED),
            ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.OUTLINED),
            ButtonStyle(Scheme.NEGATIVE, Size.LARGE, Visual.TEXT),
            ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.FILLED),
            ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.OUTLINED),
            ButtonStyle(Scheme.ERROR, Size.LARGE, Visual.TEXT),
        )
    }

    /**
     * LargeStyles is written out by hand, so a new constant here needs its own entries added
     * there, one per visual.
     */
    enum class Scheme {
        PRIMARY,
        SECONDARY,
        POSITIVE,
        NEGATIVE,
        ERROR,
    }

    enum class Size {
        SMALL,
        LARGE,
    }

    enum class Visual {
        FILLED,
        OUTLINED,
        TEXT,
    }
}
