/*
 * Methods fall into groups: header text such as name, title, subtitle and user info; balance
 * display; a profile item list with an empty state; progress, refresh and touch blocking; and
 * navigation to other screens such as region selection, payment methods, top-up, statistics and
 * two web pages opened by URL.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

import java.util.List;

import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel;

/**
 * Display contract for the signed-in profile screen.
 */
public interface AuthorizedProfileView {

    void setNameText(String name);

    void openRegionSelection();

    void disableTouches();

    void setSubtitle(String subtitle);

    void hideSubtitle();

    void openPaymentMethods();

    void openTestUtils();

    void openSecondWebPage(String url);

    void openStatistics();

    void openNotificationCenter();

    void showProgress();

    void openTopUp();

    void openPersonalData();

    void enableTouches();

    void hideProgress();

    void openFirstWebPage(String url);

    void setBalanceTitle(String title);

    void setTitle(String title);

    void setUserInfo(String name, String email);

    void enableRefresh();

    void stopRefreshing();

    void hideBalance();

    void showEmptyState();

    /**
     * Receives all four strings of the logout dialog already resolved, so the wording is chosen by
     * the caller.
     */
    void showLogoutConfirmation(String title, String message, String negative, String positive);

    void showItems(List<ProfileItemViewModel> items);

    void setBalanceLabel(String balance);

    void showBalance(String balance, String subtitle);

    void openAbout();

}
