/*
 * Builds one set of text styles for the Compose theme, entirely in the constructor. Three
 * FontResources faces are combined into baseTextStyle, which feeds defaultTextStyle. Nine of the
 * ten inner classes copy defaultTextStyle into a base style with two s_2.e values and then copy
 * that base into weight variants. SubtitleTextStyles builds nothing and instead reads finished
 * styles back through the outer getters, so it must be created after the groups it reads. All
 * fields are final and set once; the last step gathers thirteen chosen styles, after
 * baseTextStyle, into the v1_2 that getMaterialTypography returns.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.material.v1_2;
import androidx.compose.ui.text.f0_2;
import androidx.compose.ui.text.font.g_2;
import androidx.compose.ui.text.font.i_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.v_2;

import p0.s_2;

import design.FontResources;

/**
 * Creating a Typography makes 33 f0_2.c calls and one f0_2 constructor call, and nothing is kept
 * in static fields, so each instance builds its own complete set.
 */
public final class Typography {
    /**
     * Built before anything else; each group's base passes it again as its seventh argument, and
     * it is the first argument of materialTypography.
     */
    private final g_2           baseTextStyle;
    /**
     * Created by passing baseTextStyle as the sixth constructor argument, with 0L or null in the
     * other slots before the trailing constant; every group's base is copied from it.
     */
    private final f0_2 defaultTextStyle;

    /**
     * Holds a HeaderTextStyles. Below, a pair such as 48/56 means the two s_2.e values a group's
     * base is built with, as its third and nineteenth arguments. This group is 48/56, and its
     * regular style fills both the second and third slots of materialTypography, counting
     * baseTextStyle as the first.
     */
    private final HeaderTextStyles   captionStyles;
    /**
     * Holds a HeadingTextStyles (32/40); its regular style fills the fourth slot.
     */
    private final HeadingTextStyles  headerStyles;
    /**
     * Holds a SubheadingTextStyles (24/28); its regular style fills the fifth slot.
     */
    private final SubheadingTextStyles subtitleStyles;
    /**
     * Holds a CaptionTextStyles (20/24); its regular style fills the sixth slot.
     */
    private final CaptionTextStyles  bodyStyles;
    /**
     * Holds an XSmallTextStyles (10/14); its bold style fills the fourteenth and last slot.
     */
    private final XSmallTextStyles       overlineStyles;
    /**
     * Holds an OverlineTextStyles (18/24); its regular and medium styles fill the seventh and
     * eighth slots, and getButtonStyles returns it.
     */
    private final OverlineTextStyles        buttonStyles;
    /**
     * Holds the MediumTextStyles group (14/18). getBodyStyles returns this field, its bold style
     * fills the eleventh slot, and SubtitleTextStyles reads its medium style.
     */
    private final MediumTextStyles mediumStyles;
    /**
     * Holds the LargeTextStyles group (16/20), returned by getTitleStyles. Its regular and bold
     * styles fill the ninth and tenth slots, and its medium style is reused as the subtitle in
     * SubtitleTextStyles.
     */
    private final LargeTextStyles  titleStyles;
    /**
     * Holds the SmallTextStyles group (12/16), returned by getHeaderStyles; its bold style fills
     * the thirteenth slot.
     */
    private final SmallTextStyles  smallStyles;
    /**
     * Holds the SubtitleTextStyles group, which only keeps references to styles built by the
     * groups above; its subtitle fills the twelfth slot.
     */
    private final SubtitleTextStyles     inputStyles;

    /**
     * Built last, because it needs baseTextStyle and thirteen finished styles from the groups.
     */
    private final v1_2 materialTypography;

