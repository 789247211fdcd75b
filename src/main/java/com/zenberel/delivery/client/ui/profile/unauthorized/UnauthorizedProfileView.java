/*
 * Display contract for the signed-out profile screen: item list, navigation to login,
 * registration, region, about and test utilities, and touch blocking.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized;

import java.util.List;

import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel;

public interface UnauthorizedProfileView {
    void openLogin();
    void openRegistration();
    void showItems(List<ProfileItemViewModel> items);
    void openSelectRegion();
    void openAbout();
    void unblockTouches();
    void blockTouches();
    void openTestUtils();
}
