// Stand-in for the delivery backend (see DeliveryBackendServer): the reference data it serves —
// server config with tariff and regions, client-side config, translations, vehicle types, tariff
// form types, report topics, the registration survey, experiments, insurance templates, delivery
// intervals and rating grounds. Prices in Orders come from this tariff.
package deliverybackend;

import static deliverybackend.DeliveryBackendServer.o;

import com.google.gson.*;
import java.time.*;
import java.util.*;

final class Catalog {

    private Catalog() {
    }

    static final List<String> FORMS = List.of("standard", "asap", "hyperlocal", "sameday");
    static final double PICKUP_PRICE = 49, DROPOFF_PRICE = 39, MIN_PRICE = 89, INSURANCE_RATE = 0.005;

    /** A vehicle type and its tariff: weight limits, fee per kg over the included weight, per km, per door-to-door point. */
    record Vehicle(long id, String name, int maxKg, int includedKg, double perKg, double perKm, double doorToDoor, boolean isDefault) {
    }

    static final List<Vehicle> VEHICLES = List.of(
        new Vehicle(8, "Motorbike", 20, 5, 10, 8, 30, true),
        new Vehicle(7, "Car", 500, 50, 4, 14, 60, false),
        new Vehicle(1, "Truck", 1500, 300, 2, 25, 120, false));

    static Vehicle vehicle(Long id) {
        for (Vehicle v : VEHICLES) if (id == null ? v.isDefault : v.id == id) return v;
        return null;
    }

    private static final Object[][] REGIONS = {
        {1L, "Mumbai", 19.0760, 72.8777}, {2L, "Delhi", 28.6139, 77.2090}};

    static JsonObject regionJson(Long id, long current) {
        for (Object[] r : REGIONS) {
            if (id != null && id.equals(r[0])) {
                return o("region_id", r[0], "region_name", r[1], "timezone_offset", 19800, "timezone", "Asia/Kolkata",
                    "map_center", List.of(r[2], r[3]), "initial_zoom", 11);
            }
        }
        return null;
    }

    static double[] regionCenter(long id) {
        for (Object[] r : REGIONS) if (r[0].equals(id)) return new double[] {(Double) r[2], (Double) r[3]};
        return new double[] {(Double) REGIONS[0][2], (Double) REGIONS[0][3]};
    }

    static JsonObject region(Long id, DeliveryBackendServer.Session session) {
        JsonObject region = regionJson(id == null ? session.regionId : id, session.regionId);
        if (region == null) throw DeliveryBackendServer.Fail.param("region_id", "invalid_region");
        return o("region", region);
    }

    static JsonObject setRegion(DeliveryBackendServer.Call c) {
        Long id = Long.valueOf(c.required("region_id"));
        if (regionJson(id, 0) == null) throw DeliveryBackendServer.Fail.param("region_id", "invalid_region");
        c.session.regionId = id;
        if (c.session.user != null) c.session.user.regionId = id;
        return new JsonObject();
    }

    static JsonArray vehicleTypes() {
        JsonArray list = new JsonArray();
        int order = 0;
        for (Vehicle v : VEHICLES) {
            list.add(o("vehicle_type_id", v.id, "name", v.name, "client_mobile_app_local_name", v.name,
                "description", "Up to " + v.maxKg + " kg", "tags", List.of(), "max_weight_kg", v.maxKg,
                "sort_order", order++, "is_create_order_allowed", true, "is_default", v.isDefault,
                "is_require_loading_enabled", v.maxKg > 100, "is_motobox_required_enabled", v.maxKg <= 20,
                "is_cargo_dimension_enabled", v.maxKg > 100, "vehicle_types", List.of(),
                "is_allowed_in_hyperlocal_form", v.maxKg <= 20, "is_default_in_hyperlocal_form", v.isDefault));
        }
        return list;
    }

