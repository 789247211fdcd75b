package com.zenberel.delivery.client.ui.profile.unauthorized;

import java.util.List;

/**
 * Display contract for the signed-out profile screen.
 */
public interface UnauthorizedProfileView {
    void openLogin();
    void openRegistration();
    void showItems(List items);
    void openSelectRegion();
    void openAbout();
    void unblockTouches();
    void blockTouches();
    void openTestUtils();
}
