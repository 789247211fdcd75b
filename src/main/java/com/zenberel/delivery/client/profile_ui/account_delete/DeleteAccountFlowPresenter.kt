/*
 * Drives the deletion flow and also serves as the SmsCodeRequester for the screen that
 * screenFactoryContract builds from the user's phone. submitCode passes the code to deleteAccount.
 * shouldRetry shows an error for any throwable and always asks to retry. Once the code is
 * verified, the user is logged out, the chain is closed, and a success message is shown.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import app.logging.LogFacade
import app.resources.StringResIds
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodeRequester
import io.reactivex.Completable
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract

class DeleteAccountFlowPresenter(
    innerRouter: Router,
    private val strings: StringProvider,
    private val screenFactoryContract: DeleteAccountFlowFactory,
    private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<DeleteAccountView>(innerRouter),
    SmsCodeRequester {

    override fun resetState() {
        // Resetting closes the whole chain of screens rather than going back one step.
        router.finishChain()
    }

    override fun onCodeVerified() {
        // addUntilDestroy ties the subscription to the presenter's lifetime.
        authProvider.logout().subscribe(
            {
                onLogoutSuccess()
            },
            {
                // A logout failure is only logged, so the flow stays open and the user sees no
                // message.
                LogFacade.error(it) { "Failed to delete account" }
            }
        ).addUntilDestroy()
    }

    private fun onLogoutSuccess() {
        // The chain is closed before the message is sent, and the fragment delays its snackbar to
        // cope with this.
        router.finishChain()

        viewState.showSuccessMessage(strings.getString(StringResIds.account_deleted_message))
    }

    override fun shouldRetry(throwable: Throwable): Boolean {
        viewState.showError(strings.getString(StringResIds.delete_account_error))
        return true
    }

    override fun submitCode(code: String): Completable {
        return authProvider.deleteAccount(code)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // phone!! throws if the user has no phone, before any screen is shown.
        router.newRootScreen(
            screenFactoryContract.create(authProvider.user.phone!!)
        )
    }
}
