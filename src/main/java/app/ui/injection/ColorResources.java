/*
 * Holds mutable static int color references: five fixed int literals, then four fields read from
 * the app's R.color when the class is initialized.
 */
package app.ui.injection;

/**
 * Класс, содержащий в себе ссылки на цвета.
 */
public abstract class ColorResources {
    public static int colorRes1 = 2131100564;
    public static int colorRes2 = 2131100565;
    public static int colorRes3 = 2131100566;
    public static int colorRes4 = 2131100972;
    public static int colorRes5 = 2131100973;
    /**
     * etaPrimary and secondaryColor read the same R entry, and so do etaSecondary and
     * primaryColor, so each pair starts out equal.
     */
    public static int etaPrimary = com.zenberel.delivery.client.R.color.text_secondary;
    public static int etaSecondary = com.zenberel.delivery.client.R.color.content_primary;
    public static int primaryColor = com.zenberel.delivery.client.R.color.content_primary;
    public static int secondaryColor = com.zenberel.delivery.client.R.color.text_secondary;
}
