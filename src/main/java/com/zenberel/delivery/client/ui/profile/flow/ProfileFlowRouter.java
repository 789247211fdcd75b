/*
 * Creates Cicerone Screens for the profile flow; help takes title then URL, while settings takes
 * URL then title.
 */
package com.zenberel.delivery.client.ui.profile.flow;

import com.github.terrakok.cicerone.Screen;

public interface ProfileFlowRouter {

    Screen createOrdersScreen();

    Screen createHelpScreen(String title, String url);

    Screen createProfileScreen();

    Screen createSettingsScreen(String url, String title);

}
