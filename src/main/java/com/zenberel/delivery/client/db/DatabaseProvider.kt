/*
 * Builds the static or user database under the file name the given country supplies, and returns
 * that database's wrapper.
 */
package com.zenberel.delivery.client.db

import android.content.Context
import ru.mibetec.base.model.country.Country

class DatabaseProvider {
    fun getStaticDatabase(context: Context, currentCountry: Country) =
        StaticDatabase.buildDatabase(context, currentCountry.staticDatabaseFileName).wrapper

    fun getUserDatabase(context: Context, currentCountry: Country) =
        UserDatabase.buildDatabase(context, currentCountry.userDatabaseFileName).wrapper

}
