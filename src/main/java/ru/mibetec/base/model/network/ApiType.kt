/*
 * Selects which server ApiFactoryImpl builds a service for: the main API or the geo API.
 */
package ru.mibetec.base.model.network

enum class ApiType {
    MAIN,
    GEO
}
