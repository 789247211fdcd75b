/*
 * Maps the card-binding contract onto two stateless screen choices: a binding screen that receives
 * the three URLs in their declared order, and an explanation screen returned for the state query.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingScreen
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationScreen

/**
 * Фабрика для фичи привязки банковской карты
 */
class BankCardBindingFactory : BankCardBindingRepository {
    override fun createBinding(
        bindingUrl: String,
        successUrl: String,
        failUrl: String
    ): Screen {
        return BankCardBindingScreen(bindingUrl, successUrl, failUrl)
    }

    override fun getCardBindingState(): Screen {
        return BankCardBindingExplanationScreen()
    }
}
