package ru.mibetec.model.appconfig.server.local

/** The last server config, kept as the raw JSON the server sent (table JsonEntity). */
interface AppServerConfigDao {
    /** The stored JSON, or null when none has been stored. */
    fun load(): String?

    fun save(json: String)
}
