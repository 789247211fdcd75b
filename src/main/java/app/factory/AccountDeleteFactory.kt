/*
 * Implements the account-deletion flow contract by answering every create call with an SMS code
 * prompt screen for the given phone.
 */
package app.factory

import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptScreen
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFactory
import com.github.terrakok.cicerone.Screen

/**
 * Фабрика для фичи удаления аккаунта
 */
class AccountDeleteFactory : DeleteAccountFlowFactory {
    override fun create(phone: String): Screen {
        return SmsCodePromptScreen(phone)
    }
}
