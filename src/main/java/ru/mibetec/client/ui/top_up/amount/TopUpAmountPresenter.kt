/*
 * Holds the amount to top up, checks it against the configured minimum, then asks
 * TopUpBalanceProvider for a payment method and passes its URLs to the flow coordinator. On first
 * attach the field is filled from the configured default. Edits come in through onAmountChanged,
 * and Continue goes through onContinue to requestTopUpMethods. Two flags control Continue:
 * isLoading blocks it while a request runs, and hasError blocks it after an inline input error
 * until the next edit clears it. Each request's subscription is kept until the presenter is
 * destroyed.
 */
package ru.mibetec.client.ui.top_up.amount

import apierror.ApiErrorFormatter
import currency.CurrencyFormatProvider
import java.math.BigDecimal
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.TopUpBalanceProvider as TopUpBalanceConfig
import schedulers.SchedulerProvider
import topup.TopUpBalanceProvider

class TopUpAmountPresenter(
    private val coordinator: TopUpBalanceFlowInteractor.PaymentResultListener,
    private val strings: StringProvider,
    private val topUpBalanceProvider: TopUpBalanceProvider,
    private val appConfigProvider: AppConfigRepository,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMoxyPresenter<TopUpAmountView>() {
    private var isLoading = false
    private var hasError = false
    /**
     * Read once at construction. If serverLocal has no topUpBalanceProvider, the `!!` makes
     * construction throw.
     */
    private val appConfig: TopUpBalanceConfig = appConfigProvider.serverLocal.topUpBalanceProvider!!
    /**
     * The configured default is used only when it is positive; otherwise the field starts
     * empty and amount stays null.
     */
    private var amount: BigDecimal? = appConfig.defaultAmount.takeIf { it.isPositive() }?.amount

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(TopUpStringIds.amountError))
        viewState.setSubtitle(strings.getString(TopUpStringIds.amountHint))
        viewState.setUserInput(formatAmount())
        updateState()
    }

    private fun formatAmount(): String {
        // A null amount gives an empty field rather than a formatted zero.
        return amount?.let { currencyFormatProvider.currencyFormatUtils.formatAmount(it) } ?: ""
    }

    private fun updateState() {
        // Card icon when there is an amount, wallet icon when there is none.
        if (amount != null) {
            viewState.showFab()
        } else {
            viewState.enableFab()
        }
    }

    private fun requestTopUpMethods(amount: BigDecimal) {
        // Work is subscribed on the io scheduler. The transformer's first lambda marks loading and
        // shows progress, and the second clears loading and restores the card icon.
        val disposable = topUpBalanceProvider.getTopUpMethods(appConfig.billProvider.label, amount)
            .subscribeOn(SchedulerProvider.io())
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        isLoading = true
                        viewState.disableFab()
                    },
                    {
                        isLoading = false
                        viewState.showFab()
                    }
                )
            )
            .subscribe({ response ->
                response.method?.let { method ->
                    viewState.hideKeyboard()
                    // On success the keyboard closes and the coordinator gets the payment URL, the
                    // success URL (or the callback URL if that is null) and the failure URL. A
                    // response with no method shows an error message instead.
                    coordinator.onPaymentFinished(method.paymentUrl, method.successUrl ?: method.callbackUrl!!, method.failureUrl)
                } ?: viewState.showErrorMessage(strings.getString(TopUpStringIds.title))
            }, { e ->
                val apiErrors = (e as? ApiException)?.apiErrors
                // Any error list without INVALID_PARAMETERS is shown as one joined message and the
                // screen stays usable; an error that is no ApiException shows its own message.
                if (!apiErrors.orEmpty().any { it.type == ApiErrorType.INVALID_PARAMETERS }) {
                    val errorMessages = apiErrors?.map { ApiErrorFormatter.format(it, strings) }
                    viewState.showErrorMessage(errorMessages?.joinToString(", ") ?: e.message.orEmpty())
                    viewState.showFab()
                } else {
                    // Branches on the first parameter code. INVALID_ENUM_VALUE shows a message and
                    // restores the button. MIN_VALUE shows a message and resets the field to the
                    // formatted minimum. INVALID_MONEY_AMOUNT and any other code show an inline
                    // error and set hasError.
                    when ((e as? ApiException)?.getFirstParameterCode()) {
                        ApiParameterErrorType.INVALID_ENUM_VALUE -> {
                            viewState.showErrorMessage(strings.getString(TopUpStringIds.title))
                            viewState.showFab()
                        }
                        ApiParameterErrorType.MIN_VALUE -> {
                            viewState.showErrorMessage(strings.getString(TopUpStringIds.cardLabel))
                            viewState.setUserInput(currencyFormatProvider.currencyFormatUtils.formatMoney(appConfig.minAmount))
                        }
                        ApiParameterErrorType.INVALID_MONEY_AMOUNT -> {
                            val errorText = strings.getString(TopUpStringIds.totalLabel)
                            hasError = true
                            viewState.showInputError(errorText)
                            viewState.enableFab()
                        }
                        else -> {
                            val errorText = strings.getString(TopUpStringIds.title)
                            hasError = true
                            viewState.showInputError(errorText)
                            viewState.enableFab()
                        }
                    }
                }
            })
        disposable.addUntilDestroy()
    }

    fun onContinue() {
        // Continue does nothing while a request is running or while an inline error is shown. A
        // null amount also skips both branches below.
        if (isLoading || hasError) return
        amount?.also {
            // The check only runs when the configured minimum is positive. For example, with a
            // minimum of 100 and an amount of 50, the amount becomes 100, the field shows 100 and
            // a message names the minimum, with no request sent. Pressing Continue again with 100
            // passes, because 100 is not less than 100.
            if (appConfig.minAmount.isPositive() && it < appConfig.minAmount.amount) {
                amount = appConfig.minAmount.amount
                viewState.setUserInput(formatAmount())
                updateState()
                viewState.showErrorMessage(
                    strings.formatString(
                        TopUpStringIds.feeLabel,
                        currencyFormatProvider.currencyFormatUtils.formatMoney(appConfig.minAmount)
                    )
                )
            } else {
                requestTopUpMethods(it)
            }
        }
    }

    fun onAmountChanged(amount: BigDecimal) {
        // Any edit clears a pending inline error, which unblocks onContinue.
        if (hasError) {
            viewState.clearInputError()
            hasError = false
        }
        this.amount = amount
        updateState()
    }

    fun goBack() {
        viewState.exit()
    }
}
