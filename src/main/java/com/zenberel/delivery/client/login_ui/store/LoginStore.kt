package com.zenberel.delivery.client.login_ui.store

import com.github.terrakok.cicerone.Screen

/**
 * Screens the store login opens.
 */
interface LoginStore {

    /** The screen asking for the email to restore the password with; the email goes to [onEmailSelected]. */
    fun emailRestoreScreen(onEmailSelected: (String) -> Unit): Screen
}
