/*
 * Fills the maintenance view once, on first attach. The title and subtitle are always set, the
 * optional text only when non-blank, the button label by use case, and the image only when the
 * client config gives a URL. It then reports the shown use case to maintenanceProvider. Closing is
 * delegated to the injected coordinator.
 */
package ru.mibetec.client.ui.maintenance_mode

import localization.StringProvider
import maintenance.MaintenanceProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenancePresenter(
    private val coordinator: MaintenanceCoordinator,
    private val useCase: UseCase,
    private val strings: StringProvider,
    private val maintenanceProvider: MaintenanceProvider,
    private val appConfigProvider: AppConfigRepository
) : BaseMoxyPresenter<MaintenanceView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringKeys.title))
        viewState.setSubtitle(strings.getString(StringKeys.subtitle))

        // For a blank or whitespace-only string, takeIf yields null and the elvis branch hides the
        // view. Any other string shows the view and sets its text.
        strings.getString(StringKeys.optionalText).takeIf { !it.isBlank() }?.let { optionalText ->
            viewState.showOptionalText()
            viewState.setOptionalText(optionalText)
        }
            ?: viewState.hideOptionalText()

        // Any other use case leaves the button text unchanged.
        when (useCase) {
            UseCase.ON_CREATE_ORDER -> viewState.setButtonText(strings.getString(StringKeys.createOrderButton))
            UseCase.ON_START -> viewState.setButtonText(strings.getString(StringKeys.startButton))
            else -> {}
        }

        appConfigProvider.getClientLocal().maintenanceImageUrl?.let { viewState.loadImage(it) }

        maintenanceProvider.onMaintenanceShown(useCase)
    }

    fun onCloseClicked() {
        coordinator.closeMaintenance()
    }
}
