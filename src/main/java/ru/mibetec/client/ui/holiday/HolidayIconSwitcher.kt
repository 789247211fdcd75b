/*
 * Decides which holiday, if any, is in season from dates and on/off flags read from the client
 * config, and switches splash activity components so that only the one for that holiday is
 * enabled. getCurrentHoliday returns the first enabled holiday in enum order whose configured
 * window contains today. applyIcon takes that holiday or null and changes component states through
 * PackageManager. timeUntilNextHoliday measures the time to the nearest window boundary of an
 * enabled holiday. Every date and flag lookup calls appConfigProvider.getClientLocal() again, so
 * results follow config changes without caching.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.AppDependencies
import holidays.HolidayIconController
import org.joda.time.Duration
import org.joda.time.LocalDate
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.holiday.Holiday
import time.Clock

/**
 * Apart from the activity name list built at construction, the class keeps no state, so each
 * answer is recomputed from the clock and config on every call.
 */
class HolidayIconSwitcher(
    private val countryProvider: CountryProvider2,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock,
    private val context: Context
) : HolidayIconController {

    private fun getPackageManager(): PackageManager {
        return context.packageManager
    }

    /**
     * DIWALI maps to the same name as the default activity, so for DIWALI the default component is
     * the one enabled; each when here is exhaustive, so a new Holiday value needs a branch in
     * every mapping.
     */
    private fun getActivityName(holiday: Holiday): String =
        when (holiday) {
            Holiday.NEW_YEAR -> "com.zenberel.delivery.client.ui.splash.SplashActivityNewYear"
            Holiday.VALENTINE -> "com.zenberel.delivery.client.ui.splash.SplashActivityValentine"
            Holiday.MARCH_8 -> "com.zenberel.delivery.client.ui.splash.SplashActivity8March"
            Holiday.DIWALI -> "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"
        }

    /**
     * Together with getStartMonth this forms the exclusive lower bound in isInSeason and the
     * target date in timeUntilNextHoliday.
     */
    private fun getStartDay(holiday: Holiday): Int =
        when (holiday) {
            Holiday.NEW_YEAR -> appConfigProvider.getClientLocal().getNewYearStartDay()
            Holiday.VALENTINE -> appConfigProvider.getClientLocal().getValentineStartDay()
            Holiday.MARCH_8 -> appConfigProvider.getClientLocal().getMarch8StartDay()
            Holiday.DIWALI -> appConfigProvider.getClientLocal().getDiwaliStartDay()
        }

    private fun getStartMonth(holiday: Holiday): Int = when (holiday) {
        Holiday.NEW_YEAR -> appConfigProvider.getClientLocal().getNewYearStartMonth()
        Holiday.VALENTINE -> appConfigProvider.getClientLocal().getValentineStartMonth()
        Holiday.MARCH_8 -> appConfigProvider.getClientLocal().getMarch8StartMonth()
        Holiday.DIWALI -> appConfigProvider.getClientLocal().getDiwaliStartMonth()
    }

    /**
     * Together with getEndMonth this forms the exclusive upper bound of the window.
     */
    private fun getEndDay(holiday: Holiday): Int = when (holiday) {
        Holiday.NEW_YEAR -> appConfigProvider.getClientLocal().getNewYearEndDay()
        Holiday.VALENTINE -> appConfigProvider.getClientLocal().getValentineEndDay()
        Holiday.MARCH_8 -> appConfigProvider.getClientLocal().getMarch8EndDay()
        Holiday.DIWALI -> appConfigProvider.getClientLocal().getDiwaliEndDay()
    }

    private fun getEndMonth(holiday: Holiday): Int = when (holiday) {
        Holiday.NEW_YEAR -> appConfigProvider.getClientLocal().getNewYearEndMonth()
        Holiday.VALENTINE -> appConfigProvider.getClientLocal().getValentineEndMonth()
        Holiday.MARCH_8 -> appConfigProvider.getClientLocal().getMarch8EndMonth()
        Holiday.DIWALI -> appConfigProvider.getClientLocal().getDiwaliEndMonth()
    }

    /**
     * If the start month is not after the end month, the range lies inside one calendar year.
     * Otherwise it wraps across the year end, e.g. start 20.12 and end 10.01 matches 05.01 through
     * the first half of the OR. The start and end days themselves never match because the
     * comparisons are strict.
     */
    private fun isInSeason(holiday: Holiday): Boolean {
        // Only month and day are compared, so the year is ignored and each window repeats every
        // year.
        val now = clock.today()

        // check if date.month is between range
        val inSeason = if (getStartMonth(holiday) <= getEndMonth(holiday)) {
            // Example with start 01.03 and end 10.03 on 05.03: month 3 equals the end month and 5
            // < 10, and it equals the start month and 5 > 1, so today is in season; on 10.03 the
            // end test fails.
            now.monthOfYear <= getEndMonth(holiday) &&
                    ((now.monthOfYear != getEndMonth(holiday) || now.dayOfMonth < getEndDay(holiday))) &&
                    now.monthOfYear >= getStartMonth(holiday) &&
                    ((now.monthOfYear != getStartMonth(holiday) || now.dayOfMonth > getStartDay(
                        holiday
                    )))
        } else {
            // Because && binds tighter than ||, the two halves are the before-end and after-start
            // tests; with start 20.12 and end 10.01 on 25.12 the first half fails (12 > 1) and the
            // second passes (25 > 20).
            now.monthOfYear <= getEndMonth(holiday) &&
                    ((now.monthOfYear != getEndMonth(holiday) || now.dayOfMonth < getEndDay(holiday))) ||
                    now.monthOfYear >= getStartMonth(holiday) &&
                    ((now.monthOfYear != getStartMonth(holiday) || now.dayOfMonth > getStartDay(
                        holiday
                    )))
        }

        // The enabled flag is applied last, so a disabled holiday is never in season, whatever its
        // dates.
        return inSeason && isEnabled(holiday)
    }

    private fun isEnabled(holiday: Holiday): Boolean = when (holiday) {
        Holiday.NEW_YEAR -> appConfigProvider.getClientLocal().isNewYearEnabled()
        Holiday.VALENTINE -> appConfigProvider.getClientLocal().isValentineEnabled()
        Holiday.MARCH_8 -> appConfigProvider.getClientLocal().isMarch8Enabled()
        Holiday.DIWALI -> appConfigProvider.getClientLocal().isDiwaliEnabled()
    }

    /**
     * Returns false without a write when the component is already explicitly disabled; a component
     * in the default manifest state does not equal DISABLED, so it gets set. DONT_KILL_APP keeps
     * the process running during the change.
     */
    private fun disableActivity(activityName: String): Boolean {
        val componentName = ComponentName(context, activityName)

        if (getPackageManager().getComponentEnabledSetting(componentName) ==
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        ) {
            return false
        }

        getPackageManager().setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        return true
    }

    /**
     * Mirrors disableActivity: a component still in the default manifest state counts as not
     * enabled and is set explicitly.
     */
    private fun enableActivity(activityName: String): Boolean {
        val c = ComponentName(context, activityName)

        if (getPackageManager().getComponentEnabledSetting(c) ==
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        ) {
            return false
        }

        getPackageManager().setComponentEnabledSetting(
            c,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        return true
    }

    /**
     * Since DIWALI already maps to the default name, that name appears twice; when another
     * activity is enabled, the second disable of it returns early.
     */
    private val activityNames = (
            Holiday.values().map { getActivityName(it) }
                    +
                    // Default Splash Activity is always last
                    "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"
            )

    // If current holiday is null, we keep the Default splash icon
    override fun applyIcon(holiday: Holiday?) {
        // Component switching runs only in debug builds or when the current country is Country.TR;
        // otherwise the call changes nothing.
        if (AppDependencies.isDebugBuild() || countryProvider.currentCountry == Country.TR) {
            val activityToEnable = holiday?.let {
                getActivityName(holiday)
            } ?: "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"

            // Enabling happens before the loop that disables the rest, so at least one splash
            // component stays enabled during the switch.
            enableActivity(activityToEnable)

            // All other splash activities are disabled
            activityNames.forEach {
                if (it != activityToEnable) disableActivity(it)
            }
        }
    }

    /**
     * When windows overlap, the holiday earlier in Holiday.values() wins; null when none is in
     * season.
     */
    override fun getCurrentHoliday(): Holiday? =
        Holiday.values().find {
            isInSeason(it)
        }

    /**
     * Returns null only when no holiday is enabled; every target date ends up after today, so the
     * resulting Duration from now to its start of day is positive.
     */
    override fun timeUntilNextHoliday(): Duration? {
        // now supplies the time zone and the starting instant, while currentDate is the calendar
        // day compared with the configured dates.
        val now = clock.now()
        val currentDate = clock.today()

        // Duration until the nearest start or end date of an enabled holiday
        return Holiday.values()
            // Filter out disabled holidays
            .filter { isEnabled(it) }
            .mapNotNull { holiday ->
                if (isInSeason(holiday)) {
                    // In season, the target is the window's end; with start 20.12 and end 10.01 on
                    // 25.12, 10.01 of this year is already past and becomes 10.01 of next year.
                    LocalDate(
                        currentDate.year,
                        getEndMonth(holiday),
                        getEndDay(holiday)
                    )
                } else {
                    // Out of season, the target is the start date; on 20.03 a start of 01.03 is
                    // past and moves to 01.03 of next year, while a start of 01.04 stays in this
                    // year.
                    LocalDate(
                        currentDate.year,
                        getStartMonth(holiday),
                        getStartDay(holiday)
                    )
                }.let {
                    // A date equal to today is moved to the next day, when the strict season check
                    // first matches, so the result stays positive.
                    if (it.isBefore(currentDate)) {
                        // If the date has already passed, take next year's one
                        it.plusYears(1)
                    } else if (it.isEqual(currentDate)) {
                        it.plusDays(1)
                    } else {
                        it
                    }
                }
            }
            .minOrNull()
            ?.toDateTimeAtStartOfDay(now.zone)
            ?.let { Duration(now, it) }
    }
}
