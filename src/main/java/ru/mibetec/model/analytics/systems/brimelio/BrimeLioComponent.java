/*
 * Exposes the country provider, app config repository, device info and analytics API as four
 * getters.
 */
package ru.mibetec.model.analytics.systems.brimelio;

import device.DeviceInfo;

import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.model.appconfig.AppConfigRepository;

public interface BrimeLioComponent {

    CountryProvider getCountry();

    AppConfigRepository getAppConfig();

    DeviceInfo getBrimeLioConfig();

    BrimeLioAnalyticsApi getApi();
}