    static JsonObject config(DeliveryBackendServer server, DeliveryBackendServer.Session session, String baseUrl, JsonObject npsSurvey) {
        JsonArray weightFees = new JsonArray(), doorToDoor = new JsonArray(), hyperlocal = new JsonArray(), sameday = new JsonArray();
        for (Vehicle v : VEHICLES) {
            weightFees.add(o("vehicle_type_id", v.id, "default_weight_kg", v.includedKg, "max_weight_kg", v.maxKg,
                "weight_fee_amount", Orders.money(v.perKg), "is_default", v.isDefault));
            doorToDoor.add(o("vehicle_type_id", v.id, "door_to_door_fee_amount", Orders.money(v.doorToDoor)));
            if (v.maxKg <= 20) {
                hyperlocal.add(o("vehicle_type_id", v.id, "default_weight_kg", v.includedKg, "max_weight_kg", v.maxKg,
                    "is_default", v.isDefault));
                sameday.add(o("default_weight_kg", v.includedKg, "max_weight_kg", v.maxKg, "is_default", v.isDefault));
            }
        }
        JsonArray regions = new JsonArray();
        for (Object[] r : REGIONS) regions.add(regionJson((Long) r[0], session.regionId));
        String min = Orders.money(MIN_PRICE);
        return o("is_order_creation_allowed", server.orderCreationAllowed, "is_order_store_to_go_enabled", false,
            "current_region_id", session.regionId, "regions", regions, "is_buyout_allowed", true,
            "app_min_version", server.requiredAppVersion, "required_app_version", server.requiredAppVersion, "suggested_app_version", o("version", "1",
                "release_datetime", TRANSLATIONS_UPDATED, "delay_days", 2, "display_interval_days", 4),
            "is_show_flag_send_me_sms", true, "default_value_flag_send_me_sms", false,
            "is_show_flag_send_sms_to_recipient", true, "default_value_flag_send_sms_to_recipient", true,
            "sender_name_for_recipients_max_string_length", 50, "max_point_taking_amount", "50000.00",
            "is_bank_card_required_for_client_buyout", false, "min_balance_amount_for_creating_buyout", "0.00",
            "is_api_based_reverse_geocoding_enabled", true,
            "is_api_based_direct_geocoding_enabled", true, "geo_service_suggestion_settings",
            o("number_letters_to_start_geo_suggest", 3, "delay_before_request_geo_suggest_ms", 300),
            "is_asap_form_thermal_box_checkbox_enabled", true, "is_asap_premium_form_thermal_box_checkbox_enabled", false,
            "min_prices", o("scheduled_min_price_amount", min, "asap_min_price_amount", min,
                "sameday_min_price_amount", min, "hyperlocal_min_price_amount", min),
            "nps_survey", npsSurvey, "is_order_point_apartment_number_required", false,
            "client_orders_manual_refresh_interval_milliseconds", 30000, "min_time_between_client_add_device_token_seconds", 600,
            "eula_url", baseUrl + "/documents/user-agreement.pdf", "privacy_policy_url", baseUrl + "/documents/privacy-policy.pdf",
            "max_insurance_amount", "50000.00", "allowed_point_money_operation_types", List.of("none", "taking", "buyout"),
            "payment_methods", List.of(o("payment_method", "cash", "order_form_types", FORMS),
                o("payment_method", "bank_card", "order_form_types", FORMS)),
            "default_payment_method", "cash",
            "current_tariff", o("pickup_price", Orders.money(PICKUP_PRICE), "dropoff_price", Orders.money(DROPOFF_PRICE),
                "named_recipient_sms_notification_fee", "0.00", "max_total_weight_kg", 1500,
                "weight_fee_settings", weightFees, "door_to_door_prices", doorToDoor,
                "is_contactless_delivery_enabled", true, "max_contactless_delivery_insurance_amount", "10000.00"),
            "sameday", o("tariff", o("max_insurance_amount", "50000.00", "insurance_percent", INSURANCE_RATE * 100,
                    "is_contactless_delivery_enabled", true, "max_contactless_delivery_insurance_amount", "10000.00"),
                "sameday_default_insurance_amount", "0.00", "sameday_interval_duration_hours", INTERVAL_HOURS,
                "sameday_weight_fee_settings", sameday),
            "is_hyperlocal_form_available", true, "is_hyperlocal_banner_enabled", false, "hyperlocal_weight_fee_settings", hyperlocal,
            "top_up_balance_providers", List.of(o("bill_provider", TOP_UP_PROVIDER, "min_amount", Orders.money(TOP_UP_MIN),
                "default_amount", Orders.money(TOP_UP_DEFAULT), "is_email_required", false)),
            "order_payment_providers", List.of());
    }

