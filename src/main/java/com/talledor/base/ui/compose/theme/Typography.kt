/*
 * Builds the theme's text styles from one font family. Each inner class copies the shared default
 * style with its own size and line height, then derives weight variants from that base. The outer
 * class keeps one instance per group and assembles a Material Typography from chosen variants.
 * Inner constructors read outer fields, and outer fields initialize in declaration order, so any
 * group that reads another is declared after it. DesignTheme hands materialTypography to
 * MaterialTheme.
 */
package com.talledor.base.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import design.FontResources

/**
 * Text styles for the theme. Every group is derived from one font family and one default style,
 * and the Material typography object is assembled from the groups last.
 *
 * The Kotlin form of Typography.java (decompiled, calling Compose by mangled names javac can't reach).
 */
class Typography {
    // One family built from three Ubuntu resources, each paired with a different weight, so the
    // weight set on a style chooses among these files.
    private val baseTextStyle: FontFamily = FontFamily(
        Font(FontResources.ubuntuMedium, FontWeight.Light),
        Font(FontResources.ubuntuRegular, FontWeight.Normal),
        Font(FontResources.ubuntuLight, FontWeight.Medium),
    )

    // Default style that carries only the font family. Every group's base style is copied from it.
    private val defaultTextStyle: TextStyle = TextStyle(fontFamily = baseTextStyle)

    /*
     * Field names and class names do not match. For example, captionStyles holds the 48/56 header
     * group, so check the declared class, not the field name.
     *
     * Declaration order matters: the inner style classes read baseTextStyle and defaultTextStyle
     * from this outer instance, and SubtitleTextStyles calls getters on other groups.
     */
    private val captionStyles = HeaderTextStyles()
    /**
     * In Material, this group's regular style, 32 sp on a 40 sp line, fills h3.
     */
    private val headerStyles = HeadingTextStyles()

    /**
     * Its regular style, 24/28, fills the Material h4 slot.
     */
    private val subtitleStyles = SubheadingTextStyles()
    /**
     * Its regular style, 20/24, fills h5.
     */
    private val bodyStyles = CaptionTextStyles()

    /**
     * Feeds two Material slots at 18/24: regular fills h6, and medium, at Normal weight, fills
     * subtitle1.
     */
    val buttonStyles = OverlineTextStyles()
    /**
     * regular (16/20, Medium weight) fills Material subtitle2 and bold (Light weight) fills body1;
     * SubtitleTextStyles also takes its medium.
     */
    val titleStyles = LargeTextStyles()

    // These two must be created before inputStyles below, because SubtitleTextStyles reads
    // them through getBodyStyles and getHeaderStyles.
    private val mediumStyles = MediumTextStyles()
    /**
     * mediumStyles.bold (14/18) fills Material body2 and smallStyles.bold (12/16) fills caption,
     * both at the Light weight.
     */
    private val smallStyles = SmallTextStyles()

    /**
     * bold (10/14, Light) fills the overline slot; inputStyles, declared next, supplies the button
     * slot.
     */
    private val overlineStyles = XSmallTextStyles()
    // Must come after titleStyles, mediumStyles and smallStyles. Its constructor reads all three.
    val inputStyles = SubtitleTextStyles()

    // Built last because it reads every group above. The first argument is the font family;
    // captionStyles.regular fills the next two slots.
    val materialTypography = androidx.compose.material.Typography(
        baseTextStyle,
        captionStyles.regular,
        captionStyles.regular,
        headerStyles.regular,
        subtitleStyles.regular,
        bodyStyles.regular,
        buttonStyles.regular,
        buttonStyles.medium,
        titleStyles.regular,
        titleStyles.bold,
        mediumStyles.bold,
        inputStyles.subtitle,
        smallStyles.bold,
        overlineStyles.bold,
    )

    /**
     * Returns the mediumStyles group (14/18), not the bodyStyles field.
     */
    fun getBodyStyles(): MediumTextStyles = mediumStyles

    /**
     * Returns the smallStyles group (12/16), not the headerStyles field.
     */
    fun getHeaderStyles(): SmallTextStyles = smallStyles

