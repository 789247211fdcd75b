/*
 * Holds one client configuration entry as a key/value pair of plain strings.
 */
package ru.mibetec.model.appconfig.client.local

data class AppClientConfigEntry(
    val key: String,

    val value: String
)
