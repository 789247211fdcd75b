/*
 * Provides the balance top-up flow with its screens and one URL action. Two of them are fragment
 * factories that take no arguments. The payment screen is fed the payment, success and optional
 * fail URLs, and a ViewUrlAction wraps a link.
 */
package app.factory

import app.ui.screens.ViewUrlAction
import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragmentFactory
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragmentFactory
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentScreen

class TopUpFactory : TopUpBalanceFlowInteractor {
    override fun getCards(): Screen {
        return TopUpAmountFragmentFactory()
    }

    override fun getBalance(): Screen {
        return TopUpEmailFragmentFactory()
    }

    override fun createPayment(
        paymentUrl: String,
        successUrl: String,
        failUrl: String?
    ): Screen {
        // failUrl may be null here, unlike successUrl.
        return TopUpPaymentScreen(paymentUrl, successUrl, failUrl)
    }

    override fun getPaymentLink(url: String): ViewUrlAction {
        return ViewUrlAction(url)
    }
}
