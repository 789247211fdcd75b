package app.factory

import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowScreen
import n5.n_2

class LoginPersonFactory : ScreenFactoryContract {
    /**
     * phone may be null when none was entered; onComplete is handed to the flow screen unchanged.
     */
    override fun createRestorePasswordScreen(
        phone: String?,
        onComplete: (Any?) -> Unit
    ): n_2 {
        return RestorePersonPasswordFlowScreen(phone, onComplete)
    }
}
