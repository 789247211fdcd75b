/*
 * Answers maintenance checks from the server config plus an in-memory set of notices already
 * shown.
 */
package maintenance

import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.maintenance_mode.UseCase

/**
 * Tells whether a use case is closed for maintenance. The server config says whether orders may be
 * created now; while they may not, creating an order is blocked each time, and the start of the app
 * shows the notice once (until [onMaintenanceShown] reports it for [UseCase.ON_START]).
 */
class MaintenanceProvider(private val appConfigRepository: AppConfigRepository) {

    private val shownUseCases = mutableSetOf<UseCase>()

    fun isBlocked(useCase: UseCase): Boolean {
        // While order creation is allowed nothing is blocked and the shown set is ignored.
        if (appConfigRepository.serverLocal.isOrderCreationAllowed) return false
        return when (useCase) {
            // E.g. while creation is disallowed, the first ON_START check is true; after
            // onMaintenanceShown(ON_START) it is false for the rest of the process.
            UseCase.ON_START -> synchronized(shownUseCases) { UseCase.ON_START !in shownUseCases }
            UseCase.ON_CREATE_ORDER -> true
        }
    }

    fun onMaintenanceShown(useCase: UseCase) {
        synchronized(shownUseCases) { shownUseCases.add(useCase) }
    }
}
