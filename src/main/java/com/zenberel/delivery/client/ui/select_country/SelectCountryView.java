/*
 * Operations a country-selection screen exposes: progress and loading toggles, an error message, a
 * list of ListItem rows, one CountryItem, a four-text confirmation dialog, and a coded country
 * selection.
 */
package com.zenberel.delivery.client.ui.select_country;

import java.util.List;

import items.CountryItem;
import recycler.ListItem;
import ru.mibetec.base.model.country.Country;

public interface SelectCountryView {
    void showProgress();

    void selectCountry(int code, Country country);

    void showError(String message);

    void displaySelectionConfirmation(String title, String text, String okText, String cancelText);

    void showCountries(List<ListItem> countries);

    void showCountry(CountryItem country);

    void setLoading(boolean showProgress);
}
