package com.talledor.base.ui.compose.theme;

import androidx.compose.ui.unit.DpKt;

/**
 * Fixed layout sizes for the Compose theme. Each value is computed once, when the instance is
 * created, from a plain number of units passed to DpKt.getDp.
 */
public final class Dimens {
    /**
     * The spacing steps are 8, 16 and 24, so each step differs from the next by 8 units.
     */
    private final float spacingMedium = DpKt.getDp(16);
    private final float spacingLarge = DpKt.getDp(24);
    private final float spacingSmall = DpKt.getDp(8);
    private final float topBarHeight = DpKt.getDp(48);
    private final float buttonHeight = DpKt.getDp(48);
    private final float iconButtonSize = DpKt.getDp(44);
    private final float tabHeight = DpKt.getDp(40);
    private final float cardPadding = DpKt.getDp(24);
    private final float avatarSize = DpKt.getDp(48);
    private final float fabSize = DpKt.getDp(50);
    private final float borderWidth = DpKt.getDp(2);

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
