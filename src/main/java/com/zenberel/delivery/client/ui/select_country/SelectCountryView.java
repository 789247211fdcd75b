package com.zenberel.delivery.client.ui.select_country;

import java.util.List;

import ce.CountryItem;
import ru.mibetec.base.model.country.Country;

public interface SelectCountryView {
    void showProgress();

    /**
     * The int code comes first and the Country second; callers must keep that order.
     */
    void selectCountry(int code, Country country);

    void showError(String message);

    void showCountryInfo(String title, String textFirst, String textSecond, String textButton);

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void showCountries(List countries);

    void showCountry(CountryItem country);

    void setLoading(boolean showProgress);
}
