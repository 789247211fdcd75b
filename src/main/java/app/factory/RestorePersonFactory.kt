/*
 * Supplies three password-restore screens: a phone prompt that takes no input, plus SMS code and
 * new password prompts that both receive the phone string unchanged. The class holds no state.
 */
package app.factory

import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonFlow
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptScreen
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragmentCreator
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptScreen
import com.github.terrakok.cicerone.Screen

/**
 * Фабрика для фичи восстановления пароля
 */
class RestorePersonFactory : RestorePersonFlow {
    override fun phoneRequest(): Screen {
        return PhonePromptFragmentCreator()
    }

    override fun smsCodeRequest(phone: String): Screen {
        return SmsCodePromptScreen(phone)
    }

    override fun passwordRequest(phone: String): Screen {
        return NewPasswordPromptScreen(phone)
    }
}
