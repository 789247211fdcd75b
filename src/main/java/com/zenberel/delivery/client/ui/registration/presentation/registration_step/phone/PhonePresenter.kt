/*
 * Runs the phone step of registration. It fills the title, subtitle, phone and agreement text, and
 * saves each edit through the coordinator, which owns the phone value. When the button is pressed,
 * it either moves on or verifies a changed number with resetPassword followed by requestSmsCode.
 * errorShown and attemptCount carry state between edits and verify attempts.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import app.phone.BasePhoneMask
import app.resources.StringResIds
import localization.StringProvider
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationPhoneScreenSuccess
import ru.mibetec.model.appconfig.AppConfigRepository
import apierror.ApiErrorFormatter
import rx.SchedulerProvider

class PhonePresenter(
    private val strings: StringProvider,
    private val coordinator: PhoneStepPresenterContract,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val phoneFormatUtils: BasePhoneMask,
    private val initialPhone: String?,
    private val customTitle: String?,
    private val customSubtitle: String?
) : BaseMoxyPresenter<PhoneView>() {
    /**
     * True only while a validation error is shown on the field, so the next non-empty edit knows
     * to clear it.
     */
    private var errorShown: Boolean = false
    /**
     * Counts validation failures only, and is reported in the success analytics event; for
     * example, two rejected numbers and then an accepted one send 2.
     */
    private var attemptCount: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Custom texts from the fragment win over the default string resources.
        customTitle?.let { viewState.setTitle(it) } ?: viewState.setTitle(strings.getString(StringResIds.phoneStepTitle))
        customSubtitle?.let { viewState.setSubtitle(it) } ?: viewState.setSubtitle(strings.getString(StringResIds.phoneStepSubtitle))
        initialPhone?.let { viewState.setPhone(it) }
        // A missing agreement URL or privacy URL is filled into its placeholder as an empty
        // string.
        viewState.setEulaText(
            strings.formatNamed(
                StringResIds.phoneStepEulaText,
                mapOf<String, String>(
                    "eula_url" to appConfigProvider.getClientLocal().getEulaUrl().orEmpty(),
                    "privacy_policy_url" to appConfigProvider.getClientLocal().getPrivacyPolicyUrl().orEmpty()
                )
            )
        )

        // Keeps the field in step with the phone held by the coordinator.
        coordinator.observePhone()
            .observeOn(SchedulerProvider.io())
            .subscribe { viewState.setPhone(it) }
    }

    fun onPdfOpenFailed() {
        viewState.showPdfViewerPrompt(
            strings.getString(StringResIds.pdfViewerPromptTitle),
            strings.getString(StringResIds.pdfViewerPromptMessage),
            strings.getString(StringResIds.pdfViewerPromptAction)
        )
    }

    /**
     *  @param url. Url of PDF or some type of link
     */
    fun openDocument(url: String) {
        // The check is case-sensitive, so "doc.pdf" opens in the PDF viewer while "doc.PDF" is
        // opened as a link.
        if (url.endsWith(".pdf")) viewState.openPdf(url) else viewState.openLink(url)
    }


    fun onFabClicked() {
        val disposable = coordinator.observePhone()
            .observeOn(SchedulerProvider.io())
            .subscribe {
                // A number that differs from the coordinator's current phone must pass
                // verification first; the same number skips straight to the next step.
                if (it != coordinator.currentPhone) {
                    verifyPhone(it)
                } else {
                    coordinator.proceed()
                }
            }

        disposable.addUntilDestroy()
    }

    fun onPhoneChanged(text: String, hideError: Boolean) {
        // Emptying the field leaves a shown error in place; only typing some text clears it.
        if (errorShown && text.isNotEmpty()) {
            viewState.clearError()
            errorShown = false
        }

        val disposable = coordinator.savePhone(text).observeOn(SchedulerProvider.io()).subscribe {
            // The button is set only after the coordinator has stored the text: true gives ACTIVE,
            // false gives INACTIVE.
            viewState.setFabButtonState(if (hideError) FabButtonState.ACTIVE else FabButtonState.INACTIVE)
        }

        disposable.addUntilDestroy()
    }

    private fun verifyPhone(phone: String) {

        // If the mask cannot format the number, an empty string is sent on instead.
        val phoneWithMask = phoneFormatUtils.formatNumber(phone) ?: ""

        // andThen sends the SMS request only after resetPassword completes, and a failure in
        // either call goes to the error handler below; the button shows LOADING from the moment of
        // subscription.
        val disposable = authProvider.resetPassword(phoneWithMask, null, null)
            .doOnSubscribe { viewState.setFabButtonState(FabButtonState.LOADING) }
            .andThen(authProvider.requestSmsCode(phoneWithMask, AuthProviderContract.SmsRequestSource.SIGNUP))
            .observeOn(SchedulerProvider.io())
            .subscribe({
                viewState.setFabButtonState(FabButtonState.INACTIVE)
                coordinator.finishStep()
                Analytics.track(RegistrationPhoneScreenSuccess(attemptCount))
            }, {
                // Reset first, so that only a ValidationException leads to the field-error branch.
                errorShown = false
                val errorsStrings = when (it) {
                    is ApiException -> it.apiErrors.map { error -> ApiErrorFormatter.format(error, strings) }
                    is ValidationException -> {
                        errorShown = true
                        attemptCount++
                        it.errorTypes.map { type -> type.message }
                    }
                    else -> listOf(it.localizedMessage ?: it.toString())
                }

                // Several messages are shown as one, for example ["a", "b"] becomes "a, b".
                val generalMessage = errorsStrings.joinToString(", ")
                // Validation errors go on the field and keep the button inactive until the next
                // edit; API and other errors use a snackbar and re-enable the button so the user
                // can retry.
                if (errorShown) {
                    viewState.showFieldError(generalMessage)
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                } else {
                    viewState.showErrorSnackbar(generalMessage)
                    viewState.setFabButtonState(FabButtonState.ACTIVE)
                }
            })

        disposable.addUntilDestroy()
    }
}
