// Stand-in for the delivery backend (see DeliveryBackendServer): the reference data it serves —
// server config with tariff and regions, client-side config, translations, vehicle types, tariff
// form types, report topics and the registration survey. Prices in Orders come from this tariff.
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

    static JsonObject config(DeliveryBackendServer.Session session) {
        JsonArray weightFees = new JsonArray(), doorToDoor = new JsonArray(), hyperlocal = new JsonArray();
        for (Vehicle v : VEHICLES) {
            weightFees.add(o("vehicle_type_id", v.id, "default_weight_kg", v.includedKg, "max_weight_kg", v.maxKg,
                "weight_fee_amount", Orders.money(v.perKg), "is_default", v.isDefault));
            doorToDoor.add(o("vehicle_type_id", v.id, "door_to_door_fee_amount", Orders.money(v.doorToDoor)));
            if (v.maxKg <= 20) {
                hyperlocal.add(o("vehicle_type_id", v.id, "default_weight_kg", v.includedKg, "max_weight_kg", v.maxKg,
                    "is_default", v.isDefault));
            }
        }
        JsonArray regions = new JsonArray();
        for (Object[] r : REGIONS) regions.add(regionJson((Long) r[0], session.regionId));
        String min = Orders.money(MIN_PRICE);
        return o("is_order_creation_allowed", true,
            "current_region_id", session.regionId, "regions", regions, "is_buyout_allowed", true,
            "is_show_flag_send_me_sms", true,
            "is_show_flag_send_sms_to_recipient", true, "default_value_flag_send_sms_to_recipient", true,
            "sender_name_for_recipients_max_string_length", 50, "max_point_taking_amount", "50000.00",
            "is_api_based_reverse_geocoding_enabled", true,
            "is_api_based_direct_geocoding_enabled", true,
            "min_prices", o("scheduled_min_price_amount", min, "asap_min_price_amount", min,
                "sameday_min_price_amount", min, "hyperlocal_min_price_amount", min),
            "client_orders_manual_refresh_interval_milliseconds", 30000,
            "max_insurance_amount", "50000.00", "allowed_point_money_operation_types", List.of("none", "taking", "buyout"),
            "payment_methods", List.of(o("payment_method", "cash", "order_form_types", FORMS),
                o("payment_method", "bank_card", "order_form_types", FORMS)),
            "default_payment_method", "cash",
            "current_tariff", o("pickup_price", Orders.money(PICKUP_PRICE), "dropoff_price", Orders.money(DROPOFF_PRICE),
                "named_recipient_sms_notification_fee", "0.00", "max_total_weight_kg", 1500,
                "weight_fee_settings", weightFees, "door_to_door_prices", doorToDoor,
                "is_contactless_delivery_enabled", true, "max_contactless_delivery_insurance_amount", "10000.00"),
            "is_hyperlocal_form_available", true, "hyperlocal_weight_fee_settings", hyperlocal,
            "top_up_balance_providers", List.of(), "order_payment_providers", List.of());
    }

    static JsonObject clientConfig() {
        JsonObject config = o("address_suggestions_api_type", "main");
        for (String flag : new String[] {"is_notification_center_enabled", "is_survey_enabled", "is_registration_survey_enabled",
            "is_standard_form_enabled", "is_unread_badge_enabled", "is_geocode_by_place_id_enabled", "is_insurance_field_enabled"}) {
            config.addProperty(flag, "true");
        }
        return o("config", config);
    }

    private static final String TRANSLATIONS_UPDATED = "2026-01-01T00:00:00Z";
    private static final String[][] TRANSLATIONS = {
        {"order_created", "Order created"}, {"order_canceled", "Order canceled"},
        {"courier_search", "Looking for a courier"}, {"price_from", "from %s"}};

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
