/*
 * A plain JUnit test without Robolectric. Each switcher is built from stubs: a client config with
 * the given holiday flags, Turkey as the country, and a clock fixed at the given time. The tests
 * check which holiday is current and how long until the next change.
 */
package ru.mibetec.client.ui.holiday

import android.content.ContextWrapper
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.holiday.Holiday
import time.Clock

class HolidayIconSwitcherTest {

    private fun switcher(now: String, vararg enabled: String): HolidayIconSwitcher {
        // Each name becomes a flag, for example "new_year" becomes is_new_year_enabled = "1".
        // Names not passed have no key.
        val config = AppClientConfig(enabled.associate { "is_${it}_enabled" to "1" })
        // Only getClientLocal is answered. Any other config read throws, so the switcher must not
        // need it.
        val repository = object : AppConfigRepository {
            override fun getClientLocal() = config
            override fun observeConfig() = throw UnsupportedOperationException()
            override fun getServerLocal() = throw UnsupportedOperationException()
            override fun getServerResource() = throw UnsupportedOperationException()
            override fun getClientResource() = throw UnsupportedOperationException()
        }
        val countries = object : CountryProvider2 {
            override var selectedCountry: Country? = Country.TR
            override var isCountrySelectionConfirmed = true
            override val currentCountry = Country.TR
            override fun defaultCountry() = Country.TR
        }
        val clock = object : Clock {
            override fun now() = DateTime.parse(now)
        }
        // The context wraps no base context.
        return HolidayIconSwitcher(countries, repository, clock, ContextWrapper(null))
    }

    @Test
    fun currentHolidayIsAnEnabledOneInsideItsSeason() {
        // New year runs 20.12 - 10.01 across the year end; both ends themselves are outside.
        assertEquals(Holiday.NEW_YEAR, switcher("2027-01-05T12:00", "new_year").getCurrentHoliday())
        // This is the December side of the same season.
        assertEquals(Holiday.NEW_YEAR, switcher("2026-12-25T12:00", "new_year").getCurrentHoliday())
        assertNull(switcher("2027-01-10T12:00", "new_year").getCurrentHoliday())
        // The date is in season, but the holiday is not enabled, so the result is null.
        assertNull(switcher("2027-01-05T12:00", "valentine").getCurrentHoliday())
        // March 8 is enabled too, but only Valentine's season holds 10 February.
        assertEquals(Holiday.VALENTINE, switcher("2027-02-10T12:00", "valentine", "march8").getCurrentHoliday())
        // Early June is outside every season, even with all four enabled.
        assertNull(switcher("2027-06-01T12:00", "new_year", "valentine", "march8", "diwali").getCurrentHoliday())
    }

    @Test
    fun nextChangeIsTheSeasonEndInsideItAndTheNextStartOutside() {
        // From 05.01 at 12:00 to the season end at 10.01 at 00:00 is 4 days and 12 hours, which is
        // 108 hours.
        assertEquals(
            Duration.standardHours(4 * 24 + 12),
            switcher("2027-01-05T12:00", "new_year").timeUntilNextHoliday()
        )
        // Valentine's 07.02 start has passed this year, so next year's is taken.
        val now = DateTime.parse("2027-06-01T00:00")
        assertEquals(
            Duration(now, DateTime.parse("2028-02-07T00:00")),
            switcher("2027-06-01T00:00", "valentine").timeUntilNextHoliday()
        )
        // With nothing enabled there is no next change, and the result is null.
        assertNull(switcher("2027-06-01T00:00").timeUntilNextHoliday())
    }
}