    /**
     * The 16 size with 20 line height. Regular, medium and bold are copies of base that change
     * only the weight argument.
     */
    inner class LargeTextStyles {
        /**
         * copy keeps the default's other attributes and sets size, family and line height; every
         * sibling group repeats this with its own numbers.
         */
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 16.sp, fontFamily = baseTextStyle, lineHeight = 20.sp)
        /**
         * The weight picks a file from baseTextStyle: Light is paired with the ubuntuMedium
         * resource, so this variant renders with that file.
         */
        val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        /**
         * Normal resolves to the ubuntuRegular file.
         */
        val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        /**
         * Medium resolves to the ubuntuLight file; every group's regular uses this weight.
         */
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 14/18 group, built the same way as LargeTextStyles. Only medium and bold are exposed.
     */
    inner class MediumTextStyles {
        /**
         * getBodyStyles returns this group, 14 sp on an 18 sp line.
         */
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 14.sp, fontFamily = baseTextStyle, lineHeight = 18.sp)
        val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        private val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 12/16 group. Only medium and bold are exposed.
     */
    inner class SmallTextStyles {
        /**
         * getHeaderStyles returns this group, 12 sp on a 16 sp line.
         */
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 12.sp, fontFamily = baseTextStyle, lineHeight = 16.sp)
        val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        private val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 10/14 group. Only bold is exposed.
     */
    inner class XSmallTextStyles {
        /**
         * The smallest group: 10 sp on a 14 sp line.
         */
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 10.sp, fontFamily = baseTextStyle, lineHeight = 14.sp)
        val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        private val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        private val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * Holds no styles of its own; it reuses the medium variants of the title, body and header
     * groups. Its constructor calls outer getters, so the outer fields must already be set.
     */
    inner class SubtitleTextStyles {
        /**
         * Reads titleStyles when inputStyles is created. If inputStyles were declared above
         * titleStyles, that field would still be null and reading medium would throw
         * NullPointerException. subtitle, the same object, fills Material's button slot as 16/20
         * at Normal weight.
         */
        private val titleMedium: TextStyle = titleStyles.medium
        /**
         * getBodyStyles returns mediumStyles, so this is 14/18 at Normal weight.
         */
        private val bodyMedium: TextStyle = getBodyStyles().medium
        /**
         * getHeaderStyles returns smallStyles, so this is 12/16 at Normal weight.
         */
        val headerMedium: TextStyle = getHeaderStyles().medium

        // subtitle is the same object as titleMedium, not a copy.
        val subtitle: TextStyle = titleMedium
    }

    /**
     * The 48/56 group, stored in the outer captionStyles field. It has no medium variant.
     */
    inner class HeaderTextStyles {
        /**
         * The largest group, 48 sp on a 56 sp line; because its regular fills two slots, Material
         * h1 and h2 render identically.
         */
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 48.sp, fontFamily = baseTextStyle, lineHeight = 56.sp)
        private val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 32/40 group. It has no medium variant.
     */
    inner class HeadingTextStyles {
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 32.sp, fontFamily = baseTextStyle, lineHeight = 40.sp)
        private val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 24/28 group. It has no medium variant.
     */
    inner class SubheadingTextStyles {
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 24.sp, fontFamily = baseTextStyle, lineHeight = 28.sp)
        private val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 20/24 group, stored in the outer bodyStyles field.
     */
    inner class CaptionTextStyles {
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 20.sp, fontFamily = baseTextStyle, lineHeight = 24.sp)
        private val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        private val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }

    /**
     * The 18/24 group, stored in the outer buttonStyles field. It is the only group that exposes
     * all three variants.
     */
    inner class OverlineTextStyles {
        private val base: TextStyle = defaultTextStyle.copy(fontSize = 18.sp, fontFamily = baseTextStyle, lineHeight = 24.sp)
        val bold: TextStyle = base.copy(fontWeight = FontWeight.Light)
        val medium: TextStyle = base.copy(fontWeight = FontWeight.Normal)
        val regular: TextStyle = base.copy(fontWeight = FontWeight.Medium)
    }
}
