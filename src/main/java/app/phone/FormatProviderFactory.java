/*
 * Dagger factory that yields a BasePhoneMask. get pulls a CountryProvider2 from the injected
 * Provider and hands it, with the PhoneMaskFactory, to provideFormat. provideFormat asks
 * resolveMask and lets checkNotNullFromProvides reject a null result.
 */
package app.phone;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormatProviderFactory implements Factory {
    private final Provider formatProvider;
    private final PhoneMaskFactory maskFactory;

    public FormatProviderFactory(PhoneMaskFactory maskFactory, Provider formatProvider) {
        this.maskFactory = maskFactory;
        this.formatProvider = formatProvider;
    }

    public static FormatProviderFactory create(PhoneMaskFactory maskFactory, Provider formatProvider) {
        return new FormatProviderFactory(maskFactory, formatProvider);
    }

    public static BasePhoneMask provideFormat(PhoneMaskFactory maskFactory, CountryProvider2 formatProvider) {
        return (BasePhoneMask) Preconditions.checkNotNullFromProvides(maskFactory.resolveMask(formatProvider));
    }

    @Override
    public BasePhoneMask get() {
        // The untyped Provider is queried on every call and its value is cast, so a value that is
        // not a CountryProvider2 fails with ClassCastException.
        return provideFormat(this.maskFactory, (CountryProvider2) this.formatProvider.get());
    }
}
