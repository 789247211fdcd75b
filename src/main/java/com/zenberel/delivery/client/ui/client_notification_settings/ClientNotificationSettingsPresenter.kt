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

    private var senderName: String? = null

    fun showInfo() {
        viewState.openInfo()
    }

    fun showSenderName() {
        viewState.openSenderNameEditor(senderName)
    }

    fun onWhitelabelResult(result: WhiteLabelSignatureEvent) {
        refreshViewState()
        viewState.closeSenderNameEditor()
    }

    fun onWhitelabelSwitchChanged(on: Boolean) {
        if (senderName.isNullOrBlank() && on) {
            viewState.openSenderNameEditor(senderName)
        } else {
            val disposable = whitelabelProvider
                .fetchConfig("")
                .subscribeOn(SchedulerProvider.background())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doFinally {
                    viewState.hideProgress()
                }
                .subscribe({ response ->
                    if (!response.isSuccessful()) {
                        val serverErrors = response.errors().map { errorCode ->
                            resourcesWrapper.getServerErrorText(errorCode)
                        }

                        val fieldNameErrors = response.errorTypes().filter { errorParam ->
                            errorParam != ApiErrorType.INVALID_PARAMETERS
                        }.map { errorParam ->
                            resourcesWrapper.getApiErrorText(errorParam.name)
                        }

                        viewState.showError(listOf(serverErrors, fieldNameErrors).flatten().joinToString())

                        refreshViewState()
                    } else {
                        Analytics.trackUserProperty(
                            UserPropertyFactory.WhiteLabelProperty(false)
                        )
                    }
                }, { error ->
                    (error as? ApiException)?.apiErrors?.firstOrNull()?.let { error ->
                        viewState.showError(resourcesWrapper.getApiErrorText((error.type ?: ApiErrorType.UNEXPECTED_ERROR).name))
                        refreshViewState()
                    } ?: run {
                        viewState.showError(resourcesWrapper.getApiErrorText(ApiErrorType.UNEXPECTED_ERROR.name))
                        refreshViewState()
                    }
                })
            addDisposable(disposable)
        }
    }

    fun reloadState() {
        refreshViewState()
    }

    private fun refreshViewState() {
        if (senderName.isNullOrBlank()) {
            viewState.setWhitelabelSwitchChecked(false)
            viewState.setWhitelabelDescription(
                resourcesWrapper.getFormattedString(
                    StringResIds.whitelabel_disabled_description,
                    mapOf("" to currencyFormatProvider.getFormatter().format(appConfigProvider.getServerLocal().getWhiteLabelConfig().getPrice()))
                )
            )
        } else {
            viewState.setWhitelabelSwitchChecked(true)
            viewState.setWhitelabelDescription(
                resourcesWrapper.getFormattedString(
                    StringResIds.whitelabel_enabled_description,
                    mapOf("sender_name_for_recipients" to senderName!!)
                )
            )
            viewState.setSenderNameButtonText(resourcesWrapper.getString(StringResIds.whitelabel_change_sender_name))
        }
    }

    override fun onFirstViewAttach() {
        viewState.setTitle(resourcesWrapper.getString(StringResIds.whitelabel_title))
        viewState.setWhitelabelSwitchText(resourcesWrapper.getString(StringResIds.whitelabel_switch_title))
        val disposable = whitelabelProvider
            .observeState()
            .subscribeOn(SchedulerProvider.background())
            .subscribe {
                senderName = it.value
                refreshViewState()
            }
        addDisposable(disposable)
    }
}
