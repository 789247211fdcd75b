/*
 * Creates a TranslationsProvider with the preload date read from a string resource through
 * DateTime.parse, so a resource that does not parse as a date makes create throw.
 */
package ru.mibetec.base.translations

import android.content.Context
import app.database.room.AppDatabase
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiFactory
import time.Clock
import app.resources.ResourceIds

class TranslationsProviderFactory {
    fun create(
        context: Context,
        apiBuilder: ApiFactory,
        database: AppDatabase,
        clock: Clock
    ): TranslationsProvider2 = TranslationsProvider(
        stringsPreloadDate = DateTime.parse(context.getString(ResourceIds.strings_preload_date)),
        apiBuilder, database, clock)
}
