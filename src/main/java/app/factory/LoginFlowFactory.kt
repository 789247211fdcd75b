/*
 * Provides the login flow's first Cicerone screen, and every call creates a new LoginScreen.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.FlowComponentProvider
import com.zenberel.delivery.client.login_ui.LoginScreen

/**
 * The login flow starts on the login screen (person / store tabs).
 */
class LoginFlowFactory : FlowComponentProvider {
    override fun getFlowComponent(): Screen = LoginScreen()
}
