/*
 * Contract the login presenter uses to build the restore-password screen. That screen reports back
 * through the callback with one of three outcomes: cancelled, phone updated, or phone confirmed.
 */
package com.zenberel.delivery.client.login_ui.person

import com.github.terrakok.cicerone.Screen

interface ScreenFactoryContract {
    fun createRestorePasswordScreen(
        phone: String?,
        onResult: (RestorePasswordResult) -> Unit
    ): Screen

    sealed class RestorePasswordResult {
        object Cancelled : RestorePasswordResult()
        class PhoneUpdated(val phone: String) : RestorePasswordResult()
        class PhoneConfirmed(val phone: String) : RestorePasswordResult()
    }
}
