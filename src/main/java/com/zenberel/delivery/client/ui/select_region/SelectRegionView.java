/*
 * Moxy view for region selection: showing the list and refreshing one item by position, title and
 * country-button text, error messages, and navigation to country selection, onboarding or exit.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.MvpView;

public interface SelectRegionView extends MvpView {
    void updateListItem(int position);

    void displayRegions(List<RegionViewModel> items);

    void openCountrySelectionScreen();

    void showErrorMessage(String errorMessage);

    void showOnboardingSurvey();

    void exit();

    void showRegularOnboarding();

    void setTitle(String title);

    void setCountryButtonText(String text);
}
