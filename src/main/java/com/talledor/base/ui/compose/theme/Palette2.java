/*
 * Holds a fixed set of Compose colour values behind a single instance. Each private static long is
 * produced from a literal during class initialisation, and each public getter returns one of them
 * through INSTANCE. Nothing assigns these fields again and there are no setters, so every caller
 * sees the same values for the life of the class.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Package-private and final, so only classes in this package can use the palette and none can
 * extend it.
 */
final class Palette2 {
    /**
     * Assigned before the colour fields in static-initialiser order, which is harmless only
     * because the constructor reads none of them; a constructor that read a colour field would see
     * 0.
     */
    public static final Palette2 INSTANCE = new Palette2();

    /**
     * Each value is converted once by ColorKt.Color when the class initialises. The getters return these
     * stored longs unchanged.
     */
    private static final long primary = ColorKt.Color(4281149736L);
    private static final long secondary = ColorKt.Color(4282597953L);
    private static final long slateGray = ColorKt.Color(4284703329L);
    private static final long accent = ColorKt.Color(4285097573L);

    private static final long orange = ColorKt.Color(4288058515L);
    private static final long yellow = ColorKt.Color(4292203732L);
    private static final long purple = ColorKt.Color(4293454056L);
    private static final long teal = ColorKt.Color(4294243572L);

    private static final long whiteSmoke = ColorKt.Color(4294967295L);
    private static final long cream = ColorKt.Color(4294951168L);

    private static final long darkGray = ColorKt.Color(4294940672L);
    private static final long lightBlue = ColorKt.Color(4294961868L);
    private static final long lightGray = ColorKt.Color(4292053052L);
    private static final long softOrange = ColorKt.Color(4294916096L);

    private static final long softPurple = ColorKt.Color(4294960092L);
    private static final long softTeal = ColorKt.Color(4293935680L);
    private static final long softBlue = ColorKt.Color(4294760921L);

    private static final long softGreen = ColorKt.Color(4290779674L);
    private static final long lightGreen = ColorKt.Color(4294917760L);
    private static final long softYellow = ColorKt.Color(4294957286L);
    private static final long pale = ColorKt.Color(4291572326L);

    private static final long softRed = ColorKt.Color(4289081087L);
    private static final long red = ColorKt.Color(4283677441L);
    private static final long blue = ColorKt.Color(4292735436L);
    private static final long green = ColorKt.Color(4282751745L);

    private static final long black = ColorKt.Color(4278208767L);
    private static final long gray = ColorKt.Color(4291615487L);
    private static final long white = ColorKt.Color(4278205132L);

    /**
     * Private, so INSTANCE stays the only object; it has nothing to set because all state is
     * static.
     */
    private Palette2() {
    }


    /**
     * Getters are instance methods although they read static fields, so callers reach them as
     * Palette2.INSTANCE.getPrimary() and so on.
     */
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

    /**
     * Nothing here derives one colour from another, so changing a literal changes only the getter
     * that reads that field.
     */
    public final long getWhiteSmoke() {
        return whiteSmoke;
    }
}
