/*
 * Gives the person-login feature its password-restore screen, forwarding a phone that may be null
 * together with the callback that receives the restore result.
 */
package app.factory

import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowScreen
import com.github.terrakok.cicerone.Screen

class LoginPersonFactory : ScreenFactoryContract {
    override fun createRestorePasswordScreen(
        phone: String?,
        onComplete: (ScreenFactoryContract.RestorePasswordResult) -> Unit
    ): Screen {
        return RestorePersonPasswordFlowScreen(phone, onComplete)
    }
}
