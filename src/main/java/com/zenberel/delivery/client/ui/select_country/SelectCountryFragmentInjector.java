/*
 * Sets a SelectCountryFragment's presenter field to the given SelectCountryPresenterContract, with
 * no checks or other work.
 */
package com.zenberel.delivery.client.ui.select_country;

public abstract class SelectCountryFragmentInjector {
    public static void injectPresenter(SelectCountryFragment selectCountryFragment, SelectCountryPresenterContract presenter) {
        selectCountryFragment.presenter = presenter;
    }
}
