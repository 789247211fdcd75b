/*
 * Country-selection presenter contract: show the list for the current CountryItem, handle back
 * presses and handle destruction.
 */
package com.zenberel.delivery.client.ui.select_country;

import items.CountryItem;

import qi.BasePresenter;

public interface SelectCountryPresenter extends BasePresenter {
    void showCountryList(CountryItem currentCountry);

    void onBackPressed();

    void onDestroy();
}
