/*
 * Drives the sender-name dialog: it fills the view on first attach, checks each edit against the
 * configured maximum length, and on save asks the interactor to apply the label. currentWhiteLabel
 * holds the latest accepted input and is what save sends, while whiteLabel keeps the value passed
 * in, so null marks a first-time setup. A successful save may first run the order step, then
 * tracks analytics and reports SavedEvent to the listener; failures become field or snackbar
 * errors.
 */
package ru.mibetec.client.ui.white_label

import currency.CurrencyFormatProvider
import io.reactivex.Completable
import io.reactivex.Single
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorInfo
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.model.white_label.WhiteLabelRemover
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WhiteLabelEnabledEvent
import ru.mibetec.model.analytics.events.WhiteLabelSuggestionPopupShownEvent
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import schedulers.SchedulerProvider
import apierror.ApiErrorFormatter

class WhiteLabelSignaturePresenter(
    private val whitelabelProvider: WhiteLabelInteractor,
    private val listener: (WhiteLabelSignatureEvent) -> Unit,
    private val strings: StringProvider,
    private val whiteLabel: String?,
    private val whiteLabelMaxLength: Int?,
    private val showContext: WhiteLabelSignatureView.ShowContext,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appConfigProvider: AppConfigRepository,
    private val orderSmsNotificationManager: WhiteLabelRemover
) : BaseMoxyPresenter<WhiteLabelSignatureView>() {

    /**
     * Starts as the passed label or empty; only onInputChanged updates it, and onSaveClicked sends
     * it.
     */
    private var currentWhiteLabel: String = whiteLabel ?: ""

    fun onCloseClicked() {
        listener.invoke(WhiteLabelSignatureEvent.DismissedEvent())
    }

    fun onSaveClicked() {
        // The result carries isSuccess plus field-level errorMessages and apiErrors, read in the
        // subscriber below; a thrown error goes to the second subscribe callback instead.
        val saveAction = whitelabelProvider
            .fetchConfig(currentWhiteLabel)
            .flatMap { result ->
                // When the label is first set from an order, run the order's step before emitting the result
                val orderNotificationAction =
                    if (showContext is WhiteLabelSignatureView.ShowContext.Order
                        && result.isSuccess
                        && whiteLabel == null
                    ) {
                        // If this Completable fails, the chain errors and the generic save-error
                        // snackbar is shown instead of SavedEvent.
                        orderSmsNotificationManager.removeWhiteLabel(showContext.orderId)
                    } else {
                        Completable.complete()
                    }
                orderNotificationAction.andThen(
                    Single.just(result)
                )
            }
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                // Save is disabled and loading shown while the request runs; doFinally below
                // undoes both on success, error or disposal.
                viewState.setSaveEnabled(false)
                viewState.setLoading(true)
            }
            .doFinally {
                viewState.setSaveEnabled(true)
                viewState.setLoading(false)
            }
        saveAction.subscribe({ result ->
            if (result.isSuccess) {
                // Only a first-time setup (no label passed in) counts as enabling; the user
                // property is set on every success.
                if (whiteLabel == null) {
                    Analytics.track(
                        WhiteLabelEnabledEvent(
                            showContext = showContext.analyticsLabel
                        )
                    )
                }
                Analytics.setUserProperty(UserPropertyFactory.WhiteLabelProperty(true))
                listener.invoke(WhiteLabelSignatureEvent.SavedEvent())
            } else {
                // Field errors go under the input, joined with ", "; with none, the API errors are
                // formatted into one snackbar instead.
                if (result.errorMessages.isNotEmpty()) {
                    viewState.setErrorText(
                        result.errorMessages.joinToString(", ") { error ->
                            strings.getParameterErrorMessage(error)
                        }
                    )
                } else {
                    viewState.showSnackBarError(
                        result.apiErrors
                            .map { ApiErrorInfo(it.raw()) }
                            .joinToString(", ") { error ->
                                ApiErrorFormatter.format(error, strings)
                            },
                        false
                    )
                }
            }
        }, {
            // Stream errors, including those from the order step, get one fixed message.
            viewState.showSnackBarError(
                strings.getString(WhiteLabelStringIds.saveError),
                false
            )
        }).addUntilDestroy()
    }

    fun onInputChanged(userInput: String) {
        // Input longer than the limit is trimmed back and the user is warned
        whiteLabelMaxLength?.let { maxLength ->
            if (userInput.length > maxLength) {
                // Example: with a limit of 20, a 21-character input is cut to its first 20 and
                // written back; currentWhiteLabel keeps its earlier value because of the return.
                val formattedWhiteLabel = userInput.substring(0, maxLength)
                viewState.setText(formattedWhiteLabel)
                viewState.showSnackBarError(
                    strings.getString(WhiteLabelStringIds.maxLengthExceeded),
                    true
                )
                return
            }
        }
        currentWhiteLabel = userInput
        if (userInput.length > 0) {
            // Non-empty input shows the preview text, with the input substituted for
            // sender_name_for_recipients, through showInputError; empty input clears it and
            // disables save.
            viewState.showInputError(
                strings.formatNamed(
                    resourceId = WhiteLabelStringIds.senderNamePreview,
                    namedArguments = mapOf(
                        "sender_name_for_recipients" to userInput
                    )
                )
            )
            viewState.setSaveEnabled(true)
        } else {
            viewState.showInputError(null)
            viewState.setSaveEnabled(false)
        }
        // Any accepted edit clears the error text left by a failed save.
        viewState.setErrorText("")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (whiteLabelMaxLength != null) {
            // The field allows one character past the limit so an overflow still reaches
            // onInputChanged, which trims it and warns; a limit of 20 gives a field maximum of 21.
            viewState.setMaxLength(whiteLabelMaxLength + 1)
        }
        viewState.setText(currentWhiteLabel)
        // Same rule as onInputChanged: save is enabled only for a non-empty label.
        if (currentWhiteLabel.length > 0) {
            viewState.setSaveEnabled(true)
        } else {
            viewState.setSaveEnabled(false)
        }
        // The fee shown is the current tariff's named-recipient SMS fee, formatted by the currency
        // utilities.
        viewState.showFeeHint(
            hint = strings.formatNamed(
                resourceId = WhiteLabelStringIds.feeHint,
                namedArguments = mapOf(
                    "sms_fee" to currencyFormatProvider.currencyFormatUtils.formatAmount(
                        appConfigProvider.serverLocal.currentTariff.namedRecipientSmsNotificationFee.amount
                    )
                )
            )
        )
        viewState.setTitle(strings.getString(WhiteLabelStringIds.title))
        viewState.setHint(strings.getString(WhiteLabelStringIds.hint))
        viewState.setDescription(strings.getString(WhiteLabelStringIds.description))
        viewState.setActionLabel(strings.getString(WhiteLabelStringIds.actionLabel))
        viewState.focusInput()
        // Tracked in onFirstViewAttach, so once per presenter rather than on each re-attach.
        Analytics.track(
            WhiteLabelSuggestionPopupShownEvent(
                showContext = showContext.analyticsLabel
            )
        )
    }
}
