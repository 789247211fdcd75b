/*
 * Style resource ids for the bottom panel and its dialog form, the alert dialog, four button
 * variants and the title text appearance, held in non-final static fields.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Themes and styles of the base UI. */
public final class ThemeIds {
    public static int bottomPanel = R.style.BottomPanelFlow;
    public static int bottomPanelDialog = R.style.BottomPanelDialog;
    public static int alertDialog = R.style.AlertDialog;
    public static int primaryButton = R.style.Button_Primary;
    public static int dangerButton = R.style.Button_Danger;
    public static int neutralButton = R.style.Button_Neutral;
    public static int flatButton = R.style.Button_Flat;
    public static int titleTextAppearance = R.style.TextAppearance_Title;
}
