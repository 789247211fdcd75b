package app.database.room

/**
 * The static (reference data) database of the current country: regions, app config, translations,
 * vehicle types, tariff details.
 */
interface AppConfigNetworkSource : AppDatabase
