package com.talledor.base.ui.compose.theme;

import androidx.compose.ui.graphics.s1_2;

/**
 * Fixed colour set held in a single instance. The private constructor prevents other instances.
 */
final class Palette2 {
    public static final Palette2 INSTANCE = new Palette2();

    /**
     * Each value is converted once by s1_2.c when the class initialises. The getters return these
     * stored longs unchanged.
     */
    private static final long primary = s1_2.c(4281149736L);
    private static final long secondary = s1_2.c(4282597953L);
    private static final long slateGray = s1_2.c(4284703329L);
    private static final long accent = s1_2.c(4285097573L);

    private static final long orange = s1_2.c(4288058515L);
    private static final long yellow = s1_2.c(4292203732L);
    private static final long purple = s1_2.c(4293454056L);
    private static final long teal = s1_2.c(4294243572L);

    private static final long whiteSmoke = s1_2.c(4294967295L);
    private static final long cream = s1_2.c(4294951168L);

    private static final long darkGray = s1_2.c(4294940672L);
    private static final long lightBlue = s1_2.c(4294961868L);
    private static final long lightGray = s1_2.c(4292053052L);
    private static final long softOrange = s1_2.c(4294916096L);

    private static final long softPurple = s1_2.c(4294960092L);
    private static final long softTeal = s1_2.c(4293935680L);
    private static final long softBlue = s1_2.c(4294760921L);

    private static final long softGreen = s1_2.c(4290779674L);
    private static final long lightGreen = s1_2.c(4294917760L);
    private static final long softYellow = s1_2.c(4294957286L);
    private static final long pale = s1_2.c(4291572326L);

    private static final long softRed = s1_2.c(4289081087L);
    private static final long red = s1_2.c(4283677441L);
    private static final long blue = s1_2.c(4292735436L);
    private static final long green = s1_2.c(4282751745L);

    private static final long black = s1_2.c(4278208767L);
    private static final long gray = s1_2.c(4291615487L);
    private static final long white = s1_2.c(4278205132L);

    /**
     * Private, so INSTANCE is the only instance.
     */
    private Palette2() {
    }


    public final long getPrimary() {
        return primary;
    }

    public final long getBlack() {
        return black;
    }

    public final long getWhite() {
        return white;
    }

    public final long getGray() {
        return gray;
    }

    public final long getSecondary() {
        return secondary;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getRed() {
        return red;
    }

    public final long getGreen() {
        return green;
    }

    public final long getBlue() {
        return blue;
    }

    public final long getOrange() {
        return orange;
    }

    public final long getYellow() {
        return yellow;
    }

    public final long getPurple() {
        return purple;
    }

    public final long getTeal() {
        return teal;
    }

    public final long getDarkGray() {
        return darkGray;
    }

    public final long getLightGray() {
        return lightGray;
    }

    public final long getLightBlue() {
        return lightBlue;
    }

    public final long getLightGreen() {
        return lightGreen;
    }

    public final long getPale() {
        return pale;
    }

    public final long getSoftYellow() {
        return softYellow;
    }

    public final long getSoftRed() {
        return softRed;
    }

    public final long getSoftOrange() {
        return softOrange;
    }

    public final long getSoftPurple() {
        return softPurple;
    }

    public final long getSoftTeal() {
        return softTeal;
    }

    public final long getSoftGreen() {
        return softGreen;
    }

    public final long getSoftBlue() {
        return softBlue;
    }

    public final long getWhiteSmoke() {
        return whiteSmoke;
    }
}
