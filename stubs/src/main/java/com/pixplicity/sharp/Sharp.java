// Stand-in for the Sharp SVG library's com.pixplicity.sharp.Sharp (an SVG renderer, served only by
// JitPack, not here; it is not rebuilt). Only loadString(String) and getDrawable() exist. No SVG is
// rendered: the drawable is a plain area in the SVG's first fill colour when one is written as
// fill="#..." or fill:#..., else a neutral grey.
package com.pixplicity.sharp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Sharp {
    private static final int NEUTRAL_COLOR = 0xFFE0E0E0;
    private static final Pattern FIRST_FILL =
            Pattern.compile("fill\\s*[=:]\\s*[\"']?\\s*#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})\\b");

    private final String svg;

    private Sharp(String svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svg) {
        return new Sharp(svg);
    }

    public Drawable getDrawable() {
        return new ColorDrawable(firstFillColor());
    }

    private int firstFillColor() {
        if (svg == null) {
            return NEUTRAL_COLOR;
        }
        Matcher matcher = FIRST_FILL.matcher(svg);
        if (!matcher.find()) {
            return NEUTRAL_COLOR;
        }
        String hex = matcher.group(1);
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1)
                    + hex.charAt(2) + hex.charAt(2);
        }
        return Color.parseColor("#" + hex);
    }
}
