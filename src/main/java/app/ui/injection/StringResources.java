/*
 * Holds mutable static int string references. The first block, through warn_app_version_yes,
 * consists of fixed int literals. The rest are read from the app's R.string when the class is
 * initialized. No field is final, so none is a compile-time constant: none can serve as a switch
 * case label, and an assignment anywhere changes the value that every later reader sees.
 */
package app.ui.injection;

public abstract class StringResources {
    public static int stringRes1 = 2131953381;
    public static int stringRes2 = 2131953497;
    public static int decimal_format_currency = 2131953498;
    public static int set_do_smsCode = 2131953507;
    public static int set_do_smsCode_resend = 2131953508;
    public static int set_do_smsCode_resend_2 = 2131953509;
    /**
     * The countdown is one field per minute from 1 to 30, not one format string, so a minute value
     * has to be mapped to its own field. The field can't be computed by adding the minute to this
     * base. That sum works up to 17min (2131953510 + 17 = 2131953527). For 18min it gives
     * 2131953528, but the literal is 2131953529. There is another gap between 24min (2131953535)
     * and 25min (2131953537).
     */
    public static int set_do_smsCode_countdown = 2131953510;
    public static int set_do_smsCode_countdown_1min = 2131953511;
    public static int set_do_smsCode_countdown_2min = 2131953512;
    public static int set_do_smsCode_countdown_3min = 2131953513;
    public static int set_do_smsCode_countdown_4min = 2131953514;
    public static int set_do_smsCode_countdown_5min = 2131953515;
    public static int set_do_smsCode_countdown_6min = 2131953516;
    public static int set_do_smsCode_countdown_7min = 2131953517;
    public static int set_do_smsCode_countdown_8min = 2131953518;
    public static int set_do_smsCode_countdown_9min = 2131953519;
    public static int set_do_smsCode_countdown_10min = 2131953520;
    public static int set_do_smsCode_countdown_11min = 2131953521;
    public static int set_do_smsCode_countdown_12min = 2131953522;
    public static int set_do_smsCode_countdown_13min = 2131953523;
    public static int set_do_smsCode_countdown_14min = 2131953524;
    public static int set_do_smsCode_countdown_15min = 2131953525;
    public static int set_do_smsCode_countdown_16min = 2131953526;
    public static int set_do_smsCode_countdown_17min = 2131953527;
    public static int set_do_smsCode_countdown_18min = 2131953529;
    public static int set_do_smsCode_countdown_19min = 2131953530;
    public static int set_do_smsCode_countdown_20min = 2131953531;
    public static int set_do_smsCode_countdown_21min = 2131953532;
    public static int set_do_smsCode_countdown_22min = 2131953533;
    public static int set_do_smsCode_countdown_23min = 2131953534;
    public static int set_do_smsCode_countdown_24min = 2131953535;
    public static int set_do_smsCode_countdown_25min = 2131953537;
    public static int set_do_smsCode_countdown_26min = 2131953538;
    public static int set_do_smsCode_countdown_27min = 2131953539;
    public static int set_do_smsCode_countdown_28min = 2131953540;
    public static int set_do_smsCode_countdown_29min = 2131953541;
    public static int set_do_smsCode_countdown_30min = 2131953542;
    public static int set_do_earned_today = 2131953543;
    public static int set_do_worked_hours_today = 2131953551;
    public static int set_do_worked_any_time = 2131953555;
    public static int frb_promo_title = 2131953723;
    public static int warn_app_update = 2131954032;
    public static int warn_app_update_yes = 2131954034;
    public static int warn_app_version_no = 2131954035;
    public static int warn_app_version_yes = 2131954036;
    /**
     * From here on each value comes from the app's R.string. If a named R entry is renamed or
     * removed, this class stops compiling, rather than failing at run time.
     */
    public static int orderNumber = com.zenberel.delivery.client.R.string.orders_page_order_number;
    public static int statusActive = com.zenberel.delivery.client.R.string.order_status_active;
    public static int statusAvailable = com.zenberel.delivery.client.R.string.order_status_available;
    public static int statusCanceled = com.zenberel.delivery.client.R.string.order_status_canceled;
    public static int statusCompleted = com.zenberel.delivery.client.R.string.order_status_completed;
    /**
     * statusCourierOnTheWay and statusCourierIsOnHisWay read two distinct R entries,
     * order_status_courier_on_the_way and order_status_courier_on_way. They are not aliases of one
     * string.
     */
    public static int statusCourierOnTheWay = com.zenberel.delivery.client.R.string.order_status_courier_on_the_way;
    public static int statusCourierIsOnHisWay = com.zenberel.delivery.client.R.string.order_status_courier_on_way;
    public static int statusDelayed = com.zenberel.delivery.client.R.string.order_status_delayed;
    public static int statusNew = com.zenberel.delivery.client.R.string.order_status_new;
    public static int statusPlanned = com.zenberel.delivery.client.R.string.order_status_planned;
    public static int statusReactivated = com.zenberel.delivery.client.R.string.order_status_reactivated;
    public static int statusSuspendedOrderPlanned = com.zenberel.delivery.client.R.string.order_status_suspended_planned;
    /**
     * courierArrivalDayTime, courierArrival and suspendedUntil each read their own R entry. Any
     * format arguments they expect are set by those resources, not here.
     */
    public static int courierArrivalDayTime = com.zenberel.delivery.client.R.string.order_status_day_time;
    public static int courierArrival = com.zenberel.delivery.client.R.string.order_status_courier_datetime;
    public static int suspendedUntil = com.zenberel.delivery.client.R.string.order_status_suspended_until;
    public static int returnInProgress = com.zenberel.delivery.client.R.string.order_return_in_progress;
    public static int createOrderText = com.zenberel.delivery.client.R.string.createOrderButtonText;
    public static int courierAtAddress = com.zenberel.delivery.client.R.string.orders_page_courier_at_address;
    public static int timeWindowLabel = com.zenberel.delivery.client.R.string.orders_page_time_window_label;
    public static int timeWindowRange = com.zenberel.delivery.client.R.string.orders_page_time_window_range;
    public static int rateOrder = com.zenberel.delivery.client.R.string.orders_page_rate_order;
    public static int visitNotConfirmedHint = com.zenberel.delivery.client.R.string.orders_page_visit_not_confirmed_hint;
    public static int paymentNotConfirmedHint = com.zenberel.delivery.client.R.string.orders_page_payment_not_confirmed_hint;
    public static int donationTurkey = com.zenberel.delivery.client.R.string.orders_page_donation_turkey;
    public static int donationSyria = com.zenberel.delivery.client.R.string.orders_page_donation_syria;
    public static int donationBannerTitle = com.zenberel.delivery.client.R.string.orders_page_donation_banner_title;
    public static int donationBannerButton = com.zenberel.delivery.client.R.string.orders_page_donation_banner_button;
    public static int buyoutText = com.zenberel.delivery.client.R.string.orders_page_buyout_order;
    /**
     * loadOrdersError and loadError read different R entries, one under orders_page and one under
     * recipient_points_page, so the two texts can change independently.
     */
    public static int loadOrdersError = com.zenberel.delivery.client.R.string.orders_page_load_error;
    public static int loadError = com.zenberel.delivery.client.R.string.recipient_points_page_load_error;
    public static int recipientPointTitle = com.zenberel.delivery.client.R.string.recipient_points_page_title;
}
