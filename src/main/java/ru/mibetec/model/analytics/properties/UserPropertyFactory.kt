/*
 * Defines the concrete user properties that are reported to analytics. Each one fixes a key and
 * turns its input into a string value when it is constructed. Six of the twelve send to
 * defaultSystems. Four keep UserProperty's default systems. The two first-visit UTM properties go
 * to BrimeLio alone with SET_ONCE.
 */
package ru.mibetec.model.analytics.properties

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

object UserPropertyFactory {

    /**
     * Adds BrimeLio to the base default; properties that omit systems go to Firebase and Adjust
     * only.
     */
    val defaultSystems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.ADJUST,
        AnalyticsSystemType.BRIMELIO
    )

    class RegionIdProperty(regionId: String) : UserProperty(
        key = "region_id",
        value = regionId,
        systems = defaultSystems
    )

    /**
     * A null country, or a country with no name, gives a null value. Otherwise the name is
     * lowercased through toLowerCaseUs.
     */
    class CountryProperty(country: Country?) : UserProperty(
        key = "country",
        value = country?.name?.toLowerCaseUs(),
        systems = defaultSystems
    )

    /**
     * No systems argument is passed here, so this property, WhiteLabelProperty,
     * DeliveryPurposeProperty and InsurancePresetsExpProperty reach Firebase and Adjust but never
     * BrimeLio.
     */
    class AppTypeProperty(appType: String) : UserProperty(
        key = "app_type",
        value = appType
    )

    class StoreProperty(store: String) : UserProperty(
        key = "store",
        value = store,
        systems = defaultSystems
    )

    /**
     * The boolean is sent as the text "enabled" or "disabled" rather than as true/false.
     */
    class WhiteLabelProperty(whiteLabel: Boolean) : UserProperty(
        key = "settings_whiteLabel",
        value = if (whiteLabel) "enabled" else "disabled"
    )

    class DeliveryPurposeProperty(deliveryPurpose: String) : UserProperty(
        key = "delivery_purpose",
        value = deliveryPurpose
    )

    /**
     * A null id gives a null value; for example, 42L is sent as "42".
     */
    class UserIdProperty(id: Long?) : UserProperty(
        key = "id",
        value = id?.toString(),
        systems = defaultSystems
    )

    class UtmSourceProperty(source: String?) : UserProperty(
        key = "utm_source",
        value = source,
        systems = defaultSystems
    )

    class UtmCampaignProperty(campaign: String?) : UserProperty(
        key = "utm_campaign",
        value = campaign,
        systems = defaultSystems
    )

    /**
     * Goes to BrimeLio only with SET_ONCE, so the first recorded source is kept and later values do
     * not replace it.
     */
    class FirstVisitUtmSourceProperty(source: String?) : UserProperty(
        key = "first_visit_utm_source",
        value = source,
        systems = listOf(AnalyticsSystemType.BRIMELIO),
        behavior = Behavior.SET_ONCE
    )

    /**
     * This is the campaign counterpart of FirstVisitUtmSourceProperty and uses the same
     * BrimeLio-only, SET_ONCE routing.
     */
    class FirstVisitUtmCampaignProperty(campaign: String?) : UserProperty(
        key = "first_visit_utm_campaign",
        value = campaign,
        systems = listOf(AnalyticsSystemType.BRIMELIO),
        behavior = Behavior.SET_ONCE
    )

    class InsurancePresetsExpProperty(segment: String) : UserProperty(
        key = "insurance_presets_exp",
        value = segment
    )
}
