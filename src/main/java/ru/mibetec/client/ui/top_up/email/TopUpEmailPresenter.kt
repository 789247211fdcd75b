/*
 * Drives the email step of top-up: it checks the input locally, saves the address through
 * AuthProviderContract and reports the result to the view or the flow coordinator. The view calls
 * onEmailTextChanged while the user types and onSubmitClicked on the button. On success the
 * coordinator closes the flow; on failure the kind of API error picks the message.
 */
package ru.mibetec.client.ui.top_up.email

import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.client.ui.top_up.TopUpStringIds

class TopUpEmailPresenter(
    private val coordinator: TopUpBalanceFlowInteractor.NavigationListener,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
) : BaseMoxyPresenter<TopUpEmailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Title and subtitle are set only on first attach and are not refreshed by later calls.
        viewState.setTitle(strings.getString(TopUpStringIds.minAmountText))
        viewState.setSubTitle(strings.getString(TopUpStringIds.currencyLabel))
    }

    fun onSubmitClicked(email: String) {
        // Invalid input stops here, so only an address that passes local validation reaches the
        // network call.
        if (!email.isValidEmail()) {
            viewState.showInputError(strings.getString(TopUpStringIds.retryLabel))
            return
        }
        authProvider.updateEmail(EmailEditParams(email))
            .ignoreElement()
            .compose(DelayedProgressCompletableTransformer({ viewState.enableFab() }, { viewState.showFab() }))
            .subscribe(
                {
                    coordinator.onClose()
                },
                { throwable ->
                    with((throwable as? ApiException)?.apiErrors.orEmpty()) {
                        when {
                            // This check comes first, so invalid parameters take priority when the
                            // list also holds a connection error.
                            any { it.type == ApiErrorType.INVALID_PARAMETERS } -> {
                                viewState.hideFab()
                                viewState.showInputError(
                                    strings.getString(TopUpStringIds.failureMessage)
                                )
                            }
                            any { it.type == ApiErrorType.NO_CONNECTION } -> {
                                viewState.showInputError(
                                    strings.getString(TopUpStringIds.subtitle)
                                )
                            }
                            else -> {
                                viewState.showInputError(
                                    strings.getString(TopUpStringIds.cancelLabel)
                                )
                            }
                        }
                    }
                }
            ).addUntilDestroy()
    }

    fun onBackClicked() {
        coordinator.onBack()
    }

    fun onEmailTextChanged(text: String) {
        // Any earlier error is cleared on each edit, before validity is checked again.
        viewState.clearInputError()
        if (text.isValidEmail()) {
            viewState.showFab()
        } else {
            viewState.hideFab()
        }
    }
}
