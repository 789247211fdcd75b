/*
 * Drives the password-restore flow. It picks the first step, moves between the phone, SMS-code and
 * new-password screens through the inner router, and reports a RestorePasswordResult to onComplete
 * just before exiting. It is the callback for every step screen through PhoneRestoreCallback,
 * SmsCodeRequester and PasswordStep. It keeps the current phone in a mutable field that those
 * steps read. Methods using phone!! need it set first, either by initialPhone or by
 * onPhoneEntered.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import moxy.MvpView
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhoneRestoreCallback
import com.zenberel.delivery.client.login_ui.restore.person.password.PasswordStep
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodeRequester
import io.reactivex.Completable
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.model.auth.AuthProviderContract

class RestorePersonPasswordFlowPresenter(
    innerRouter: Router,
    private val initialPhone: String?,
    private val screenFactoryContract: RestorePersonFlow,
    private val onComplete: (ScreenFactoryContract.RestorePasswordResult) -> Unit,
    private val authProvider: AuthProviderContract
) : BaseMoxyFlowPresenter<MvpView>(innerRouter), PhoneRestoreCallback, SmsCodeRequester, PasswordStep {

    private var phone = initialPhone

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Blank counts as missing, so "  " leads to the phone prompt just like null.
        if (initialPhone.isNullOrBlank()) {
            router.replaceScreen(screenFactoryContract.phoneRequest())
        } else {
            router.replaceScreen(screenFactoryContract.smsCodeRequest(initialPhone))
        }
    }

    override fun completeWithPassword() {
        // Finishing here reports PhoneConfirmed, while onSmsFlowComplete and resetState report
        // PhoneUpdated.
        onComplete(ScreenFactoryContract.RestorePasswordResult.PhoneConfirmed(phone!!))
        router.exit()
    }

    override fun onCodeVerified() {
        router.navigateTo(screenFactoryContract.passwordRequest(phone!!))
    }

    override fun onSmsFlowComplete() {
        onComplete(ScreenFactoryContract.RestorePasswordResult.PhoneUpdated(phone!!))
        router.exit()
    }

    override fun resetState() {
        onComplete(ScreenFactoryContract.RestorePasswordResult.PhoneUpdated(phone!!))
        router.exit()
    }

    override fun onPhoneEntered(phone: String) {
        // The field is updated before navigating, so later steps use the newly entered number.
        this.phone = phone
        router.navigateTo(screenFactoryContract.smsCodeRequest(phone))
    }

    /**
     * phone!! is evaluated when this is called, not on subscribe, so a null phone throws at once.
     */
    override fun submitCode(code: String): Completable =
        authProvider.registerWithPhone(phone!!, code)

    override fun onCancel() {
        onComplete(ScreenFactoryContract.RestorePasswordResult.Cancelled)
        router.exit()
    }

    /**
     * Failures are never retried.
     */
    override fun shouldRetry(it: Throwable): Boolean = false
}
