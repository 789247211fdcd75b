package ru.mibetec.model.address_book;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;

/**
 * Factory that builds an AddressBookSource from the module and an ApiFactory obtained from
 * apiProvider.
 */
public final class AddressBookSourceFactory implements dagger.internal.Factory {
  private final AddressBookProviderFactory provider;

  private final Provider apiProvider;

  public AddressBookSourceFactory(AddressBookProviderFactory provider,
      Provider apiProvider) {
    this.provider = provider;
    this.apiProvider = apiProvider;
  }

  /**
   * The result of the module method goes through Preconditions.checkNotNullFromProvides before the cast, so this is the only place
   * its value is checked.
   */
  public static AddressBookSource provideAddressBookSource(AddressBookProviderFactory provider,
      ApiFactory api) {
    return (AddressBookSource) Preconditions.checkNotNullFromProvides(provider.create(api));
  }

  public static AddressBookSourceFactory create(AddressBookProviderFactory provider,
      Provider apiProvider) {
    return new AddressBookSourceFactory(provider, apiProvider);
  }

  @Override
  public AddressBookSource get() {
    return provideAddressBookSource(provider, (ApiFactory) apiProvider.get());
  }
}
