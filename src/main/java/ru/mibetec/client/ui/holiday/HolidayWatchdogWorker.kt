/*
 * Runs a WorkManager job that refreshes the client config and then reapplies the holiday splash
 * component through HolidayIconController. schedule enqueues a single unique job by name with
 * REPLACE, so a new call discards any pending run and restarts the delay. cancel removes that job
 * and also disables WorkManager's RescheduleReceiver component. A config refresh failure does not
 * fail the work, and each request is one-time, so a later run needs another schedule call.
 */
package ru.mibetec.client.ui.holiday

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import holidays.HolidayIconController
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import app.logging.LogFacade
import org.joda.time.Hours
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Checks whether the app icon needs to change and applies the icon of the current holiday.
 */
class HolidayWatchdogWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val appConfigProvider: AppConfigRepository,
    private val holidayProvider: HolidayIconController
) : RxWorker(appContext, workerParams) {

    /**
     * The work completes with a success result once the chain finishes; an error of the config
     * refresh is dropped, and the icon is still applied from the config as it stands.
     */
    override fun createWork(): Single<ListenableWorker.Result> = appConfigProvider.getClientResource()
        .update()
        .ignoreElement()
        .onErrorComplete()
        .doOnSubscribe {
            // Logged at subscription, which is when the work starts.
            LogFacade.debug("HolidayWatchdogWorker") { "Checking if app icon needs change" }
        }
        .doOnComplete {
            // Runs after the refresh completes or its error is dropped, so getCurrentHoliday sees
            // the refreshed config whenever the update succeeded.
            holidayProvider.applyIcon(holidayProvider.getCurrentHoliday())
        }
        .toSingleDefault(ListenableWorker.Result.success())

    companion object {
        // delay is in whole hours; on API 23 and above the job also waits for device idle, so it
        // can run well after the delay.
        fun schedule(context: Context, delay: Hours) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                "HolidayWatchdogWorker",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(HolidayWatchdogWorker::class.java)
                    .setInitialDelay(delay.hours.toLong(), TimeUnit.HOURS)
                    .setConstraints(
                        Constraints.Builder()
                            .apply {
                                // setRequiresDeviceIdle is only available from API 23, so older
                                // devices get no constraint.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    setRequiresDeviceIdle(true)
                                }
                            }
                            .build()
                    )
                    .build()
            )
        }

        fun cancel(context: Context) {
            // Uses the same unique name as schedule, so it removes whichever request schedule last
            // enqueued.
            WorkManager.getInstance(context).cancelUniqueWork("HolidayWatchdogWorker")

            // Also disable WorkManager's reschedule receiver
            disableRescheduleReceiver(context)
        }

        private fun disableRescheduleReceiver(context: Context) {
            // Any exception from PackageManager is caught and ignored, so cancel still returns
            // normally after the job has been cancelled.
            try {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, RescheduleReceiver::class.java.name),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: Exception) {
                // ignore
            }
        }

    }
}