    /**
     * The order of assignments here carries the logic. Each inner-class constructor reads
     * defaultTextStyle and baseTextStyle from this object, and SubtitleTextStyles reads
     * titleStyles, mediumStyles and smallStyles through getters, so any field not yet assigned
     * would be null at that moment.
     */
    public Typography() {

        // Each l_2.b call pairs one FontResources face with one v_2.b value: ubuntuMedium with
        // d(), ubuntuRegular with c(), ubuntuLight with a(). The variants in every group reuse
        // these same values: d() for bold, c() for medium and a() for regular.
        baseTextStyle = i_2.a(l_2.b(FontResources.ubuntuMedium, v_2.b.d(), 0, 0, 12, null),
                l_2.b(FontResources.ubuntuRegular, v_2.b.c(), 0, 0, 12, null),
                l_2.b(FontResources.ubuntuLight, v_2.b.a(), 0, 0, 12, null));

        // Has to be assigned before the first group is created, since every base passes
        // defaultTextStyle as its first argument; if this moved lower, those calls would receive
        // null instead.
        defaultTextStyle = new f0_2(
                0L, 0L, null, null, null, baseTextStyle, null, 0L, null, null, null, 0L, null, null,
                null, null, null, 0L, null, null, null, null, null, null, 16777183, null
        );

        // The nine groups that build their own styles read only baseTextStyle and
        // defaultTextStyle, so their order among themselves does not matter.
        captionStyles = new HeaderTextStyles();
        headerStyles = new HeadingTextStyles();

        subtitleStyles = new SubheadingTextStyles();
        bodyStyles = new CaptionTextStyles();

        buttonStyles = new OverlineTextStyles();
        titleStyles = new LargeTextStyles();

        mediumStyles = new MediumTextStyles();
        smallStyles = new SmallTextStyles();

        overlineStyles = new XSmallTextStyles();
        // Must stay after titleStyles, mediumStyles and smallStyles are assigned. Its constructor
        // calls getMedium() on what getTitleStyles, getBodyStyles and getHeaderStyles return, and
        // an unassigned field there would throw a NullPointerException.
        inputStyles = new SubtitleTextStyles();

        // Arguments are positional, so their order decides which slot each style fills. Traced by
        // the first s_2.e value of each style's base, the thirteen arguments after baseTextStyle
        // run 48, 48, 32, 24, 20, 18, 18, 16, 16, 14, 16, 12, 10. The 16 after 14 is
        // inputStyles.getSubtitle(), which is the medium style of LargeTextStyles.
        materialTypography = new v1_2(
                baseTextStyle,
                captionStyles.getRegular(),
                captionStyles.getRegular(),
                headerStyles.getRegular(),
                subtitleStyles.getRegular(),
                bodyStyles.getRegular(),
                buttonStyles.getRegular(),
                buttonStyles.getMedium(),
                titleStyles.getRegular(),
                titleStyles.getBold(),
                mediumStyles.getBold(),
                inputStyles.getSubtitle(),
                smallStyles.getBold(),
                overlineStyles.getBold()
        );
    }

    /**
     * Returns the one object built in the constructor; repeated calls give the same reference.
     */
    public final v1_2 getMaterialTypography() {
        return materialTypography;
    }

    /**
     * Same reference on every call; its medium style is the very object SubtitleTextStyles returns
     * from getSubtitle.
     */
    public final LargeTextStyles getTitleStyles() {
        return titleStyles;
    }

    /**
     * Returns mediumStyles, the 14/18 MediumTextStyles group, and is called by the
     * SubtitleTextStyles constructor.
     */
    public final MediumTextStyles getBodyStyles() {
        return mediumStyles;
    }

    /**
     * Returns inputStyles; every style it exposes was built by another group.
     */
    public final SubtitleTextStyles getInputStyles() {
        return inputStyles;
    }

    /**
     * Returns smallStyles, the 12/16 SmallTextStyles group; its medium style becomes headerMedium
     * in SubtitleTextStyles.
     */
    public final SmallTextStyles getHeaderStyles() {
        return smallStyles;
    }

    /**
     * Returns buttonStyles, the 18/24 OverlineTextStyles group. With LargeTextStyles, it is one of
     * the two groups that expose regular, medium and bold.
     */
    public final OverlineTextStyles getButtonStyles() {
        return buttonStyles;
    }

    /**
     * An inner, non-static class: it reads defaultTextStyle and baseTextStyle from its enclosing
     * Typography, so it can only be created with one.
     */
    public final class LargeTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        /**
         * Builds base first, since bold, medium and regular each copy from it. base copies
         * defaultTextStyle with s_2.e(16) as the third argument, baseTextStyle as the seventh and
         * s_2.e(20) as the nineteenth; the trailing constant is the same in every group's base.
         */
        public LargeTextStyles() {
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(16),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(20),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            // Copies base, changing only the fourth argument to v_2.b.d(), the value baseTextStyle
            // pairs with ubuntuMedium. The trailing constant is the one every variant shares,
            // distinct from the base constant.
            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Same as bold except for v_2.b.c(), the value paired with ubuntuRegular; this object
            // is also the subtitle and titleMedium of SubtitleTextStyles.
            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Uses v_2.b.a(), the value paired with ubuntuLight; it fills the ninth slot of
            // materialTypography.
            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        public final f0_2 getRegular() {
            return regular;
        }

        /**
         * SubtitleTextStyles calls this through getTitleStyles while it is being constructed.
         */
        public final f0_2 getMedium() {
            return medium;
        }

        /**
         * Fills the tenth slot of materialTypography.
         */
        public final f0_2 getBold() {
            return bold;
        }
    }

    /**
     * Same construction as LargeTextStyles with the pair 14/18: a base from defaultTextStyle, then
     * bold, medium and regular copied from it; only medium and bold have getters.
     */
    public final class MediumTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        public MediumTextStyles() {
            // Third argument s_2.e(14), nineteenth s_2.e(18), four apart as in most groups.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(14),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(18),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            // Uses v_2.b.d(), as in every group's bold variant.
            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        /**
         * Read once by the SubtitleTextStyles constructor through getBodyStyles.
         */
        public final f0_2 getMedium() {
            return medium;
        }

        /**
         * Fills the eleventh slot of materialTypography.
         */
        public final f0_2 getBold() {
            return bold;
        }
    }

    /**
     * Same pattern again with the pair 12/16; its medium and bold variants are exposed.
     */
    public final class SmallTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        public SmallTextStyles() {
            // Third argument s_2.e(12), nineteenth s_2.e(16); the variants below copy this base
            // with d(), c() and a().
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(12),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(16),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        /**
         * SubtitleTextStyles keeps this object as headerMedium and hands it out from
         * getHeaderMedium.
         */
        public final f0_2 getMedium() {
            return medium;
        }

