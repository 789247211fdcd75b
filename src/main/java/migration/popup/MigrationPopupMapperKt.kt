/*
 * Converts the popup config DTO to the domain MigrationPopup, taking defaults from a
 * default-constructed instance.
 */
package migration.popup

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.local.MigrationPopup

fun MigrationPopupConfigDto.toMigrationPopup(): MigrationPopup {
    // Missing or unknown values fall back to the default popup's
    val default = MigrationPopup()
    // The phase matches an enum constant's toString case-insensitively and falls back to the
    // default phase when null or unmatched; the text fields get no fallback and stay null.
    return MigrationPopup(
        phase = migrationPhase?.let { phase ->
            MigrationPopupPhase.values().find { it.toString().equals(phase, ignoreCase = true) }
                ?: default.phase
        } ?: default.phase,
        showingPeriodHours = showingPeriodHours ?: default.showingPeriodHours,
        title = title,
        message = message,
        downloadButtonTitle = downloadButtonTitle,
        skipButtonTitle = skipButtonTitle,
        logoUrl = logo ?: default.logoUrl,
        newAppPackageName = newAppId ?: default.newAppPackageName
    )
}
