package app.phone;

import app.provider.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.Country;

/**
 * Provides a CountryProvider2 built from the current Country.
 */
public final class MaskProviderFactory implements Factory {
    private final PresenterProvider countryProvider;
    private final PhoneMaskFactory maskFactory;

    public MaskProviderFactory(PhoneMaskFactory maskFactory, PresenterProvider countryProvider) {
        this.maskFactory = maskFactory;
        this.countryProvider = countryProvider;
    }

    public static MaskProviderFactory create(PhoneMaskFactory maskFactory, PresenterProvider countryProvider) {
        return new MaskProviderFactory(maskFactory, countryProvider);
    }

    public static CountryProvider2 provideMask(PhoneMaskFactory maskFactory, Country country) {
        // Preconditions.e rejects a null result from createProvider.
        return (CountryProvider2) Preconditions.e(maskFactory.createProvider(country));
    }

    @Override
    public CountryProvider2 get() {
        // The country is fetched on every get, so each call can reflect a different country.
        return provideMask(this.maskFactory, (Country) this.countryProvider.get());
    }
}
