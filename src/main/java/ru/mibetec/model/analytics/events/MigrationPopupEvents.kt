/*
 * The ways a migration popup can be closed, reported lowercased.
 */
package ru.mibetec.model.analytics.events

class MigrationPopupEvents {
    enum class DismissType {
        BUTTON,
        DRAG
    }
}
