// Stand-in for the delivery backend (see DeliveryBackendServer): orders — price calculation from
// points, weight and vehicle type with the Catalog tariff, less the discount of a promo code that
// the client was offered (Accounts), creating and editing, active and finished
// lists, cancel reasons, cancel check and cancelling, the courier's progress (advance), rating,
// problem reports, NPS answers, order messages, courier and recipient points, order-composing info,
// route optimization, statistics and volume discount steps; and the address side — suggestions,
// client addresses and geocoding over a small gazetteer plus the client's own order addresses.
package deliverybackend;

import static deliverybackend.DeliveryBackendServer.o;
import static deliverybackend.DeliveryBackendServer.pick;

import com.google.gson.*;
import deliverybackend.Accounts.User;
import deliverybackend.DeliveryBackendServer.Call;
import deliverybackend.DeliveryBackendServer.Fail;
import java.math.*;
import java.util.*;

final class Orders {

    private static final class Order {
        final User user;
        JsonObject dto;
        final List<JsonObject> messages = new ArrayList<>();

        Order(User user, JsonObject dto) {
            this.user = user;
            this.dto = dto;
        }

        long id() {
            return dto.get("order_id").getAsLong();
        }

        String name() {
            return dto.get("order_name").getAsString();
        }

        boolean active() {
            return dto.get("status_category").getAsString().equals("undelivered");
        }
    }

    private static final Object[][] PLACES = {
        {1L, "Gateway of India, Apollo Bandar, Colaba, Mumbai", 18.9220, 72.8347},
        {1L, "Bandra Kurla Complex, Bandra East, Mumbai", 19.0660, 72.8650},
        {1L, "Juhu Beach, Juhu, Mumbai", 19.0988, 72.8267},
        {2L, "Connaught Place, New Delhi", 28.6315, 77.2167},
        {2L, "India Gate, Rajpath, New Delhi", 28.6129, 77.2295},
        {2L, "Hauz Khas Village, New Delhi", 28.5535, 77.1940}};

    private static final List<JsonObject> CANCEL_REASONS = List.of(o("code", "plans_changed", "title", "My plans changed"),
        o("code", "long_search", "title", "Courier search takes too long"), o("code", "wrong_details", "title", "Wrong order details"),
        o("code", "other", "title", "Other"));

    private final DeliveryBackendServer server;
    private final List<Order> orders = new ArrayList<>();
    private final Map<User, Integer> npsScores = new HashMap<>();

    /** The courier assigned to every order that gets one; its photo is served at /images/courier-<user_id>.png. */
    private static final JsonObject COURIER = o("user_id", 7001, "name", "Ravi Kumar", "phone", "919800000001",
        "masked_phone", "628000007001", "is_deaf_mute", false, "vehicle_number", "MH 01 AB 1234",
        "vehicle_region", "MH", "is_urgent", false);

    /** The statuses a courier moves an order through, in order. */
    private static final List<String> PROGRESS = List.of("new", "active", "courier_is_on_his_way", "completed");
    private long nextOrderId = 5001, nextPointId = 90001, nextMessageId = 1;

