/*
 * Turns a comment string into a Cicerone navigation Screen.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import com.github.terrakok.cicerone.Screen;

public interface DeleteAccountFlowFactory {
    Screen create(String comment);
}
