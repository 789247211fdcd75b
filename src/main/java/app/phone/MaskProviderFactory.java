package app.phone;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.Country;

/**
 * Provides a CountryProvider2 built from the current Country.
 */
public final class MaskProviderFactory implements Factory {
    private final Provider countryProvider;
    private final PhoneMaskFactory maskFactory;

    public MaskProviderFactory(PhoneMaskFactory maskFactory, Provider countryProvider) {
        this.maskFactory = maskFactory;
        this.countryProvider = countryProvider;
    }

    public static MaskProviderFactory create(PhoneMaskFactory maskFactory, Provider countryProvider) {
        return new MaskProviderFactory(maskFactory, countryProvider);
    }

    public static CountryProvider2 provideMask(PhoneMaskFactory maskFactory, Country country) {
        // Preconditions.checkNotNullFromProvides rejects a null result from createProvider.
        return (CountryProvider2) Preconditions.checkNotNullFromProvides(maskFactory.createProvider(country));
    }

    @Override
    public CountryProvider2 get() {
        // The country is fetched on every get, so each call can reflect a different country.
        return provideMask(this.maskFactory, (Country) this.countryProvider.get());
    }
}
