/*
 * Holds mutable static int view id references. The first block, down to zoneNameLabelTo, consists
 * of fixed int literals. The block from discount_banner on is read from the app's R.id and
 * supplies the ids that DaltaTraBinding and DaltaTraRowBinding search for. The fields are not
 * final, so reassigning one changes which child view those bindings look up the next time bind
 * runs.
 */
package app.ui.injection;

/**
 * Класс, содержащий в себе ссылки на элементы View (R.id).
 */
public abstract class ViewIdResources {
    /**
     * Field names in this class mix snake_case and camelCase and keep spellings such as root_laout
     * and arrow_View. Callers must refer to them exactly as written.
     */
    public static int address_text_from = 2131361885;
    public static int address_text_to = 2131361897;
    public static int arrow_View = 2131361936;
    public static int arrow_zone_from = 2131361963;
    public static int arrow_zone_to = 2131361985;
    public static int avatar_image = 2131362014;
    public static int avatarImageView = 2131362068;
    public static int back_bg = 2131362074;
    public static int back_button = 2131362124;
    public static int bottom_bar = 2131362247;
    public static int bottom_layout = 2131362248;
    public static int comment_icon = 2131362265;
    public static int comment_title = 2131362266;
    public static int comment_value = 2131362267;
    public static int contacts_title = 2131362268;
    public static int contacts_value = 2131362269;
    public static int details_bg = 2131362270;
    public static int details_title = 2131362271;
    public static int details_value = 2131362272;
    public static int details_value_layout = 2131362273;
    public static int experience_title = 2131362274;
    public static int full_view = 2131362330;
    public static int gift_title = 2131362342;
    public static int go_to_details_button = 2131362358;
    public static int go_to_details_button_label = 2131362365;
    public static int illustration = 2131362366;
    public static int item_arrow = 2131362367;
    public static int item_description = 2131362368;
    public static int linear_scroll_cont = 2131362402;
    public static int main_view = 2131362412;
    public static int max_moves_title = 2131362413;
    public static int max_moves_value = 2131362414;
    public static int max_weight_title = 2131362415;
    public static int max_weight_value = 2131362416;
    public static int modal_progress = 2131362536;
    public static int order_card = 2131362537;
    public static int order_container = 2131362538;
    public static int order_number = 2131362539;
    public static int payment_title = 2131362634;
    public static int rating_title = 2131362846;
    public static int rating_value = 2131362847;
    public static int recyclerView = 2131362900;
    public static int root_bg = 2131362901;
    public static int root_laout = 2131362902;
    public static int rounded_label = 2131362903;
    public static int scroll_view = 2131362914;
    public static int section_title = 2131362921;
    public static int tab_label = 2131362970;
    public static int tabs_divider_view = 2131363049;
    public static int test_view = 2131363057;
    public static int text_view = 2131363076;
    public static int time_title = 2131363103;
    public static int time_value_from = 2131363107;
    public static int time_value_to = 2131363108;
    public static int title_text_view = 2131363126;
    public static int title_view = 2131363128;
    public static int topTextView = 2131363136;
    public static int transport_icon = 2131363152;
    public static int transport_title = 2131363162;
    public static int user_name_textview = 2131363192;
    public static int value_text = 2131363196;
    public static int volumeBackLayout = 2131363197;
    public static int volumeCircleTempLayout = 2131363228;
    public static int volumeCircleTimeLayout = 2131363229;
    public static int volumeCircleWeightLayout = 2131363230;
    public static int weight_title = 2131363231;
    public static int weight_value = 2131363306;
    public static int zone_container_from = 2131363341;
    public static int zone_container_to = 2131363377;
    public static int zone_name_from = 2131363420;
    public static int zoneNameLabelFrom = 2131363495;
    public static int zoneNameLabelTo = 2131363504;
    /**
     * DaltaTraBinding.bind checks discount_banner first and then works through its ids in its own
     * order down to content_text. The first id it cannot find is the one named in its exception.
     */
    public static int discount_banner = com.zenberel.delivery.client.R.id.discount_banner;
    public static int title_text = com.zenberel.delivery.client.R.id.title_text;
    public static int progress_frame = com.zenberel.delivery.client.R.id.progress_frame;
    /**
     * subtitle_text and row_subtitle_text are separate ids. DaltaTraBinding.subtitleText is found
     * through subtitle_text, and DaltaTraRowBinding.subtitleText through row_subtitle_text.
     */
    public static int subtitle_text = com.zenberel.delivery.client.R.id.subtitle_text;
    public static int divider_one = com.zenberel.delivery.client.R.id.divider_one;
    public static int price_layout = com.zenberel.delivery.client.R.id.price_layout;
    public static int divider_two = com.zenberel.delivery.client.R.id.divider_two;
    public static int divider_three = com.zenberel.delivery.client.R.id.divider_three;
    public static int icon_image = com.zenberel.delivery.client.R.id.icon_image;
    public static int details_layout = com.zenberel.delivery.client.R.id.details_layout;
    public static int detail_title = com.zenberel.delivery.client.R.id.detail_title;
    public static int badge_frame = com.zenberel.delivery.client.R.id.badge_frame;
    public static int badge_text = com.zenberel.delivery.client.R.id.badge_text;
    public static int footer_layout = com.zenberel.delivery.client.R.id.footer_layout;
    public static int footer_divider_one = com.zenberel.delivery.client.R.id.footer_divider_one;
    public static int footer_divider_two = com.zenberel.delivery.client.R.id.footer_divider_two;
    /**
     * Both bindings look up content_text. DaltaTraBinding stores the result as contentText, and
     * DaltaTraRowBinding stores it as titleText, so changing this field affects both layouts at
     * once.
     */
    public static int content_text = com.zenberel.delivery.client.R.id.content_text;
    /**
     * Only DaltaTraRowBinding reads row_subtitle_text. It needs this id together with content_text
     * in the volume_discount_row layout.
     */
    public static int row_subtitle_text = com.zenberel.delivery.client.R.id.row_subtitle_text;
    public static int daltaTraContainer = com.zenberel.delivery.client.R.id.dalta_tra_container;
    public static int childContainer = com.zenberel.delivery.client.R.id.child_container;
}
