package com.talledor.base.ui.compose.theme;

import p0.h_2;

/**
 * Fixed layout sizes for the Compose theme. Each value is computed once, when the instance is
 * created, from a plain number of units passed to h_2.n.
 */
public final class Dimens {
    /**
     * The spacing steps are 8, 16 and 24, so each step differs from the next by 8 units.
     */
    private final float spacingMedium = h_2.n(16);
    private final float spacingLarge = h_2.n(24);
    private final float spacingSmall = h_2.n(8);
    private final float topBarHeight = h_2.n(48);
    private final float buttonHeight = h_2.n(48);
    private final float iconButtonSize = h_2.n(44);
    private final float tabHeight = h_2.n(40);
    private final float cardPadding = h_2.n(24);
    private final float avatarSize = h_2.n(48);
    private final float fabSize = h_2.n(50);
    private final float borderWidth = h_2.n(2);

    public final float getLargeSpacing() {
        return spacingLarge;
    }

    /**
     * This returns the topBarHeight field; it and buttonHeight are both built from 48.
     */
    public final float getButtonHeight() {
        return topBarHeight;
    }

    public final float getCardPadding() {
        return cardPadding;
    }

    public final float getSmallSpacing() {
        return spacingSmall;
    }

    public final float getTabHeight() {
        return tabHeight;
    }

    public final float getMediumSpacing() {
        return spacingMedium;
    }
}
