/*
 * Constants run from hidden to required; reordering them changes ordinal comparisons.
 */
package ru.mibetec.model.appconfig.client.local

/**
 * How far the move to the new app has gone; later phases press harder, so the order matters.
 */
enum class MigrationPopupPhase {
    HIDDEN,
    ANNOUNCED,
    AVAILABLE,
    REQUIRED
}
