/*
 * Pairs each styleable array with the indexes read from the TypedArray it yields:
 * obtainStyledAttributes takes the int[] fields, and the int fields index into the result.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Styleable attributes of the base views. */
public final class StyleAttrs {
    public static int[] baseConstraintLayoutStyleable = R.styleable.BaseConstraintLayout;
    public static int baseConstraintLayoutCornerRadius = R.styleable.BaseConstraintLayout_cornerRadius;
    public static int[] baseFrameLayoutStyleable = R.styleable.BaseFrameLayout;
    public static int baseFrameLayoutCornerRadius = R.styleable.BaseFrameLayout_cornerRadius;
    /**
     * Capitalised names are used as they stand; each int still indexes the array declared just
     * before it.
     */
    public static int[] ShadowFrameLayout = R.styleable.ShadowFrameLayout;
    public static int ShadowTopEnabled = R.styleable.ShadowFrameLayout_shadowTopEnabled;
    public static int ShadowBottomEnabled = R.styleable.ShadowFrameLayout_shadowBottomEnabled;
    public static int[] RateSelectView = R.styleable.RateSelectView;
    public static int RateSelectIconSize = R.styleable.RateSelectView_rateIconSize;
}
