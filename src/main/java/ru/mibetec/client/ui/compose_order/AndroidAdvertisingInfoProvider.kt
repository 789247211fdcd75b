/*
 * Gathers advertising identifiers for order composition. The Google ad id and the open ad id are
 * each looked up on the io scheduler with a one-second timeout. The two results are then zipped
 * together with the Adjust id into one AdvertisingInfo. Because each lookup turns its own error or
 * timeout into an empty box, a failed lookup only leaves its id null rather than failing the
 * combined Single.
 */
package ru.mibetec.client.ui.compose_order

import android.content.Context

import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.huawei.hms.ads.identifier.AdvertisingIdClient as OpenAdvertisingIdClient

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import app.logging.LogFacade

import ru.mibetec.base.utils.ValueBox
import ru.mibetec.model.compose_order.ZenreRixDataSource
import ru.mibetec.model.compose_order.local.AdvertisingInfo

import schedulers.SchedulerProvider

class AndroidAdvertisingInfoProvider(private val context: Context) :
    ZenreRixDataSource {
    // A failed or timed-out lookup yields an empty box instead of an error
    private fun queryGoogleAdId(): Single<ValueBox<String?>> = Single.fromCallable<String?> { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
        .timeout(1, TimeUnit.SECONDS)
        .subscribeOn(SchedulerProvider.io())
        .map { ValueBox<String?>(it) }
        .doOnError { LogFacade.debug { "Cannot query google ad id" } }
        .onErrorReturnItem(ValueBox<String?>(null))

    // A failed or timed-out lookup yields an empty box instead of an error
    private fun queryOpenAdId(): Single<ValueBox<String?>> = Single.fromCallable<String?> { OpenAdvertisingIdClient.getAdvertisingIdInfo(context).id }
        .timeout(1, TimeUnit.SECONDS)
        .subscribeOn(SchedulerProvider.io())
        .map { ValueBox<String?>(it) }
        .doOnError { LogFacade.debug { "Cannot query open ad id" } }
        .onErrorReturnItem(ValueBox<String?>(null))

    /**
     * Both lookups are only built here, and no query runs until the returned Single is subscribed.
     */
    override fun loadComposeData(): Single<out AdvertisingInfo> {
        val googleAd = queryGoogleAdId()
        val openAd = queryOpenAdId()

        // The zip waits for both lookups, so the result arrives after the slower one. ValueBox
        // wraps each id so that a null id can pass through, since an RxJava Single cannot emit
        // null.
        return Single.zip(googleAd, openAd, BiFunction<ValueBox<String?>, ValueBox<String?>, Pair<ValueBox<String?>, ValueBox<String?>>> { google, open -> google to open })
            .map { (google, open) ->
                AdvertisingInfo(
                    googleAdId = google.value,
                    adjustId = Adjust.getAdid(),
                    openAdId = open.value
                )
            }
            .subscribeOn(SchedulerProvider.background())
    }
}