    static final String TOP_UP_PROVIDER = "razorpay";
    static final double TOP_UP_MIN = 100, TOP_UP_DEFAULT = 500;
    static final int INTERVAL_HOURS = 2;

    /** Every setting of the client-side config; links point at the pages this server serves. */
    static JsonObject clientConfig(String baseUrl, boolean inAppReview) {
        JsonObject config = o("address_suggestions_api_type", "main", "map_engine", "google", "buyout_state", "enabled",
            "non_cash_payment_options", List.of("bank_card"), "payment_system_excluded_form_types", List.of(),
            "standard_disabled_regions", List.of(), "asap_disabled_regions", List.of(), "brimelio_key", "phc_stand_in", "brimelio_url", baseUrl);
        for (String flag : new String[] {"is_notification_center_enabled", "is_survey_enabled", "is_registration_survey_enabled",
            "is_standard_form_enabled", "is_unread_badge_enabled", "is_geocode_by_place_id_enabled", "is_insurance_field_enabled",
            "is_balance_action_enabled", "is_cash_on_delivery_enabled", "is_cod_enabled", "is_contactless_delivery_enabled",
            "is_courier_call_enabled", "is_detailed_tracking_enabled", "is_final_price_enabled", "is_insurance_by_template",
            "is_messenger_enabled", "is_notifications_settings_enabled", "is_nps_enabled", "is_nps_survey_enabled",
            "is_phone_editable", "is_registration_steps_counter_enabled", "is_survey_available", "is_top_up_enabled",
            "should_show_sender_name_for_recipients", "should_show_asap_eta", "is_bank_card_enabled", "is_brime_lio_enabled"}) {
            config.addProperty(flag, "true");
        }
        for (String flag : new String[] {"is_avatar_size_param_available", "is_card_polling_enabled",
            "is_chat_disabled", "is_diwali_enabled", "is_donations_enabled", "is_image_resize_enabled",
            "is_march8_enabled", "is_messages_disabled", "is_messages_hidden", "is_new_year_enabled",
            "is_select_phone_from_contract_enabled", "is_ssot_for_payment_methods_enabled", "is_valentine_enabled",
            "is_whats_app_enabled", "is_anonymous_bank_card_enabled", "is_legal_entity_payment_enabled"}) {
            config.addProperty(flag, "false");
        }
        config.addProperty("is_in_app_review_enabled", String.valueOf(inAppReview));
        // Company (store) accounts may top up their balance; persons have no company account to top up.
        config.addProperty("is_legal_entity_allowed", "true");
        Object[] numbers = {"march8_start_day", 1, "march8_start_month", 3, "march8_end_day", 8, "march8_end_month", 3,
            "valentine_start_day", 7, "valentine_start_month", 2, "valentine_end_day", 14, "valentine_end_month", 2,
            "new_year_start_day", 20, "new_year_start_month", 12, "new_year_end_day", 10, "new_year_end_month", 1,
            "diwali_start_day", 20, "diwali_start_month", 10, "diwali_end_day", 15, "diwali_end_month", 11,
            "promo_popup_max_display_count", 3, "promo_popup_display_interval_days", 7, "in_app_review_min_rating", 5,
            "in_app_review_display_gap_days", 30, "min_password_length", 6, "otp_code_length", 4,
            "card_polling_delay_seconds", 5, "card_polling_interval_seconds", 5};
        for (int i = 0; i < numbers.length; i += 2) config.addProperty((String) numbers[i], (Integer) numbers[i + 1]);
        String[] links = {"eula_url", "/documents/user-agreement.pdf", "privacy_policy_url", "/documents/privacy-policy.pdf",
            "registration_image_url", "/images/registration.png", "welcome_image_url", "/images/welcome.png",
            "maintenance_image_url", "/images/maintenance.png", "geocoder_api_url", "", "buyout_web_url", "/pages/buyout",
            "donation_for_turkey_url", "/pages/donation-turkey", "donation_for_syria_url", "/pages/donation-syria",
            "referral_program_promo_url", "/pages/referral-promo", "subscription_plan_promo_url", "/pages/subscription-promo",
            "subscription_plan_url", "/pages/subscription", "referral_program_url", "/pages/referral"};
        for (int i = 0; i < links.length; i += 2) config.addProperty(links[i], baseUrl + links[i + 1]);
        return o("config", config);
    }

