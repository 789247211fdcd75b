/*
 * Single callback through which the notice hands its dismissal back to its host.
 */
package ru.mibetec.client.ui.maintenance_mode

/**
 * The screen or flow that opened the maintenance notice and closes it.
 */
interface MaintenanceCoordinator {
    fun closeMaintenance()
}
