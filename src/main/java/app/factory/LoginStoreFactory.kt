package app.factory

import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptScreen
import com.zenberel.delivery.client.login_ui.store.LoginStore

class LoginStoreFactory : LoginStore {
    /**
     * The callback receives the email chosen on the prompt.
     */
    override fun emailRestoreScreen(onEmailSelected: (String) -> Unit): EmailPromptScreen {
        return EmailPromptScreen(onEmailSelected)
    }
}
