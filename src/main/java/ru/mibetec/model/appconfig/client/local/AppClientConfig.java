/*
 * Turns the server's string map into typed settings, reading the map afresh on every getter call,
 * so nothing is cached and each result reflects the map's current contents. Five private readers
 * do the parsing: flag for booleans, number for ints with a per-key default, text for optional
 * strings, list for JSON string arrays, and numbers for int lists built on list. Most public
 * getters only bind a fixed key, and sometimes a default, to one of these readers. The compound
 * getters combine several keys or map strings onto enums. No reader throws on bad input; each
 * falls back to its default.
 */
package ru.mibetec.model.appconfig.client.local;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.Duration;
import org.json.JSONArray;
import org.json.JSONException;

import ru.mibetec.base.model.network.ApiType;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.shared.PaymentMethod;

/**
 * The client-side config: the key/value entries the server sends (client-side-config), read
 * with the type each setting has. A key the server did not send gives the setting's default:
 * false for a flag, null for a link, an empty list for a list.
 */
public final class AppClientConfig {
    /**
     * Held by reference as passed in, not copied, so later changes the caller makes to this map
     * show up in later getter calls.
     */
    private final Map<String, String> entries;

    public AppClientConfig(Map<String, String> entries) {
        this.entries = entries;
    }

    /**
     * Only "true" in any letter case or exactly "1" count as set. "TRUE" and "1" give true, while
     * "yes", " true" with a leading space, "0" or an absent key give false.
     */
    private boolean flag(String key) {
        String value = entries.get(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * The value is trimmed before parsing, so " 6 " yields 6. An absent key, text such as "six" or
     * "6.5", or a number outside the int range yields defaultValue, because parseInt throws
     * NumberFormatException for all of these.
     */
    private int number(String key, int defaultValue) {
        String value = entries.get(key);
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Nullable
    private String text(String key) {
        String value = entries.get(key);
        // A value made only of whitespace counts as absent and gives null; any other value is
        // returned untrimmed, exactly as stored.
        return value == null || value.trim().isEmpty() ? null : value;
    }

    /** A JSON array of strings; an absent or malformed value gives an empty list. */
    private List<String> list(String key) {
        String value = entries.get(key);
        if (value == null) return Collections.emptyList();
        try {
            // Any JSONException, whether from parsing the text or from reading an element, drops
            // the whole result along with elements already read. For example, "not json" gives an
            // empty list, not a partial one.
            JSONArray array = new JSONArray(value);
            List<String> result = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
            return result;
        } catch (JSONException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Built on list, so a malformed array also gives an empty list. For ["3", " 7 ", "x"], each
     * entry is trimmed and parsed, giving [3, 7].
     */
    private List<Integer> numbers(String key) {
        List<Integer> result = new ArrayList<>();
        for (String item : list(key)) {
            try {
                result.add(Integer.valueOf(item.trim()));
            } catch (NumberFormatException ignored) {
                // An entry that is not a number is left out.
            }
        }
        return result;
    }

    public boolean isAvatarSizeParamAvailable() {
        return flag("is_avatar_size_param_available");
    }

    public boolean isBalanceActionEnabled() {
        return flag("is_balance_action_enabled");
    }

    public boolean isBrimeLioEnabled() {
        return flag("is_brime_lio_enabled");
    }

    public boolean isCardPollingEnabled() {
        return flag("is_card_polling_enabled");
    }

    public boolean isCashOnDeliveryEnabled() {
        return flag("is_cash_on_delivery_enabled");
    }

    public boolean isChatDisabled() {
        return flag("is_chat_disabled");
    }

    public boolean isCodEnabled() {
        return flag("is_cod_enabled");
    }

    public boolean isContactlessDeliveryEnabled() {
        return flag("is_contactless_delivery_enabled");
    }

    public boolean isCourierCallEnabled() {
        return flag("is_courier_call_enabled");
    }

    public boolean isDetailedTrackingEnabled() {
        return flag("is_detailed_tracking_enabled");
    }

    public boolean isDiwaliEnabled() {
        return flag("is_diwali_enabled");
    }

    public boolean isDonationsEnabled() {
        return flag("is_donations_enabled");
    }

    public boolean isFinalPriceEnabled() {
        return flag("is_final_price_enabled");
    }

    public boolean isGeocodeByPlaceIdEnabled() {
        return flag("is_geocode_by_place_id_enabled");
    }

    public boolean isImageResizeEnabled() {
        return flag("is_image_resize_enabled");
    }

    public boolean isInAppReviewEnabled() {
        return flag("is_in_app_review_enabled");
    }

    public boolean isInsuranceByTemplate() {
        return flag("is_insurance_by_template");
    }

    public boolean isInsuranceFieldEnabled() {
        return flag("is_insurance_field_enabled");
    }

    public boolean isLegalEntityAllowed() {
        return flag("is_legal_entity_allowed");
    }

    public boolean isMarch8Enabled() {
        return flag("is_march8_enabled");
    }

    public boolean isMessagesDisabled() {
        return flag("is_messages_disabled");
    }

    public boolean isMessagesHidden() {
        return flag("is_messages_hidden");
    }

    public boolean isMessengerEnabled() {
        return flag("is_messenger_enabled");
    }

    public boolean isNewYearEnabled() {
        return flag("is_new_year_enabled");
    }

    public boolean isNotificationCenterEnabled() {
        return flag("is_notification_center_enabled");
    }

    public boolean isNotificationsSettingsEnabled() {
        return flag("is_notifications_settings_enabled");
    }

    public boolean isNpsEnabled() {
        return flag("is_nps_enabled");
    }

    public boolean isNpsSurveyEnabled() {
        return flag("is_nps_survey_enabled");
    }

    public boolean isPhoneEditable() {
        return flag("is_phone_editable");
    }

    public boolean isRegistrationStepsCounterEnabled() {
        return flag("is_registration_steps_counter_enabled");
    }

    public boolean isRegistrationSurveyEnabled() {
        return flag("is_registration_survey_enabled");
    }

    public boolean isSelectPhoneFromContractEnabled() {
        return flag("is_select_phone_from_contract_enabled");
    }

    public boolean isSsotForPaymentMethodsEnabled() {
        return flag("is_ssot_for_payment_methods_enabled");
    }

    public boolean isStandardFormEnabled() {
        return flag("is_standard_form_enabled");
    }

    public boolean isSurveyAvailable() {
        return flag("is_survey_available");
    }

    public boolean isSurveyEnabled() {
        return flag("is_survey_enabled");
    }

    public boolean isTopUpEnabled() {
        return flag("is_top_up_enabled");
    }

    public boolean isUnreadBadgeEnabled() {
        return flag("is_unread_badge_enabled");
    }

    public boolean isValentineEnabled() {
        return flag("is_valentine_enabled");
    }

    public boolean isWhatsAppEnabled() {
        return flag("is_whats_app_enabled");
    }

    public boolean getShouldShowSenderNameForRecipients() {
        return flag("should_show_sender_name_for_recipients");
    }

    public boolean getShouldShowAsapEta() {
        return flag("should_show_asap_eta");
    }

    /**
     * Each day and month getter returns its default when the key is absent or not a number, and no
     * range check is applied, so a server value of "40" comes back as 40.
     */
    public int getMarch8StartDay() {
        return number("march8_start_day", 1);
    }

    public int getMarch8StartMonth() {
        return number("march8_start_month", 3);
    }

    public int getMarch8EndDay() {
        return number("march8_end_day", 8);
    }

    public int getMarch8EndMonth() {
        return number("march8_end_month", 3);
    }

    public int getValentineStartDay() {
        return number("valentine_start_day", 7);
    }

    public int getValentineStartMonth() {
        return number("valentine_start_month", 2);
    }

    public int getValentineEndDay() {
        return number("valentine_end_day", 14);
    }

    public int getValentineEndMonth() {
        return number("valentine_end_month", 2);
    }

    public int getNewYearStartDay() {
        return number("new_year_start_day", 20);
    }

    public int getNewYearStartMonth() {
        return number("new_year_start_month", 12);
    }

    public int getNewYearEndDay() {
        return number("new_year_end_day", 10);
    }

    public int getNewYearEndMonth() {
        return number("new_year_end_month", 1);
    }

    public int getDiwaliStartDay() {
        return number("diwali_start_day", 20);
    }

    public int getDiwaliStartMonth() {
        return number("diwali_start_month", 10);
    }

    public int getDiwaliEndDay() {
        return number("diwali_end_day", 15);
    }

    public int getDiwaliEndMonth() {
        return number("diwali_end_month", 11);
    }

    /**
     * Read with number like the values above, so an absent or non-numeric value gives 3 and a
     * server value "0" comes back as 0.
     */
    public int getPromoPopupMaxDisplayCount() {
        return number("promo_popup_max_display_count", 3);
    }

    public int getPromoPopupDisplayIntervalDays() {
        return number("promo_popup_display_interval_days", 7);
    }

    public int getInAppReviewMinRating() {
        return number("in_app_review_min_rating", 5);
    }

    public int getInAppReviewDisplayGapDays() {
        return number("in_app_review_display_gap_days", 30);
    }

    public int getMinPasswordLength() {
        return number("min_password_length", 6);
    }

    @Nullable
    public String getEulaUrl() {
        return text("eula_url");
    }

    @Nullable
    public String getPrivacyPolicyUrl() {
        return text("privacy_policy_url");
    }

    @Nullable
    public String getRegistrationImageUrl() {
        return text("registration_image_url");
    }

    @Nullable
    public String getWelcomeImageUrl() {
        return text("welcome_image_url");
    }

    @Nullable
    public String getMaintenanceImageUrl() {
        return text("maintenance_image_url");
    }

    @Nullable
    public String getGeocoderApiUrl() {
        return text("geocoder_api_url");
    }

    @Nullable
    public String getBuyoutWebUrl() {
        return text("buyout_web_url");
    }

    @Nullable
    public String getDonationForTurkeyUrl() {
        return text("donation_for_turkey_url");
    }

    @Nullable
    public String getDonationForSyriaUrl() {
        return text("donation_for_syria_url");
    }

    @Nullable
    public String getReferralProgramPromoUrl() {
        return text("referral_program_promo_url");
    }

    @Nullable
    public String getSubscriptionPlanPromoUrl() {
        return text("subscription_plan_promo_url");
    }

    /**
     * Read as text like the links, so a blank state gives null rather than an empty string.
     */
    @Nullable
    public String getBuyoutState() {
        return text("buyout_state");
    }
    /**
     * One key backs three getters, since getCodeLength and smsCodeLength return exactly this
     * value. A server value "6" makes all three return 6, and an absent key makes all three return
     * 4.
     */
    public int getOtpCodeLength() {
        return number("otp_code_length", 4);
    }

    public int getCodeLength() {
        return getOtpCodeLength();
    }

    public int smsCodeLength() {
        return getOtpCodeLength();
    }

    /**
     * Reads subscription_plan_url, a different key from subscription_plan_promo_url, so the two
     * getters can differ.
     */
    @Nullable
    public String subscriptionPlanUrl() {
        return text("subscription_plan_url");
    }

    @Nullable
    public String referralProgramUrl() {
        return text("referral_program_url");
    }

    /** The non-cash payment settings; options are the payment method values listed. */
    public NonCashPaymentConfig getPaymentOptions() {
        // Entries keep the server's order and any duplicates, and a value for which
        // PaymentMethod.fromValue returns null is dropped. The three flags come from separate
        // keys, so the list can be non-empty while is_bank_card_enabled reads false.
        List<PaymentMethod> options = new ArrayList<>();
        for (String value : list("non_cash_payment_options")) {
            PaymentMethod method = PaymentMethod.fromValue(value);
            if (method != null) options.add(method);
        }
        return new NonCashPaymentConfig(
                flag("is_bank_card_enabled"),
                flag("is_anonymous_bank_card_enabled"),
                flag("is_legal_entity_payment_enabled"),
                options);
    }

    public List<OrderFormType> getPaymentSystemExcludedFormTypes() {
        List<OrderFormType> result = new ArrayList<>();
        for (String label : list("payment_system_excluded_form_types")) {
            // Labels that fromLabel does not match are dropped, and a malformed array gives an
            // empty list, meaning no form type is excluded.
            OrderFormType type = OrderFormType.Companion.fromLabel(label);
            if (type != null) result.add(type);
        }
        return result;
    }

    /** Ids of the regions where the standard order form is off. */
    public List<Integer> getStandardDisabledRegions() {
        return numbers("standard_disabled_regions");
    }

    /** Ids of the regions where the ASAP order form is off. */
    public List<Integer> getAsapDisabledRegions() {
        return numbers("asap_disabled_regions");
    }

    /** Seconds before the first poll of a new card's status, and between polls. */
    public CardPollingConfig getCardPolling() {
        // Both durations default to 5 seconds when their key is absent or not a number. A
        // "card_polling_interval_seconds" value of "12" gives a 12-second interval while the delay
        // stays at 5 seconds.
        return new CardPollingConfig(
                Duration.standardSeconds(number("card_polling_delay_seconds", 5)),
                Duration.standardSeconds(number("card_polling_interval_seconds", 5)));
    }

    /** Empty strings where the server sent no key or address. */
    public BrimeLioCredentials getBrimeLioCredentials() {
        // Read straight from the map rather than through text, so a blank value is passed through
        // as is instead of becoming null or an empty string.
        String key = entries.get("brimelio_key");
        String url = entries.get("brimelio_url");
        return new BrimeLioCredentials(key == null ? "" : key, url == null ? "" : url);
    }

    /** The server address suggestions come from: "geo" for the geo server, else the main one. */
    public ApiType getAddressSuggestionsApiType() {
        // The constant is the receiver of equalsIgnoreCase, so an absent key (null) gives false
        // without throwing and falls to MAIN. "GEO" also matches because case is ignored.
        return "geo".equalsIgnoreCase(entries.get("address_suggestions_api_type")) ? ApiType.GEO : ApiType.MAIN;
    }

    /** The map engine the server chose: "osm" gives OSM, anything else Google Maps. */
    public MapEngine getMapEngine() {
        // Works the same way as the API type: null or any value other than "osm", in any letter
        // case, gives GOOGLE.
        return "osm".equalsIgnoreCase(entries.get("map_engine")) ? MapEngine.OSM : MapEngine.GOOGLE;
    }
}
