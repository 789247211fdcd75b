/*
 * Holds mutable static int layout references: twelve fixed int literals, followed by nine fields
 * read from the app's R.layout. The daltatra bindings read two of these fields when they inflate
 * their views.
 */
package app.ui.injection;

/**
 * Класс, содержащий в себе ссылки на разметку (R.layout).
 */
public abstract class LayoutResources {
    public static int layoutRes1 = 2131558598;
    public static int layoutRes2 = 2131558600;
    public static int layoutRes3 = 2131558601;
    public static int layoutRes4 = 2131558602;
    public static int layoutRes5 = 2131558617;
    public static int layoutRes6 = 2131558628;
    public static int layoutRes7 = 2131558683;
    public static int layoutRes8 = 2131558684;
    public static int layoutRes9 = 2131558685;
    public static int layoutRes10 = 2131558686;
    public static int layoutRes11 = 2131558693;
    public static int layoutRes12 = 2131558813;
    /**
     * DaltaTraBinding.inflate inflates whatever layout this field names. Its bind step must then
     * find all seventeen of its child ids in that layout.
     */
    public static int volume_discount = com.zenberel.delivery.client.R.layout.volume_discount;
    /**
     * DaltaTraRowBinding.inflate reads this field, so the layout it names must contain both
     * row_subtitle_text and content_text.
     */
    public static int volume_discount_row = com.zenberel.delivery.client.R.layout.volume_discount_row;
    public static int orderItem = com.zenberel.delivery.client.R.layout.order_item;
    public static int topSpacerItem = com.zenberel.delivery.client.R.layout.top_spacer_item;
    public static int bottomSpacerItem = com.zenberel.delivery.client.R.layout.bottom_spacer_item;
    /**
     * This field reads a different R layout from volume_discount, and volume_discount is the one
     * DaltaTraBinding inflates.
     */
    public static int daltaTra = com.zenberel.delivery.client.R.layout.order_list_dalta_tra_item;
    public static int recipientPointItem = com.zenberel.delivery.client.R.layout.recipient_point_item;
    public static int itemHeader = com.zenberel.delivery.client.R.layout.recipient_point_list_header;
    public static int itemFooter = com.zenberel.delivery.client.R.layout.recipient_point_list_footer;
}
