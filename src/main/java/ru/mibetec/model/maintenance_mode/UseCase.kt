package ru.mibetec.model.maintenance_mode

/**
 * Enumeration of the use cases where maintenance mode can be checked.
 */
enum class UseCase {

    /**
     * When the application starts.
     */
    ON_START,

    /**
     * When an order is created.
     */
    ON_CREATE_ORDER
}
