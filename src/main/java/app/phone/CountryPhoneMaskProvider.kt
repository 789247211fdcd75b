/*
 * Picks one phone mask for the given country at construction and exposes it through getFormat;
 * each new provider replaces the shared static instance that getProvider returns.
 */
package app.phone

import ru.mibetec.base.model.country.Country

class CountryPhoneMaskProvider(country: Country) : CountryProvider2 {

    companion object {
        // The most recently created provider
        private var instance: CountryProvider2? = null

        @JvmStatic
        fun getProvider(): CountryProvider2 {
            val provider = instance
            if (provider != null) {
                return provider
            } else {
                throw IllegalStateException("Inject " + Companion::class.java.simpleName + " at Application.onCreate()")
            }
        }
    }

    init {
        // Runs before mask is assigned, since initialisers run in declaration order.
        instance = this
    }

    private val mask: BasePhoneMask = when (country) {
        Country.IN -> {
            IndiaPhoneMask()
        }
        Country.TR -> {
            TurkeyPhoneMask()
        }
        Country.BR -> {
            BrazilPhoneMask()
        }
        Country.MX -> {
            MexicoPhoneMask()
        }
        Country.ID -> {
            IndonesiaPhoneMask()
        }
    }

    override fun getFormat(): BasePhoneMask {
        return mask
    }
}