    /** A plain grey 96x96 PNG, the image behind every image link of the client config. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAGAAAABgCAIAAABt+uBvAAAAiklEQVR42u3QMQEAAAwCIPuHMKsNdu6CCKScokCQIEGCBAkSJAhBggQJEiRIkCAECRIkSJAgQYIQJEiQIEGCBAkShCBBggQJEiRIEIIECRIkSJAgQQgSJEiQIEGCBAlCkCBBggQJEiQIQYIECRIkSJAgBAkSJEiQIEGCBCFIkCBBggQJEoQgQYL+DJvNq98u83qhAAAAAElFTkSuQmCC";

    /** A one-page PDF document whose text is its name, with a correct cross-reference table. */
    static byte[] pdf(String name) {
        String text = name.replace(".pdf", "").replace('-', ' ');
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            null, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 72 760 Td (" + text + ") Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The experiments the backend runs; a user's segment follows from its id, a signed-out client's is 1. */
    static List<JsonObject> experiments(Accounts.User user) {
        long segment = user == null ? 1 : 1 + user.id % 2;
        return List.of(o("experiment_id", "1", "experiment_code", "EXPERIMENT_INSURANCE_BY_TEMPLATE", "segment_id", segment,
            "priority", 1));
    }

    private static final int[] INSURANCE_AMOUNTS = {5000, 10000, 50000};

    static JsonArray insuranceTemplates() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < INSURANCE_AMOUNTS.length; i++) {
            int amount = INSURANCE_AMOUNTS[i];
            list.add(o("insurance_template_id", i + 1, "template_code", "up_to_" + amount, "insurance_amount", Orders.money(amount),
                "absolute_insurance_fee_amount", Orders.money(amount * INSURANCE_RATE), "relative_insurance_fee_percent",
                String.valueOf(INSURANCE_RATE * 100), "template_title", "Up to " + amount));
        }
        return list;
    }

    /** The insured amount of a template code, or null for an unknown code. */
    static Double insuranceAmount(String code) {
        for (int amount : INSURANCE_AMOUNTS) if (("up_to_" + amount).equals(code)) return (double) amount;
        return null;
    }

    /** Intervals of INTERVAL_HOURS from 09:00 to 21:00 region time on the date; today's start an hour from now at the earliest. */
    static JsonArray deliveryIntervals(String date, String form) {
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw DeliveryBackendServer.Fail.param("date", "invalid_date");
        }
        if (form != null && !FORMS.contains(form)) throw DeliveryBackendServer.Fail.param("form_type", "invalid_enum_value");
        ZoneOffset zone = ZoneOffset.ofHoursMinutes(5, 30);
        OffsetDateTime earliest = OffsetDateTime.now(zone).plusHours(1);
        JsonArray list = new JsonArray();
        for (int hour = 9; hour + INTERVAL_HOURS <= 21; hour += INTERVAL_HOURS) {
            OffsetDateTime start = day.atTime(hour, 0).atOffset(zone);
            if (start.isBefore(earliest)) continue;
            list.add(o("start_datetime", start.format(STAMP), "finish_datetime", start.plusHours(INTERVAL_HOURS).format(STAMP)));
        }
        return list;
    }

    private static final java.time.format.DateTimeFormatter STAMP = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** What a client may pick as the grounds of a rating: complaints up to 3 stars, praise above. */
    static List<JsonObject> ratingGrounds(int rating) {
        return rating <= 3
            ? List.of(o("type", "late", "name", "Courier was late"), o("type", "rude", "name", "Courier was rude"),
                o("type", "damaged", "name", "Parcel was damaged"))
            : List.of(o("type", "fast", "name", "Fast delivery"), o("type", "polite", "name", "Polite courier"),
                o("type", "careful", "name", "Careful with the parcel"));
    }

    /** The notification categories, by the numeric keys the app keeps them under. */
    static final String NOTIFY_ORDERS = "1", NOTIFY_OFFERS = "2";

    private static final String TRANSLATIONS_UPDATED = "2026-01-01T00:00:00Z";
    private static final String[][] TRANSLATIONS = {
        {"order_created", "Order created"}, {"order_canceled", "Order canceled"},
        {"courier_search", "Looking for a courier"}, {"price_from", "from %s"},
        {"notification_category_" + NOTIFY_ORDERS, "Orders"}, {"notification_category_" + NOTIFY_OFFERS, "Offers"},
        // the message of each error code this server sends, under the code itself
        {"invalid_parameters", "Please check the fields marked"}, {"service_error", "The service is unavailable, try again later"},
        {"unexpected_error", "Something went wrong, try again"}, {"not_logged_in", "Please sign in again"},
        {"invalid_credentials", "Wrong phone number or password"}, {"invalid_sms_code", "Wrong code from the SMS"},
        {"required_captcha", "Please confirm that you are not a robot"}, {"not_registered", "No account has this phone number"},
        {"phone_is_not_verified", "Please confirm the phone number first"},
        {"error_order_creation_suspended", "New orders can't be placed right now"},
        {"invalid_order", "No such order"}, {"invalid_order_status", "The order can no longer be changed"},
        {"required", "Required"}, {"min_length", "Too short"}, {"max_length", "Too long"}, {"min_value", "Too small"},
        {"max_value", "Too large"}, {"invalid_phone", "Invalid phone"}, {"invalid_email", "Invalid email"},
        {"invalid_integer", "Enter a whole number"}, {"invalid_float", "Enter a number"}, {"invalid_date", "Invalid date"},
        {"invalid_enum_value", "Choose one of the values offered"}, {"invalid_value", "Invalid value"},
        {"invalid_string", "Invalid value"}, {"invalid_array", "Invalid choice"}, {"not_allowed", "Not allowed"},
        {"invalid_region", "Unknown region"}, {"invalid_promo_code", "Unknown promo code"},
        {"invalid_vehicle_type", "Unknown vehicle type"}};

    static JsonObject translations(String updatedFrom) {
        JsonArray list = new JsonArray();
        boolean fresh;
        try {
            fresh = updatedFrom == null || OffsetDateTime.parse(updatedFrom).isBefore(OffsetDateTime.parse(TRANSLATIONS_UPDATED));
        } catch (RuntimeException e) {
            fresh = true;
        }
        if (fresh) for (String[] t : TRANSLATIONS) list.add(o("code", t[0], "value", t[1]));
        return o("translations", list, "old_translations", List.of());
    }

    static JsonObject formTypes() {
        JsonArray list = new JsonArray();
        for (String form : FORMS) {
            list.add(o("form_type", form, "availability", "show", "header", o("icon",
                    o("type", form.equals("hyperlocal") ? "walk" : "motorbike", "badge_indicated", false), "title", form,
                    "subtitle", "Pickup " + Orders.money(PICKUP_PRICE) + ", each drop-off " + Orders.money(DROPOFF_PRICE),
                    "primary_amount_text", "from " + Orders.money(MIN_PRICE)),
                "entries", List.of(o("icons", List.of(o("type", "weight_1", "badge_indicated", false)),
                    "title", "Up to " + vehicle(null).maxKg + " kg"))));
        }
        return o("form_types", list);
    }

    static final List<JsonObject> REPORT_TOPICS = List.of(o("topic_id", 1, "name", "Problem with an order"),
        o("topic_id", 2, "name", "Problem with the app"), o("topic_id", 3, "name", "Payment question"));

    static final int[][] SURVEY = {{1, 11, 12, 13}};
    private static final String[] ANSWERS = {"For my business", "For personal deliveries", "Just looking"};

    static JsonArray surveyQuestions() {
        JsonArray answers = new JsonArray();
        for (int i = 1; i < SURVEY[0].length; i++) {
            answers.add(o("answer_id", SURVEY[0][i], "answer_code", "answer_" + i, "answer", ANSWERS[i - 1], "question_code", "usage"));
        }
        return (JsonArray) DeliveryBackendServer.json(List.of(o("question_id", SURVEY[0][0], "question_code", "usage",
            "question", "How will you use deliveries?", "answers", answers)));
    }
}
