/*
 * Creates a new HolidayIconSwitcher from the four given dependencies on each call and returns it
 * as a HolidayIconController.
 */
package ru.mibetec.client.ui.holiday

import android.content.Context
import holidays.HolidayIconController
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock

class HolidayIconSwitcherFactory {
    fun createProvider(
        countryProvider: CountryProvider2,
        appConfigProvider: AppConfigRepository,
        clock: Clock,
        context: Context
    ): HolidayIconController =
        HolidayIconSwitcher(countryProvider, appConfigProvider, clock, context)
}
