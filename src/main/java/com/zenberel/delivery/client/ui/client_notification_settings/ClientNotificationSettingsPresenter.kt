/*
 * Drives the sender-name settings screen. On first attach it sets the static texts and subscribes
 * to the interactor's state stream, caching the sender name and redrawing the switch and
 * description from it. User actions either open the sender-name editor or run a config fetch on a
 * background scheduler. The fetch shows progress while it runs and turns failures into one joined
 * error message before redrawing from the cached name. Every switch and description update goes
 * through refreshViewState, so the cached senderName alone decides what is shown. Both
 * subscriptions are registered with addDisposable from the base presenter.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import currency.CurrencyFormatProvider
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureEvent
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import schedulers.SchedulerProvider

class ClientNotificationSettingsPresenter(
    private val whitelabelProvider: WhiteLabelInteractor,
    private val appConfigProvider: AppConfigRepository,
    private val resourcesWrapper: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<ClientNotificationSettingsView>() {

    /**
     * Holds the last value pushed by observeState. A null or blank value means the switch is drawn
     * off.
     */
    private var senderName: String? = null

    fun showInfo() {
        viewState.openInfo()
    }

    fun showSenderName() {
        viewState.openSenderNameEditor(senderName)
    }

    /**
     * The event's content is not read; the screen redraws from the cached name, then the editor
     * closes.
     */
    fun onWhitelabelResult(result: WhiteLabelSignatureEvent) {
        refreshViewState()
        viewState.closeSenderNameEditor()
    }

    fun onWhitelabelSwitchChanged(on: Boolean) {
        // Turning the switch on without a stored name opens the editor instead of fetching, so a
        // name is entered first. Turning it off, or on with a name, takes the fetch path.
        if (senderName.isNullOrBlank() && on) {
            viewState.openSenderNameEditor(senderName)
        } else {
            val disposable = whitelabelProvider
                .fetchConfig("")
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doFinally {
                    viewState.hideProgress()
                }
                .subscribe({ result ->
                    if (!result.isSuccess) {
                        val fieldErrors = result.errorMessages
                        // INVALID_PARAMETERS is dropped, and the remaining API errors are mapped
                        // to localized messages by enum name.
                        val apiErrors = result.apiErrors.filter { errorType ->
                            errorType != ApiErrorType.INVALID_PARAMETERS
                        }.map { errorType ->
                            resourcesWrapper.getErrorMessage(errorType.name)
                        }

                        // Field messages come first, and the list is joined with ", ". For
                        // example, one field message plus one API message becomes "field, api".
                        viewState.showError((fieldErrors + apiErrors).joinToString())

                        // Redraws so the switch returns to what the cached name implies after the
                        // failed change.
                        refreshViewState()
                    } else {
                        Analytics.setUserProperty(
                            UserPropertyFactory.WhiteLabelProperty(false)
                        )
                    }
                }, { error ->
                    val errorCode = (error as? ApiException)?.apiErrors?.firstOrNull()?.rawCode
                        ?: ApiErrorType.UNEXPECTED_ERROR.name
                    // The message key is the first API error's raw code when the failure is an
                    // ApiException carrying errors, otherwise the name of UNEXPECTED_ERROR.
                    viewState.showError(resourcesWrapper.getErrorMessage(errorCode))
                    refreshViewState()
                })
            addDisposable(disposable)
        }
    }

    fun reloadState() {
        refreshViewState()
    }

    private fun refreshViewState() {
        // A null or blank name gives an unchecked switch and the disabled text. The button text is
        // set only in the named branch, so otherwise it keeps whatever it showed before.
        if (senderName.isNullOrBlank()) {
            viewState.setWhitelabelSwitchChecked(false)
            viewState.setWhitelabelDescription(
                resourcesWrapper.getString(StringResIds.whitelabel_disabled_description)
            )
        } else {
            viewState.setWhitelabelSwitchChecked(true)
            // This branch is reached only with a non-blank name, which fills the
            // sender_name_for_recipients placeholder.
            viewState.setWhitelabelDescription(
                resourcesWrapper.formatNamed(
                    StringResIds.whitelabel_enabled_description,
                    mapOf("sender_name_for_recipients" to senderName!!)
                )
            )
            viewState.setSenderNameButtonText(resourcesWrapper.getString(StringResIds.whitelabel_change_sender_name))
        }
    }

    /**
     * The titles are set once. The subscription then keeps senderName current and redraws on each
     * emission, moving to the main thread before touching the view.
     */
    override fun onFirstViewAttach() {
        viewState.setTitle(resourcesWrapper.getString(StringResIds.whitelabel_title))
        viewState.setWhitelabelSwitchText(resourcesWrapper.getString(StringResIds.whitelabel_switch_title))
        val disposable = whitelabelProvider
            .observeState()
            .subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                senderName = it.value
                refreshViewState()
            }
        addDisposable(disposable)
    }
}
