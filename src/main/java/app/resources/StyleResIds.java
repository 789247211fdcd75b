/*
 * Holds style resource ids as writable public static ints, in two kinds: five fixed literals and
 * six values copied from R.style when the class is initialized.
 */
package app.resources;

import com.zenberel.delivery.client.R;

/** Raw style resource ids. */
public abstract class StyleResIds
{
    public static int styleIdA = 2132017163;

    public static int styleIdB = 2132017514;

    public static int styleIdC = 2132017676;

    public static int styleIdD = 2132017677;

    public static int styleIdE = 2132017702;

    /**
     * Copied from R.style at class initialization; later writes to this field do not touch
     * R.style.
     */
    public static int activeTabTextAppearance = R.style.activeTabTextAppearance;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int collapsedToolbarTitle = R.style.collapsedToolbarTitle;
    public static int dialogTheme = R.style.dialogTheme;
    public static int inactiveTabTextAppearance = R.style.inactiveTabTextAppearance;
}
