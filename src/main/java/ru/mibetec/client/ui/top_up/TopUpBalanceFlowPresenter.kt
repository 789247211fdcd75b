/*
 * Runs the top-up balance flow on an inner router. On first attach it opens the getBalance screen
 * when the server config requires an email and the user has none, and the cards screen otherwise.
 * The interactor's payment, navigation and state callbacks each turn into a router move, and
 * payment outcomes also send an analytics event. A successful payment closes the whole flow
 * through the view, while a failure steps back only one screen.
 */
package ru.mibetec.client.ui.top_up

import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProfileTopUpEmailAdded
import ru.mibetec.model.analytics.events.ProfileTopUpFailure
import ru.mibetec.model.analytics.events.ProfileTopUpOpened
import ru.mibetec.model.analytics.events.ProfileTopUpSuccess
import ru.mibetec.model.appconfig.AppConfigRepository

class TopUpBalanceFlowPresenter(
    innerRouter: Router,
    private val screenFactory: TopUpBalanceFlowInteractor,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<TopUpBalanceFlowView>(innerRouter),
    TopUpBalanceFlowInteractor.PaymentResultListener,
    TopUpBalanceFlowInteractor.NavigationListener,
    TopUpBalanceFlowInteractor.TopUpStateListener {

    /**
     * Records a top-up failure and steps back one screen.
     */
    override fun onPaymentFailed() {
        Analytics.track(ProfileTopUpFailure())
        router.exit()
    }

    override fun onPaymentSucceeded() {
        Analytics.track(ProfileTopUpSuccess())
        // The subscription starts here and is not kept, and the flow exits straight away without
        // waiting for it.
        authProvider.observeSession().subscribe()
        viewState.exit()
    }

    override fun onError(url: String) {
        router.navigateTo(screenFactory.getPaymentLink(url))
    }

    override fun onBack() {
        router.exit()
    }

    override fun onClose() {
        Analytics.track(ProfileTopUpEmailAdded())
        // newRootScreen clears the back stack, so pressing back from the cards screen does not
        // return to the email step.
        router.newRootScreen(screenFactory.getCards())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val balanceConfig = appConfigProvider.getServerLocal().topUpBalanceProvider
        val emailEmpty = authProvider.peekUser()?.email.isNullOrBlank()

        // A missing balance config counts as no email being required. For example, when an email
        // is required and the user's email is blank, shouldEnterEmail is true.
        val isEmailRequired = balanceConfig?.isEmailRequired ?: false
        val shouldEnterEmail = isEmailRequired && emailEmpty

        if (shouldEnterEmail) {
            router.newRootScreen(screenFactory.getBalance())
        } else {
            router.newRootScreen(screenFactory.getCards())
        }

        Analytics.track(ProfileTopUpOpened(shouldEnterEmail))
    }

    override fun onPaymentFinished(paymentUrl: String, successUrl: String, failUrl: String?) {
        router.navigateTo(screenFactory.createPayment(paymentUrl, successUrl, failUrl))
    }
}
