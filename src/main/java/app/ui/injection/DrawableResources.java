/*
 * Holds mutable static int drawable references: nine fixed int literals, then two fields read from
 * the app's R.drawable.
 */
package app.ui.injection;

public abstract class DrawableResources {
    public static int drawableRes1 = 2131230902;
    public static int drawableRes2 = 2131231163;
    public static int drawableRes3 = 2131231164;
    public static int drawableRes4 = 2131231370;
    public static int drawableRes5 = 2131231371;
    public static int drawableRes6 = 2131231373;
    public static int drawableRes7 = 2131231374;
    public static int drawableRes8 = 2131231620;
    public static int drawableRes9 = 2131231621;
    /**
     * None of these fields is final, so none is a compile-time constant and none can be used as a
     * switch case label.
     */
    public static int dotOutlined = com.zenberel.delivery.client.R.drawable.address_not_visited;
    public static int dotFilled = com.zenberel.delivery.client.R.drawable.address_visited;
}