    Orders(DeliveryBackendServer server) {
        this.server = server;
    }

    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static double km(double lat, double lon, JsonObject place) {
        return km(lat, lon, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
    }

    private static String s(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty() ? null : e.getAsString().trim();
    }

    private static boolean flag(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static double amount(String value, String key) {
        try {
            return value == null ? 0 : new BigDecimal(value).doubleValue();
        } catch (NumberFormatException e) {
            throw Fail.param(key, "invalid_float");
        }
    }

    private static JsonElement codes(String code) {
        return DeliveryBackendServer.json(List.of(code));
    }

    /**
     * An order worked out from the request; throws the parameter errors the app shows on the form. With [warnings]
     * (a calculation), a point's phone that is not yet a whole number is a warning there, and the order is priced.
     */
    private JsonObject compute(Call c, Order existing, boolean create, JsonObject warnings) {
        User user = c.session.user;
        JsonObject errors = new JsonObject();
        String form = c.str("form_type") == null ? "standard" : c.str("form_type");
        if (!Catalog.FORMS.contains(form)) errors.add("form_type", codes("invalid_enum_value"));
        Catalog.Vehicle vehicle = Catalog.vehicle(c.longOrNull("vehicle_type_id"));
        if (vehicle == null) {
            errors.add("vehicle_type_id", codes("invalid_vehicle_type"));
            vehicle = Catalog.vehicle(null);
        }
        int weight = c.intOr("total_weight", 1);
        if (weight < 1) errors.add("total_weight", codes("min_value"));
        if (weight > vehicle.maxKg()) errors.add("total_weight", codes("max_value"));
        String payment = c.str("payment_method") == null ? "cash" : c.str("payment_method");
        Integer cardId = null;
        if (!List.of("cash", "bank_card", "legal_entity").contains(payment)) errors.add("payment_method", codes("invalid_enum_value"));
        else if (payment.equals("legal_entity") && (user == null || user.person)) errors.add("payment_method", codes("not_allowed"));
        if (payment.equals("bank_card")) {
            Long id = c.longOrNull("bank_card_id");
            boolean own = false;
            if (user != null && id != null) for (JsonObject card : user.cards) own |= card.get("bank_card_id").getAsLong() == id;
            if (!own) errors.add("bank_card_id", codes(id == null ? "required" : "not_allowed"));
            else cardId = id.intValue();
        }
        JsonObject offer = c.str("promo_code") == null ? null : server.accounts.offered(user, c.str("promo_code"));
        if (c.str("promo_code") != null && offer == null) errors.add("promo_code", codes("invalid_promo_code"));
        Double templateAmount = Catalog.insuranceAmount(c.str("insurance_template_code"));
        if (c.str("insurance_template_code") != null && templateAmount == null) errors.add("insurance_template_code", codes("invalid_enum_value"));
        double insurance = templateAmount != null ? templateAmount : amount(c.str("insurance"), "insurance");
        if (insurance > 50000) errors.add("insurance", codes("max_value"));

        JsonArray requested = c.body.has("points") && c.body.get("points").isJsonArray() ? c.body.getAsJsonArray("points") : new JsonArray();
        JsonArray pointErrors = new JsonArray(), pointWarnings = new JsonArray(), points = new JsonArray();
        boolean pointsFailed = false, pointsWarned = false;
        double distance = 0, taking = 0, buyout = 0;
        int doorToDoor = 0;
        double[] last = null;
        for (int i = 0; i < Math.max(2, requested.size()); i++) {
            JsonObject p = i < requested.size() && requested.get(i).isJsonObject() ? requested.get(i).getAsJsonObject() : new JsonObject();
            JsonObject pe = new JsonObject(), pw = new JsonObject();
            String address = s(p, "address");
            if (address == null) pe.add("address", codes("required"));
            String phone = Accounts.digits(s(p, "phone"));
            if (phone != null && !phone.matches("\\d{10,15}")) (warnings != null ? pw : pe).add("phone", codes("invalid_phone"));
            Double lat = p.has("latitude") && !p.get("latitude").isJsonNull() ? p.get("latitude").getAsDouble() : null;
            Double lon = p.has("longitude") && !p.get("longitude").isJsonNull() ? p.get("longitude").getAsDouble() : null;
            if ((lat == null || lon == null) && address != null) {
                JsonObject found = geocode(address, user);
                if (found != null) {
                    lat = found.get("latitude").getAsDouble();
                    lon = found.get("longitude").getAsDouble();
                }
            }
            if (lat != null && lon != null) {
                if (last != null) distance += km(last[0], last[1], lat, lon);
                last = new double[] {lat, lon};
            }
            double pointTaking = amount(s(p, "taking"), "taking"), pointBuyout = amount(s(p, "buyout_amount"), "buyout_amount");
            taking += pointTaking;
            buyout += pointBuyout;
            if (flag(p, "is_door_to_door")) doorToDoor++;
            pointsFailed |= pe.size() > 0;
            pointErrors.add(pe);
            pointsWarned |= pw.size() > 0;
            pointWarnings.add(pw);
            long pointId = existing != null && s(p, "point_id") != null ? Long.parseLong(s(p, "point_id"))
                : create || existing != null ? nextPointId++ : 0;
            String start = s(p, "client_start_datetime");
            JsonObject point = pick(o("point_id", pointId, "sequence", i + 1, "address", address, "phone", phone,
                "masked_phone", phone == null || phone.length() < 7 ? phone : String.format("6280%08d", pointId),
                "is_empty_time_start", start == null, "is_execution_started", false, "taking_amount", money(pointTaking),
                "buyout_amount", money(pointBuyout), "latitude", lat, "longitude", lon, "weight", i == 0 ? weight : 0), p,
                "invisible_mile_navigation_instructions client_start_datetime client_finish_datetime note contact_person"
                    + " client_order_id entrance_number floor_number apartment_number");
            for (String key : new String[] {"is_order_payment_here", "is_door_to_door", "is_contactless_delivery", "is_cod_cash_voucher_required"}) {
                point.addProperty(key, flag(p, key));
            }
            points.add(point);
        }
        if (pointsFailed) errors.add("points", pointErrors);
        if (pointsWarned) warnings.add("points", pointWarnings);
        if (errors.size() > 0) throw Fail.params(errors);

        double stops = Catalog.PICKUP_PRICE + Catalog.DROPOFF_PRICE * (points.size() - 1);
        double distanceFee = vehicle.perKm() * Math.round(distance * 10) / 10.0;
        double weightFee = vehicle.perKg() * Math.max(0, weight - vehicle.includedKg());
        double doorFee = vehicle.doorToDoor() * doorToDoor, insuranceFee = insurance * Catalog.INSURANCE_RATE;
        double price = Math.max(Catalog.MIN_PRICE, stops + distanceFee + weightFee + doorFee + insuranceFee);
        List<JsonObject> details = new ArrayList<>();
        details.add(o("slug", "delivery_fee", "title", "Delivery", "amount", money(price - insuranceFee), "pay_type", "fee"));
        if (insuranceFee > 0) details.add(o("slug", "insurance_fee", "title", "Insurance", "amount", money(insuranceFee), "pay_type", "fee"));
        // an offered code takes its percentage off the whole price
        double discount = offer == null ? 0 : Math.round(price * Double.parseDouble(s(offer, "discount").replace("%", ""))) / 100.0;
        if (offer != null) details.add(o("slug", "promo_code_discount_amount", "title", "Promo code " + s(offer, "code"), "amount", money(discount), "pay_type", "discount"));
        Long id = existing != null ? Long.valueOf(existing.id()) : create ? Long.valueOf(nextOrderId++) : null;
        JsonObject order = o("order_id", id, "order_name", id == null ? null : "#" + id, "form_type", form, "status", "new",
            "status_category", "undelivered", "created", existing != null ? existing.dto.get("created").getAsString() : DeliveryBackendServer.now(),
            "unread_messages_count", 0, "region_id", c.session.regionId, "insurance", money(insurance),
            "total_weight", String.valueOf(weight), "total_weight_label", weight + " kg", "vehicle_type_id", vehicle.id(),
            "payment_method", payment, "payment_details", details, "buyout_amount", money(buyout), "taking_amount", money(taking),
            "backpayment_amount", money(taking + buyout), "payment", money(price - discount), "undiscounted_payment_amount", money(price),
            "applied_promo_code", offer == null ? null : s(offer, "code"),
            "bank_card_id", cardId, "order_source_application_type", "android", "self_employed_receipts", List.of(),
            "is_editable", true, "is_rateable", false, "is_cancelable", true, "is_price_surge_enabled", false,
            "client_surge_correction_part", 0, "is_final_price", true, "is_return_in_progress", false, "points", points);
        for (String key : new String[] {"is_thermobox_required", "is_motobox_required", "sms_notification", "recipients_sms_notification", "require_loading"}) {
            order.addProperty(key, flag(c.body, key));
        }
        return pick(order, c.body, "insurance_template_code cargo_dimensions matter backpayment_details client_payment_type");
    }

    private Order order(Call c, String key) {
        long id = Long.parseLong(c.required(key));
        User user = c.user();
        for (Order order : orders) if (order.id() == id && order.user == user) return order;
        throw Fail.param(key, "invalid_order");
    }

    private List<Order> mine(User user) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).user == user) list.add(orders.get(i));
        return list;
    }

    private JsonObject withUnread(Order order) {
        int unread = 0;
        for (JsonObject m : order.messages) if (!m.get("is_read").getAsBoolean()) unread++;
        order.dto.addProperty("unread_messages_count", unread);
        return order.dto;
    }

    private void message(Order order, String text) {
        order.messages.add(0, o("id", nextMessageId++, "message", text, "date", DeliveryBackendServer.now(), "is_read", false,
            "order_id", order.id(), "sender", "support", "receiver", "client", "order_name", order.name()));
        server.accounts.notify(order.user, Catalog.NOTIFY_ORDERS, "Order " + order.name(), text);
    }

    int count(User user) {
        return mine(user).size();
    }

    /** One step of the courier's progress; a finished order stays as it is. */
    String advance(long orderId) {
        Order order = null;
        for (Order o : orders) if (o.id() == orderId) order = o;
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        if (!order.active()) return order.dto.get("status").getAsString();
        String status = PROGRESS.get(Math.min(PROGRESS.size() - 1, PROGRESS.indexOf(order.dto.get("status").getAsString()) + 1));
        order.dto.addProperty("status", status);
        order.dto.addProperty("is_editable", false);
        JsonObject pickup = order.dto.getAsJsonArray("points").get(0).getAsJsonObject();
        if (status.equals("active")) {
            order.dto.addProperty("courier_id", COURIER.get("user_id").getAsLong());
            message(order, "Courier " + COURIER.get("name").getAsString() + " is assigned to order " + order.name() + ".");
        } else if (status.equals("courier_is_on_his_way")) {
            order.dto.addProperty("is_cancelable", false);
            pickup.addProperty("is_execution_started", true);
            message(order, "The courier picked up order " + order.name() + " and is on the way.");
        } else {
            order.dto.addProperty("status_category", "finished");
            order.dto.addProperty("finished", DeliveryBackendServer.now());
            order.dto.addProperty("is_rateable", true);
            message(order, "Order " + order.name() + " is delivered.");
        }
        return status;
    }

    /** The NPS survey is due once the user has a completed order and hasn't answered it yet. */
    JsonObject npsSurvey(User user) {
        boolean completed = false;
        if (user != null) for (Order order : mine(user)) completed |= order.dto.get("status").getAsString().equals("completed");
        return o("is_time_to_show_nps_survey", completed && !npsScores.containsKey(user),
            "previous_nps_survey_score", user == null ? null : npsScores.get(user));
    }

    /** The couriers of the orders listed. */
    private static List<JsonObject> couriers(Collection<JsonObject> dtos, String baseUrl) {
        for (JsonObject dto : dtos) {
            if (dto.has("courier_id")) {
                JsonObject pickup = dto.getAsJsonArray("points").get(0).getAsJsonObject();
                JsonObject courier = pick(COURIER.deepCopy(), pickup, "latitude longitude");
                courier.addProperty("photo_url", baseUrl + "/images/courier-" + COURIER.get("user_id").getAsLong() + ".png");
                return List.of(courier);
            }
        }
        return List.of();
    }

    /** The answer to an order or address call, or null when the call is neither. */
    JsonObject handle(String name, Call c) {
        switch (name) {
            case "calculate-order": {
                JsonObject warnings = new JsonObject();
                return o("order", compute(c, c.str("order_id") == null ? null : order(c, "order_id"), false, warnings),
                    "warnings", List.of(), "parameter_warnings", warnings);
            }
            case "create-order": {
                if (!server.orderCreationAllowed) throw Fail.error("error_order_creation_suspended");
                // a guest's order with the phone its session verified signs that client in (made when new)
                String guestPhone = Accounts.digits(c.str("client_phone"));
                boolean guest = c.session.user == null && guestPhone != null && guestPhone.equals(c.session.verifiedPhone), created = false;
                if (!guest) c.user();
                JsonObject dto = compute(c, null, true, null);
                if (guest) {
                    Call signIn = new Call(Map.of(), o("phone", guestPhone), c.baseUrl);
                    signIn.session = c.session;
                    created = server.accounts.handle("quick-register-person", signIn).get("is_new_user").getAsBoolean();
                    c.session = signIn.session;
                }
                Order order = new Order(c.user(), dto);
                orders.add(order);
                message(order, "Order " + order.name() + " is created, price " + dto.get("payment").getAsString() + ". Looking for a courier.");
                return o("order", withUnread(order), "warnings", List.of(), "created_orders_count", mine(order.user).size(),
                    "is_user_created", created);
            }
            case "edit-order": {
                Order order = order(c, "order_id");
                if (!order.active()) throw Fail.param("order_id", "invalid_order_status");
                order.dto = compute(c, order, false, null);
                message(order, "Order " + order.name() + " is changed, price " + order.dto.get("payment").getAsString() + ".");
                return o("order", withUnread(order), "warnings", List.of());
            }
            case "orders":
                return list(c);
            case "cancel-reasons":
                order(c, "order_id");
                return o("reasons", CANCEL_REASONS);
            case "validate-cancel-order": {
                Order order = order(c, "order_id");
                return o("client_warnings", order.active() ? List.of()
                    : List.of(o("type", "order_is_finished", "text", "The order is already finished")),
                    "is_cancellation_allowed", order.active());
            }
            case "cancel-order": {
                Order order = order(c, "order_id");
                // The cancel reason is optional for any order still undelivered.
                String reason = c.str("cancel_reason");
                if (!order.active()) throw Fail.param("order_id", "invalid_order_status");
                for (String key : new String[] {"is_editable", "is_cancelable"}) order.dto.addProperty(key, false);
                order.dto.addProperty("status", "canceled");
                order.dto.addProperty("status_category", "finished");
                order.dto.addProperty("finished", DeliveryBackendServer.now());
                message(order, "Order " + order.name() + " is canceled" + (reason == null ? "." : ": " + reason));
                return new JsonObject();
            }
            case "messages-inbox": {
                Order order = order(c, "order_id");
                List<JsonObject> slice = page(order.messages, c);
                JsonArray answer = DeliveryBackendServer.json(slice).getAsJsonArray().deepCopy();
                for (JsonObject m : slice) m.addProperty("is_read", true);
                return o("message_list", answer);
            }
            case "rate-order": {
                Order order = order(c, "order_id");
                if (!flag(order.dto, "is_rateable")) throw Fail.param("order_id", "invalid_order_status");
                int rating = c.intOr("rating", 0);
                if (rating < 1 || rating > 5) throw Fail.param("rating", "invalid_value");
                JsonElement grounds = c.body.get("rating_ground_types");
                if (grounds != null && grounds.isJsonArray()) {
                    for (JsonElement g : grounds.getAsJsonArray()) {
                        boolean known = false;
                        for (JsonObject t : Catalog.ratingGrounds(rating)) known |= t.get("type").getAsString().equals(g.getAsString());
                        if (!known) throw Fail.param("rating_ground_types", "invalid_enum_value");
                    }
                }
                order.dto.addProperty("rating", rating);
                order.dto.addProperty("rating_comment", c.str("comment"));
                order.dto.addProperty("is_rateable", false);
                return new JsonObject();
            }
            case "report-problem": {
                Order order = order(c, "order_id");
                server.accounts.reports.add(o("order_id", order.id(), "comment", c.required("comment")));
                message(order, "We received your report about order " + order.name() + " and will answer here.");
                return new JsonObject();
            }
            case "save-nps-survey-result": {
                User user = c.user();
                Long orderId = c.longOrNull("order_id");
                if (orderId != null) order(c, "order_id");
                Integer score = c.str("score") == null ? null : c.intOr("score", 0);
                if (score != null && (score < 0 || score > 10)) throw Fail.param("score", "invalid_value");
                npsScores.put(user, score);
                return new JsonObject();
            }
            case "optimize-route":
                return optimizeRoute(c);
            case "courier-previous-points":
                order(c, "order_id");
                return o("points", List.of());
            case "recipient-points":
                return recipientPoints(c);
            case "order-composing-info":
                return composingInfo(c.user());
            case "client-addresses": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : addresses(c.user()).values()) {
                    list.add(pick(new JsonObject(), p, "title phone note address latitude longitude entrance_number floor_number"
                        + " apartment_number invisible_mile_navigation_instructions"));
                }
                return o("client_addresses", list);
            }
            case "geo-suggestions":
                return suggestions(c);
            case "geocode": {
                String address = c.required("address");
                if (address.length() < 3) throw Fail.param("address", "min_length");
                return o("result", geocode(address, c.session.user));
            }
            case "place": {
                JsonObject found = null;
                for (JsonObject place : places(c.session.user)) if (place.get("place_id").getAsString().equals(c.required("place_id"))) found = place;
                return o("result", found);
            }
            case "reverse-geocode":
                return reverse(c);
            case "order-stats":
                return statistics(c.user());
            case "volume-discount-steps":
                return volumeDiscount(c.user());
            default:
                return null;
        }
    }

    /** The page asked for by offset and count, or by page (from 1) and page_size. */
    static <T> List<T> page(List<T> list, Call c) {
        int size = c.intOr(c.str("page") != null ? "page_size" : "count", 50);
        int from = c.str("page") != null ? (Math.max(1, c.intOr("page", 1)) - 1) * size : Math.max(0, c.intOr("offset", 0));
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(list.size(), from + size)));
    }

    private JsonObject list(Call c) {
        User user = c.user();
        Long id = c.longOrNull("order_id");
        String category = c.str("status_category"), search = c.str("search_text");
        List<JsonObject> list = new ArrayList<>();
        for (Order order : mine(user)) {
            if (id != null && order.id() != id) continue;
            if (category != null && !category.equals(order.dto.get("status_category").getAsString())) continue;
            if (search != null && !order.dto.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            list.add(withUnread(order));
        }
        List<JsonObject> shown = page(list, c);
        return o("orders", shown, "couriers", couriers(shown, c.baseUrl));
    }

    /** The pickup stays first; then, from each point, the nearest one not visited yet; points not found go last in their order. */
    private JsonObject optimizeRoute(Call c) {
        JsonArray requested = c.body.has("points") && c.body.get("points").isJsonArray() ? c.body.getAsJsonArray("points") : new JsonArray();
        List<Integer> route = new ArrayList<>(), rest = new ArrayList<>(), unknown = new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < requested.size(); i++) {
            String address = s(requested.get(i).getAsJsonObject(), "address");
            JsonObject place = address == null ? null : geocode(address, c.session.user);
            found.add(place);
            if (i == 0) route.add(i);
            else if (place == null) unknown.add(i);
            else rest.add(i);
        }
        while (!rest.isEmpty()) {
            JsonObject from = route.isEmpty() ? null : found.get(route.get(route.size() - 1));
            int next = rest.get(0);
            for (int i : rest) {
                if (from != null && km(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(), found.get(i))
                    < km(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(), found.get(next))) next = i;
            }
            route.add(next);
            rest.remove(Integer.valueOf(next));
        }
        route.addAll(unknown);
        List<JsonObject> points = new ArrayList<>();
        for (int i : route) points.add(o("address", s(requested.get(i).getAsJsonObject(), "address"), "sort_index", i));
        return o("points", points);
    }

    private JsonObject recipientPoints(Call c) {
        Long pointId = c.longOrNull("point_id");
        List<JsonObject> points = new ArrayList<>();
        Set<JsonObject> related = new java.util.LinkedHashSet<>();
        for (Order order : mine(c.user())) {
            JsonArray orderPoints = order.dto.getAsJsonArray("points");
            for (int i = 1; i < orderPoints.size(); i++) {
                JsonObject p = orderPoints.get(i).getAsJsonObject();
                if (pointId != null ? p.get("point_id").getAsLong() != pointId : !order.active()) continue;
                points.add(pick(o("order_id", order.id(),
                    "required_start_datetime", s(p, "client_start_datetime") == null ? order.dto.get("created") : p.get("client_start_datetime"),
                    "required_finish_datetime", s(p, "client_finish_datetime") == null ? order.dto.get("created") : p.get("client_finish_datetime"),
                    "is_visited", false), p,
                    "point_id address is_execution_started latitude longitude is_door_to_door tracking_url is_contactless_delivery"));
                related.add(order.dto);
            }
        }
        return o("points", page(points, c), "orders", new ArrayList<>(related), "couriers", couriers(related, c.baseUrl));
    }

    /** The client's distinct order addresses, newest first. */
    private Map<String, JsonObject> addresses(User user) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        if (user == null) return map;
        for (Order order : mine(user)) {
            for (JsonElement e : order.dto.getAsJsonArray("points")) map.putIfAbsent(e.getAsJsonObject().get("address").getAsString(), e.getAsJsonObject());
        }
        return map;
    }

    private JsonObject composingInfo(User user) {
        List<JsonObject> recent = new ArrayList<>();
        for (JsonObject p : addresses(user).values()) {
            if (recent.size() == 10) break;
            recent.add(pick(new JsonObject(), p, "sequence address phone note latitude longitude contact_person building_number"
                + " entrance_number floor_number apartment_number is_door_to_door invisible_mile_navigation_instructions"));
        }
        Set<String> matters = new java.util.LinkedHashSet<>();
        for (Order order : mine(user)) if (s(order.dto, "matter") != null) matters.add(s(order.dto, "matter"));
        List<JsonObject> matterList = new ArrayList<>();
        for (String m : matters) matterList.add(o("matter", m));
        return o("recent_addresses", recent, "matters", matterList);
    }

    /** Gazetteer entries and the client's own addresses with coordinates, as geocoder results. */
    private List<JsonObject> places(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String address = (String) PLACES[i][1];
            list.add(o("place_id", "g" + i, "region_id", PLACES[i][0], "formatted_address", address, "address", address,
                "latitude", PLACES[i][2], "longitude", PLACES[i][3]));
        }
        Set<String> known = new HashSet<>();
        for (JsonObject place : list) known.add(place.get("address").getAsString());
        for (JsonObject p : addresses(user).values()) {
            if (p.get("latitude").isJsonNull() || p.get("longitude").isJsonNull() || !known.add(p.get("address").getAsString())) continue;
            list.add(o("place_id", "p" + p.get("point_id").getAsLong(), "formatted_address", p.get("address"),
                "address", p.get("address"), "latitude", p.get("latitude"), "longitude", p.get("longitude")));
        }
        return list;
    }

    /** Best textual match: most query words (3+ letters) found in the address, at least half of them. */
    private JsonObject geocode(String query, User user) {
        String[] words = query.toLowerCase(Locale.ROOT).split("[\\s,]+");
        JsonObject best = null;
        int bestScore = 0, total = 0;
        for (String w : words) if (w.length() >= 3) total++;
        for (JsonObject place : places(user)) {
            String text = place.get("address").getAsString().toLowerCase(Locale.ROOT);
            int score = 0;
            for (String w : words) if (w.length() >= 3 && text.contains(w)) score++;
            if (score > bestScore) {
                best = place;
                bestScore = score;
            }
        }
        return bestScore * 2 >= total && bestScore > 0 ? best : null;
    }

    private JsonObject suggestions(Call c) {
        String query = c.required("address").toLowerCase(Locale.ROOT);
        if (query.length() < 3) throw Fail.param("address", "min_length");
        Long region = c.longOrNull("region_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject place : places(c.session.user)) {
            String address = place.get("address").getAsString();
            boolean inRegion = region == null || !place.has("region_id") || place.get("region_id").getAsLong() == region;
            if (!inRegion || !address.toLowerCase(Locale.ROOT).contains(query)) continue;
            int comma = address.indexOf(',');
            list.add(o("formatted_address", address, "street_level_address", comma < 0 ? address : address.substring(0, comma),
                "city_level_address", address.substring(address.lastIndexOf(',') + 1).trim(), "is_final_address", true,
                "latitude", place.get("latitude"), "longitude", place.get("longitude"), "place_id", place.get("place_id")));
        }
        return o("suggestions", list, "is_final_address_detection_available", true, "geo_suggestion_provider", "internal");
    }

    private JsonObject reverse(Call c) {
        double lat = Double.parseDouble(c.required("latitude")), lon = Double.parseDouble(c.required("longitude"));
        List<JsonObject> list = places(c.session.user);
        list.removeIf(p -> km(lat, lon, p) > 3);
        list.sort(Comparator.comparingDouble(p -> km(lat, lon, p)));
        return o("results", list);
    }

    private JsonObject statistics(User user) {
        Map<String, double[]> months = new TreeMap<>();
        double[] total = new double[3];
        for (Order order : mine(user)) {
            if (!order.dto.get("status").getAsString().equals("completed")) continue;
            for (double[] sum : new double[][] {months.computeIfAbsent(order.dto.get("created").getAsString().substring(0, 7), k -> new double[3]), total}) {
                sum[0]++;
                sum[1] += order.dto.get("payment").getAsDouble();
                sum[2] += order.dto.getAsJsonArray("points").size() - 1;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        months.forEach((month, sum) -> list.add(pick(o("year", Integer.valueOf(month.substring(0, 4)), "month", Integer.valueOf(month.substring(5))),
            stats(sum), "count sum avg avg_address")));
        return o("order_stats", list, "totals", stats(total));
    }

    private static JsonObject stats(double[] sum) {
        return o("count", (int) sum[0], "sum", money(sum[1]), "avg", money(sum[0] == 0 ? 0 : sum[1] / sum[0]),
            "avg_address", money(sum[2] == 0 ? 0 : sum[1] / sum[2]));
    }

    private JsonObject volumeDiscount(User user) {
        String month = DeliveryBackendServer.now().substring(0, 7);
        int count = 0;
        for (Order order : mine(user)) {
            if (order.dto.get("status").getAsString().equals("completed") && order.dto.get("created").getAsString().startsWith(month)) count++;
        }
        List<JsonObject> steps = new ArrayList<>();
        int[][] targets = {{10, 5}, {25, 10}, {50, 15}};
        int[] next = null;
        for (int[] t : targets) {
            steps.add(o("completed_deliveries_count", Math.min(count, t[0]), "target_deliveries_count", t[0],
                "discount_percentage", String.valueOf(t[1])));
            if (next == null && count < t[0]) next = t;
        }
        java.time.YearMonth ym = java.time.YearMonth.parse(month);
        String start = ym.atDay(1) + "T00:00:00Z", finish = ym.plusMonths(1).atDay(1) + "T00:00:00Z";
        JsonObject stepsText = next == null
            ? o("template", "You have the highest discount of {discount}%",
                "values", List.of(o("key", "discount", "type", "integer", "value", targets[targets.length - 1][1])))
            : o("template", "{left} more deliveries for a discount of {discount}%", "values", List.of(
                o("key", "left", "type", "integer", "value", next[0] - count), o("key", "discount", "type", "integer", "value", next[1])));
        return o("volume_discount_steps", o("discount_period", o("start_datetime", start, "finish_datetime", finish),
            "discount_steps", steps, "ui_components", o("volume_discount_steps_description", stepsText,
                "volume_discount_common_description", o("template", "Deliveries completed from {start} till {finish} count towards the discount",
                    "values", List.of(o("key", "start", "type", "datetime", "value", start), o("key", "finish", "type", "datetime", "value", finish))))));
    }
}
