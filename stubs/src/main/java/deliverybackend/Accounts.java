// Stand-in for the delivery backend (see DeliveryBackendServer): client accounts — registration,
// person and store login, logout, verification SMS, phone verification, password change and
// recovery, profile, account deletion, bank cards, balance top-up, notification centre, survey,
// captcha, support chat attributes, reports, device and analytics posts.
package deliverybackend;

import static deliverybackend.DeliveryBackendServer.o;

import com.google.gson.*;
import deliverybackend.DeliveryBackendServer.Call;
import deliverybackend.DeliveryBackendServer.Fail;
import java.util.*;

final class Accounts {

    static final class User {
        final long id;
        String phone, password, name, surname, middlename, email, senderName;
        final boolean person;
        long regionId = 1;
        boolean surveyAnswered;
        double balance;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();

        User(long id, boolean person) {
            this.id = id;
            this.person = person;
        }
    }

    private final DeliveryBackendServer server;
    final List<User> users = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> cardBindings = new HashMap<>();
    private final Map<String, Object[]> topUps = new HashMap<>();
    private final Map<String, DeliveryBackendServer.Session> captchas = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), events = new ArrayList<>(), devices = new ArrayList<>();
    private long nextId = 1001, nextCardId = 1, nextNotificationId = 1;

    Accounts(DeliveryBackendServer server) {
        this.server = server;
    }

    static String digits(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s()+-]", "");
    }

    private static String phone(Call c, String key) {
        String phone = digits(c.required(key));
        if (!phone.matches("\\d{10,15}")) throw Fail.param(key, "invalid_phone");
        return phone;
    }

    private static String password(Call c) {
        String password = c.required("password");
        if (password.length() < 6) throw Fail.param("password", "min_length");
        return password;
    }

    private static String email(Call c) {
        String email = c.str("email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Fail.param("email", "invalid_email");
        return email;
    }

    private User byPhone(String phone) {
        for (User u : users) if (u.person && phone.equals(u.phone)) return u;
        return null;
    }

    /** The person account with this phone, made when there is none. */
    private User person(String phone, Call c) {
        User user = byPhone(phone);
        if (user == null) {
            users.add(user = new User(nextId++, true));
            user.phone = phone;
            user.regionId = c.session.regionId;
        }
        return user;
    }

    void addStore(String email, String password, String name) {
        User store = new User(nextId++, false);
        store.email = email;
        store.password = password;
        store.name = name;
        users.add(store);
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw Fail.error("invalid_sms_code");
    }

    private JsonObject login(Call c, User user) {
        user.surveyAnswered |= c.session.surveyAnswered;
        server.sessions.remove(c.session.token);
        c.session = server.newSession(user);
        return o("user", userJson(user));
    }

    void notify(User user, String category, String title, String body, JsonObject... attachments) {
        user.notifications.add(0, o("notification_id", nextNotificationId++, "title", title, "category", category,
            "body", body, "attachments", List.of(attachments), "is_read", false));
    }

    /** An offer to the person with this phone that carries a promo code, good for 20% off their orders. */
    void offer(String phone, String title, String code) {
        notify(byPhone(digits(phone)), Catalog.NOTIFY_OFFERS, title, "Use the code on your next order", o("type", "promocode", "code", code, "discount", "20%"));
    }

    /** The promo code attachment of an offer made to this user with this code (any case), or null. */
    JsonObject offered(User user, String code) {
        if (user != null) for (JsonObject n : user.notifications) for (JsonElement a : n.getAsJsonArray("attachments")) {
            if (code.equalsIgnoreCase(a.getAsJsonObject().get("code").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    JsonObject userJson(User u) {
        Set<String> unread = new LinkedHashSet<>();
        for (JsonObject n : u.notifications) if (!n.get("is_read").getAsBoolean()) unread.add(n.get("category").getAsString());
        return o("user_id", u.id, "user_name", u.name, "user_surname", u.surname, "user_middlename", u.middlename,
            "phone", u.phone, "email", u.email, "is_email_dnd", false, "is_subscriber", false, "is_stripe_token_required", false,
            "is_person", u.person, "balance", Orders.money(u.balance), "balance_available", Orders.money(u.balance),
            "payment_methods", java.util.stream.Stream.of("cash", u.cards.isEmpty() ? null : "bank_card", u.person ? null : "legal_entity")
                .filter(Objects::nonNull).toList(),
            "sender_name_for_recipients", u.senderName, "unread_notification_categories", new ArrayList<>(unread),
            "experiments", Catalog.experiments(u), "is_cash_voucher_issue_allowed", false);
    }

    /** The answer to an account call, or null when the call is not an account call. */
    JsonObject handle(String name, Call c) {
        switch (name) {
            case "login-person": {
                String phone = phone(c, "phone");
                String password = c.required("password");
                User user = byPhone(phone);
                if (user == null || !password.equals(user.password)) throw Fail.error("invalid_credentials");
                return login(c, user);
            }
            case "login-organization": {
                String email = c.required("email");
                String password = c.required("password");
                for (User u : users) if (!u.person && email.equalsIgnoreCase(u.email) && password.equals(u.password)) return login(c, u);
                throw Fail.error("invalid_credentials");
            }
            case "logout":
                server.sessions.remove(c.session.token);
                c.session = server.newSession(null);
                return new JsonObject();
            case "create-auth-token":
                c.user();
                return o("token", DeliveryBackendServer.token(24));
            case "validate-register-person": {
                JsonObject errors = new JsonObject();
                for (String key : new String[] {"phone", "password", "user_name"}) {
                    if (c.str(key) == null) continue;
                    try {
                        if (key.equals("phone")) phone(c, key);
                        if (key.equals("password")) password(c);
                        if (key.equals("user_name") && c.str(key).length() > 100) throw Fail.param(key, "max_length");
                    } catch (Fail f) {
                        f.parameterErrors.entrySet().forEach(e -> errors.add(e.getKey(), e.getValue()));
                    }
                }
                return o("errors", errors.size() == 0 ? List.of() : List.of("invalid_parameters"), "parameter_errors", errors);
            }
            case "register-person": {
                String phone = phone(c, "phone");
                String code = c.required("code");
                String password = password(c);
                String userName = c.required("user_name");
                checkCode(phone, code);
                boolean created = byPhone(phone) == null;
                User user = person(phone, c);
                if (created) {
                    user.password = password;
                    user.name = userName;
                }
                login(c, user);
                return o("is_user_created", created);
            }
            case "quick-register-person": {
                String phone = phone(c, "phone");
                boolean isNewUser = byPhone(phone) == null;
                login(c, person(phone, c));
                return o("is_new_user", isNewUser);
            }
            case "send-verification-sms": {
                String phone = phone(c, "phone");
                // a session that had three codes sent solves a captcha before the next one
                if (c.session.smsSent >= 3 && !c.session.captchaSolved) throw Fail.error("required_captcha");
                c.session.smsSent++;
                // The code is only stored for checkCode to compare against, and no message is
                // sent, while the real backend delivers the code by text message.
                smsCodes.put(phone, String.format("%04d", DeliveryBackendServer.RANDOM.nextInt(10000)));
                return new JsonObject();
            }
            case "verify-phone": {
                String phone = phone(c, "phone");
                checkCode(phone, c.required("code"));
                c.session.verifiedPhone = phone;
                return new JsonObject();
            }
            case "change-person-password": case "validate-change-person-password": {
                String phone = phone(c, "phone");
                String password = password(c);
                User user = byPhone(phone);
                if (user == null) throw Fail.error("not_registered");
                if (!phone.equals(c.session.verifiedPhone) && c.session.user != user) throw Fail.error("phone_is_not_verified");
                if (name.equals("change-person-password")) user.password = password;
                return new JsonObject();
            }
            case "captcha-url": {
                String token = DeliveryBackendServer.token(16);
                captchas.put(token, c.session);
                return o("url", c.baseUrl + "/captcha/" + token);
            }
            case "intercom-client-profile":
                return o("attributes", chatAttributes(c.user()));
            case "top-up-balance":
                return topUp(c);
            case "send-organization-password-recovery-email":
                if (c.str("email") == null) throw Fail.param("email", "required");
                email(c);
                return new JsonObject();
            case "client-profile":
                return o("user", userJson(c.user()));
            case "edit-client":
                return editProfile(c);
            case "delete-client-account": {
                User user = c.user();
                checkCode(user.phone, c.required("code"));
                users.remove(user);
                server.sessions.values().removeIf(s -> s.user == user);
                c.session = server.newSession(null);
                return new JsonObject();
            }
            case "bank-cards": // a session with no user (a visitor's start) has no cards
                return o("bank_cards", c.session.user == null ? List.of() : c.user().cards);
            case "request-bank-card-binding": {
                String token = DeliveryBackendServer.token(16);
                cardBindings.put(token, c.user());
                return o("binding_url", c.baseUrl + "/card-binding/" + token,
                    "success_url", c.baseUrl + "/card-binding/success", "fail_url", c.baseUrl + "/card-binding/fail");
            }
            case "unbind-bank-card":
                c.user().cards.remove(card(c));
                return new JsonObject();
            case "update-bank-card": {
                JsonObject card = card(c);
                if (!c.required("cvv2").matches("\\d{3,4}")) throw Fail.param("cvv2", "invalid_string");
                for (JsonObject other : c.user().cards) other.addProperty("is_last_used", other == card);
                return new JsonObject();
            }
            case "notification-categories": {
                Set<String> categories = new LinkedHashSet<>(List.of(Catalog.NOTIFY_ORDERS, Catalog.NOTIFY_OFFERS));
                for (JsonObject n : c.user().notifications) categories.add(n.get("category").getAsString());
                return o("categories", new ArrayList<>(categories));
            }
            case "notifications":
                return notifications(c);
            case "mark-notifications-as-read":
                for (JsonObject n : c.user().notifications) n.addProperty("is_read", true);
                return new JsonObject();
            case "survey-segmentation":
                return o("questions", (c.session.user == null ? c.session.surveyAnswered : c.session.user.surveyAnswered)
                    ? new JsonArray() : Catalog.surveyQuestions());
            case "save-survey-result":
                return saveSurvey(c);
            case "create-report": {
                long topic = Long.parseLong(c.required("topic_id"));
                if (topic < 1 || topic > Catalog.REPORT_TOPICS.size()) throw Fail.param("topic_id", "invalid_enum_value");
                c.required("description");
                reports.add(c.body);
                return new JsonObject();
            }
            case "update-device-info":
                c.required("device_type");
                c.required("unique_device_id");
                devices.add(c.body);
                return new JsonObject();
            case "analytics": case "write-analytics": case "update-push-delivery-status": case "set-analytics-id":
            case "set-client-source":
                events.add(o("method", name, "body", c.body));
                return new JsonObject();
            default:
                return null;
        }
    }

    private JsonObject editProfile(Call c) {
        User user = c.user();
        String email = email(c);
        if (c.str("phone") != null) {
            String phone = phone(c, "phone");
            if (!phone.equals(user.phone) && !phone.equals(c.session.verifiedPhone)) throw Fail.param("phone", "phone_is_not_verified");
            user.phone = phone;
        }
        if (email != null) user.email = email;
        if (c.str("user_name") != null) user.name = c.str("user_name");
        if (c.str("user_surname") != null) user.surname = c.str("user_surname");
        if (c.str("user_middlename") != null) user.middlename = c.str("user_middlename");
        // a blank name (white label off) clears it; a JSON null leaves it as it is
        if (c.body.has("sender_name_for_recipients") && c.body.get("sender_name_for_recipients").isJsonPrimitive()) {
            if (c.str("sender_name_for_recipients") != null && c.str("sender_name_for_recipients").length() > 50) {
                throw Fail.param("sender_name_for_recipients", "max_length");
            }
            user.senderName = c.str("sender_name_for_recipients");
        }
        return o("user", userJson(user));
    }

    private JsonObject card(Call c) {
        long id = Long.parseLong(c.required("bank_card_id"));
        for (JsonObject card : c.user().cards) if (card.get("bank_card_id").getAsLong() == id) return card;
        throw Fail.param("bank_card_id", "not_allowed");
    }

    /** The user entered a card number on the binding page: 16 digits add the card, and the page goes to the success URL; anything else to the fail URL. */
    String completeCardBinding(String token, String number, String baseUrl) {
        User user = cardBindings.remove(token);
        if (user == null) return null;
        if (number == null || !number.matches("\\d{16}")) return baseUrl + "/card-binding/fail";
        for (JsonObject other : user.cards) other.addProperty("is_last_used", false);
        // the card expires at the end of the month four years on, in the region's time zone
        java.time.ZoneId zone = java.time.ZoneId.of(Catalog.regionJson(user.regionId, 0).get("timezone").getAsString());
        user.cards.add(o("bank_card_id", nextCardId++, "bank_card_number_mask", number.substring(0, 6) + "******" + number.substring(12),
            "card_type", "visa", "is_last_used", true, "expiration_date", java.time.YearMonth.now(zone).plusYears(4).atEndOfMonth()
                .atTime(23, 59, 59).atZone(zone).toOffsetDateTime().toString(), "provider", "razorpay"));
        return baseUrl + "/card-binding/success";
    }

    private JsonObject topUp(Call c) {
        User user = c.user();
        if (!Catalog.TOP_UP_PROVIDER.equals(c.required("bill_provider"))) throw Fail.param("bill_provider", "invalid_enum_value");
        double amount;
        try {
            amount = Double.parseDouble(c.required("amount"));
        } catch (NumberFormatException e) {
            throw Fail.param("amount", "invalid_float");
        }
        if (amount < Catalog.TOP_UP_MIN) throw Fail.param("amount", "min_value");
        String token = DeliveryBackendServer.token(16);
        topUps.put(token, new Object[] {user, amount});
        return o("method", o("type", Catalog.TOP_UP_PROVIDER, "payment_url", c.baseUrl + "/top-up/" + token,
            "redirect_success_url", c.baseUrl + "/top-up/success", "redirect_fail_url", c.baseUrl + "/top-up/fail",
            "callback_url", null));
    }

    /** The user paid on the payment page: the balance grows by the amount, and the page goes to the success URL. */
    String completeTopUp(String token, String baseUrl) {
        Object[] payment = topUps.remove(token);
        if (payment == null) return null;
        ((User) payment[0]).balance += (Double) payment[1];
        return baseUrl + "/top-up/success";
    }

    /** The captcha page was solved: its session may have codes sent again. */
    String solveCaptcha(String token, String baseUrl) {
        DeliveryBackendServer.Session session = captchas.remove(token);
        if (session == null) return null;
        session.captchaSolved = true;
        return baseUrl + "/captcha/solved";
    }

    private List<JsonObject> chatAttributes(User u) {
        List<JsonObject> list = new ArrayList<>();
        Object[] attributes = {"user_id", u.id, "name", u.name, "phone", u.phone, "email", u.email, "is_person", u.person,
            "region_id", u.regionId, "balance", Orders.money(u.balance), "orders_count", server.orders.count(u)};
        for (int i = 0; i < attributes.length; i += 2) list.add(o("key", attributes[i], "value", attributes[i + 1]));
        return list;
    }

    private JsonObject notifications(Call c) {
        List<JsonObject> all = c.user().notifications, items = new ArrayList<>();
        Long id = c.longOrNull("notification_id");
        String category = c.str("category");
        for (JsonObject n : all) {
            if (id != null ? n.get("notification_id").getAsLong() == id
                : category == null || category.equals(n.get("category").getAsString())) items.add(n);
        }
        return o("items", id == null ? Orders.page(items, c) : items);
    }

    private JsonObject saveSurvey(Call c) {
        User user = c.session.user;
        JsonElement answers = c.body.get("answers");
        if (answers == null || !answers.isJsonArray()) throw Fail.param("answers", "required");
        for (JsonElement e : answers.getAsJsonArray()) {
            int question = e.getAsJsonObject().get("question_id").getAsInt(), answer = e.getAsJsonObject().get("answer_id").getAsInt();
            boolean known = false;
            for (int[] q : Catalog.SURVEY) for (int i = 1; i < q.length; i++) known |= q[0] == question && q[i] == answer;
            if (!known) throw Fail.param("answers", "invalid_array");
        }
        if (user != null) user.surveyAnswered = true;
        c.session.surveyAnswered = true;
        return new JsonObject();
    }
}