        /**
         * Fills the thirteenth slot of materialTypography.
         */
        public final f0_2 getBold() {
            return bold;
        }
    }

    /**
     * Smallest group, pair 10/14; only the bold variant is exposed.
     */
    public final class XSmallTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        public XSmallTextStyles() {
            // Third argument s_2.e(10), nineteenth s_2.e(14), so the second value is again 4 above
            // the first.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(10),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(14),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        /**
         * Passed as the last argument of materialTypography.
         */
        public final f0_2 getBold() {
            return bold;
        }
    }

    /**
     * Owns no styles of its own: it gathers the medium variants of three groups through the outer
     * getters, which is why the outer constructor creates it after those groups.
     */
    public final class SubtitleTextStyles {
        private final f0_2 titleMedium;
        private final f0_2 bodyMedium;
        private final f0_2 headerMedium;

        private final f0_2 subtitle;

        public SubtitleTextStyles() {
            // getTitleStyles returns titleStyles, so this is the medium style of LargeTextStyles:
            // pair 16/20 with v_2.b.c().
            titleMedium = getTitleStyles().getMedium();
            // getBodyStyles returns mediumStyles, so this is the medium style of MediumTextStyles,
            // pair 14/18.
            bodyMedium = getBodyStyles().getMedium();
            // getHeaderStyles returns smallStyles, so this is the medium style of SmallTextStyles,
            // pair 12/16.
            headerMedium = getHeaderStyles().getMedium();

            // Assigns the reference, not a copy, so getSubtitle and getTitleStyles().getMedium()
            // return the same object.
            subtitle = titleMedium;
        }

        /**
         * Fills the twelfth slot of materialTypography.
         */
        public final f0_2 getSubtitle() {
            return subtitle;
        }

        public final f0_2 getHeaderMedium() {
            return headerMedium;
        }
    }

    /**
     * Largest group, pair 48/56; it builds base, bold and regular but no medium variant.
     */
    public final class HeaderTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 bold;

        public HeaderTextStyles() {
            // Third argument s_2.e(48), nineteenth s_2.e(56). That is a gap of 8, as in
            // HeadingTextStyles, against 4 in most groups and 6 in OverlineTextStyles.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(48),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(56),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Uses v_2.b.a(); materialTypography receives this same object twice, in its second
            // and third slots.
            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        /**
         * The only variant of this group with a getter.
         */
        public final f0_2 getRegular() {
            return regular;
        }
    }

    /**
     * Pair 32/40; like HeaderTextStyles it has base, bold and regular, and only regular is
     * exposed.
     */
    public final class HeadingTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 bold;

        public HeadingTextStyles() {
            // Third argument s_2.e(32), nineteenth s_2.e(40), again a gap of 8.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(32),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(40),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Fills the fourth slot of materialTypography through headerStyles.getRegular().
            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        public final f0_2 getRegular() {
            return regular;
        }
    }

    /**
     * Pair 24/28, with the same three-style layout as HeadingTextStyles.
     */
    public final class SubheadingTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 bold;

        public SubheadingTextStyles() {
            // Third argument s_2.e(24), nineteenth s_2.e(28), a gap of 4.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(24),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(28),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Fills the fifth slot of materialTypography, reached through the subtitleStyles
            // field.
            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        public final f0_2 getRegular() {
            return regular;
        }
    }

    /**
     * Pair 20/24; builds a base plus bold, medium and regular variants.
     */
    public final class CaptionTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        public CaptionTextStyles() {
            // Third argument s_2.e(20), nineteenth s_2.e(24).
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(20),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(24),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            // Fills the sixth slot of materialTypography through the bodyStyles field.
            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        public final f0_2 getRegular() {
            return regular;
        }
    }

    /**
     * Pair 18/24, the only group whose two values differ by 6; getButtonStyles returns it.
     */
    public final class OverlineTextStyles {
        private final f0_2 base;
        private final f0_2 regular;
        private final f0_2 medium;
        private final f0_2 bold;

        public OverlineTextStyles() {
            // Third argument s_2.e(18), nineteenth s_2.e(24); the variants follow with d(), c()
            // and a() as elsewhere.
            base = f0_2.c(
                    defaultTextStyle,
                    0L,
                    s_2.e(18),
                    null,
                    null,
                    null,
                    baseTextStyle,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    s_2.e(24),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16646109,
                    null
            );

            bold = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            medium = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.c(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );

            regular = f0_2.c(
                    base,
                    0L,
                    0L,
                    v_2.b.a(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
            );
        }

        /**
         * Fills the seventh slot of materialTypography.
         */
        public final f0_2 getRegular() {
            return regular;
        }

        /**
         * Fills the eighth slot of materialTypography.
         */
        public final f0_2 getMedium() {
            return medium;
        }

        /**
         * Bold copy of the 18/24 base, built with v_2.b.d().
         */
        public final f0_2 getBold() {
            return bold;
        }
    }

}
