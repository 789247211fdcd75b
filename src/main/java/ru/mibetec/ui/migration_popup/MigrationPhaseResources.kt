/*
 * Maps each migration popup phase to the string resources the presenter falls back on when the
 * popup has no title or message of its own.
 */
package ru.mibetec.ui.migration_popup

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase

fun MigrationPopupPhase.getTitleRes(): Int {
    return when (this) {
        // HIDDEN returns 0 rather than a string resource id, in both functions.
        MigrationPopupPhase.HIDDEN -> 0
        MigrationPopupPhase.ANNOUNCED -> MigrationPopupStrings.stringConfirm
        MigrationPopupPhase.AVAILABLE -> MigrationPopupStrings.stringError
        MigrationPopupPhase.REQUIRED -> MigrationPopupStrings.stringWarning
    }
}

fun MigrationPopupPhase.getDescriptionRes(): Int {
    return when (this) {
        MigrationPopupPhase.HIDDEN -> 0
        MigrationPopupPhase.ANNOUNCED -> MigrationPopupStrings.stringSubtitle
        MigrationPopupPhase.AVAILABLE -> MigrationPopupStrings.stringMessage
        MigrationPopupPhase.REQUIRED -> MigrationPopupStrings.stringHint
    }
}
