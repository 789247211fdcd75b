package com.zenberel.delivery.client.ui.profile.flow;

import app.navigation.AccountDeleteCall;

/**
 * Builds the destinations the profile flow can navigate to.
 */
public interface ProfileFlowRouter {

    AccountDeleteCall createOrdersScreen();

    AccountDeleteCall createHelpScreen(String selectedTopicCode, String selectedQuestionCode);

    AccountDeleteCall createProfileScreen();

    AccountDeleteCall createSettingsScreen(String url, String title);

}
