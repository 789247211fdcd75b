/*
 * Holds integer constants for dimension lookups in public static, non-final fields: first a block
 * of literal values, then named fields copied from R.dimen when the class is first initialized.
 * None of these fields is final, so none is a compile-time constant: they cannot serve as switch
 * case labels, and any code may reassign them.
 */
package app.resources;

import com.zenberel.delivery.client.R;

public abstract class DimenIds {
    /**
     * These literals are fixed in code and do not follow changes to the generated R class, unlike
     * the named fields below.
     */
    public static int dimen_7f070053 = 2131165267;
    public static int dimen_7f070064 = 2131165284;
    public static int dimen_7f0700bf = 2131165375;
    public static int dimen_7f0703cf = 2131166159;
    public static int dimen_7f0703d3 = 2131166163;
    public static int dimen_7f0703d4 = 2131166164;
    public static int dimen_7f0703d5 = 2131166165;
    public static int dimen_7f0703f1 = 2131166193;
    public static int dimen_7f0703f2 = 2131166194;
    public static int dimen_7f0703f4 = 2131166196;

    /**
     * Each value is read from R.dimen once, at class initialization; reassigning a field later
     * changes only this copy.
     */
    public static int horizontalPadding = R.dimen.horizontalPadding;
    public static int insuranceTemplateSpacing = R.dimen.insuranceTemplateSpacing;
    public static int itemHeight = R.dimen.itemHeight;
    public static int minHeight = R.dimen.minHeight;
    public static int recyclerHeight = R.dimen.recyclerHeight;
    public static int titleHorizontalPadding = R.dimen.titleHorizontalPadding;
    public static int titleStartMargin = R.dimen.titleStartMargin;
    public static int titleTextSize = R.dimen.titleTextSize;
    public static int titleVerticalPadding = R.dimen.titleVerticalPadding;
    public static int verticalPadding = R.dimen.verticalPadding;
}
