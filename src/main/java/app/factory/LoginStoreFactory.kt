/*
 * Builds the email prompt screen for store-login restore, passing through the callback that
 * receives the chosen email string.
 */
package app.factory

import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptScreen
import com.zenberel.delivery.client.login_ui.store.LoginStore
import com.github.terrakok.cicerone.Screen

class LoginStoreFactory : LoginStore {
    override fun emailRestoreScreen(onEmailSelected: (String) -> Unit): Screen {
        return EmailPromptScreen(onEmailSelected)
    }
}
