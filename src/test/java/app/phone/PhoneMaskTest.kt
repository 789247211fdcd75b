/*
 * Checks the phone masks that PhoneMaskFactory builds for each country. A mask formats a complete
 * or partly typed local number with the country prefix and gives nothing for a masked number. The
 * test also checks the shared provider that MaskProviderFactory leaves behind. mask() creates a
 * provider for the country and resolves its mask from the same factory instance.
 */
package app.phone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.phone.PhoneNumber

class PhoneMaskTest {

    private fun mask(country: Country) = PhoneMaskFactory().let { it.resolveMask(it.createProvider(country)) }

    @Test
    fun eachCountryFormatsATypedLocalNumberWithItsPrefix() {
        assertEquals("+55 (11) 98765-4321", mask(Country.BR).formatPhone(PhoneNumber.Direct("11987654321")))
        // A leading trunk 0 is dropped before the prefix is added, as the Turkish and Indonesian
        // cases show, and separators such as spaces and dashes are ignored.
        assertEquals("+90 532 123 45 67", mask(Country.TR).formatPhone(PhoneNumber.Direct("0532 123 45 67")))
        assertEquals("+62 8123456789", mask(Country.ID).formatPhone(PhoneNumber.Direct("0812-3456-789")))
        // The Mexican mask returns bare digits: "+52 1 55 1234 5678" loses its country code and
        // the 1 after it, which leaves the ten digits 5512345678.
        assertEquals("5512345678", mask(Country.MX).formatPhone(PhoneNumber.Direct("+52 1 55 1234 5678")))
    }

    @Test
    fun incompleteNumbersStopAtTheLastTypedDigitAndMaskedOnesAreNotFormatted() {
        // Five typed digits fill only the first group, so the output ends straight after them
        // without padding.
        assertEquals("+91 98765", mask(Country.IN).formatPhone(PhoneNumber.Direct("98765")))
        // A typed 55 is taken as Brazil's own code, so only "11" is left to open the area code and
        // the output stops after it.
        assertEquals("+55 (11", mask(Country.BR).formatPhone(PhoneNumber.Direct("5511")))
        // A PhoneNumber.Masked is not formatted at all and gives null.
        assertNull(mask(Country.BR).formatPhone(PhoneNumber.Masked("5511987654321")))
    }

    @Test
    fun theLastCreatedProviderIsTheSharedOne() {
        val provider = MaskProviderFactory.provideMask(PhoneMaskFactory(), Country.TR)
        // provideMask registers the provider it creates as the one getProvider returns, so the
        // most recent call decides the shared mask.
        assertSame(provider, CountryPhoneMaskProvider.getProvider())
        assertEquals("TR", FormatProviderFactory.provideFormat(PhoneMaskFactory(), provider).toString())
    }
}
