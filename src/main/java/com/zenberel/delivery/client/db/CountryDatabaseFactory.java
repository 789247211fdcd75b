/*
 * Dagger factory that yields an AppConfigNetworkSource from a DatabaseProvider's static database
 * for a given context and country. get reads the context and the country from raw providers each
 * time and routes them through the static provide method, so both call paths share one null check.
 */
package com.zenberel.delivery.client.db;

import android.content.Context;

import app.database.room.AppConfigNetworkSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.Country;

public final class CountryDatabaseFactory implements Factory<AppConfigNetworkSource> {
  private final DatabaseProvider databaseProvider;

  private final Provider contextProvider;

  private final Provider countryProvider;

  public CountryDatabaseFactory(DatabaseProvider databaseProvider, Provider contextProvider,
      Provider countryProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  public static CountryDatabaseFactory create(DatabaseProvider databaseProvider,
      Provider contextProvider, Provider countryProvider) {
    return new CountryDatabaseFactory(databaseProvider, contextProvider, countryProvider);
  }

  public static AppConfigNetworkSource provideAppConfigNetworkSource(
      DatabaseProvider databaseProvider, Context context, Country country) {
    // checkNotNullFromProvides throws if getStaticDatabase returns null, so this factory never
    // hands out a null source.
    return Preconditions.checkNotNullFromProvides(databaseProvider.getStaticDatabase(context, country));
  }

  @Override
  public AppConfigNetworkSource get() {
    // Casts are needed because Provider is not generic here; a provider of the wrong type
    // fails with ClassCastException.
    return provideAppConfigNetworkSource(databaseProvider, (Context) contextProvider.get(), (Country) countryProvider.get());
  }
}
