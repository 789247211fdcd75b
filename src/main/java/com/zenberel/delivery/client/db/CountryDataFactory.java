/*
 * Dagger factory that yields an AttributionProvider by asking a DatabaseProvider for the user
 * database of a given context and country. get pulls the context and the country from their raw
 * providers on every call, casts them, and delegates to the static provide method, which rejects a
 * null result through Preconditions.
 */
package com.zenberel.delivery.client.db;

import android.content.Context;

import app.database.room.AttributionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.Country;

public final class CountryDataFactory implements Factory<AttributionProvider> {
  private final DatabaseProvider databaseProvider;

  private final Provider contextProvider;

  private final Provider countryProvider;

  public CountryDataFactory(DatabaseProvider databaseProvider, Provider contextProvider,
      Provider countryProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  public static CountryDataFactory create(DatabaseProvider databaseProvider,
      Provider contextProvider, Provider countryProvider) {
    return new CountryDataFactory(databaseProvider, contextProvider, countryProvider);
  }

  public static AttributionProvider provideAttributionProvider(DatabaseProvider databaseProvider,
      Context context, Country country) {
    return Preconditions.checkNotNullFromProvides(databaseProvider.getUserDatabase(context, country));
  }

  @Override
  public AttributionProvider get() {
    // Each call fetches fresh values from both providers and repeats the database lookup, since
    // nothing is cached in this factory.
    return provideAttributionProvider(databaseProvider, (Context) contextProvider.get(), (Country) countryProvider.get());
  }
}
