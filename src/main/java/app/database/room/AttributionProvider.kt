package app.database.room

/**
 * The user database of the current country: user, order forms, bank cards, push status, volume
 * discount and survey answers.
 */
interface AttributionProvider : AppDatabase
