/*
 * Fetches the Huawei HMS push token for the configured app id and the HCM scope on the io
 * scheduler. When HMS returns a blank token, the query waits for the token to arrive later through
 * saveToken. queryPushToken and saveToken share the tokenSubject field. A blank result stores a
 * new subject, and a later saveToken completes that subject and clears the field. A token saved
 * while no query is waiting is therefore dropped. Invalidation deletes the token for the same app
 * id and scope and ignores failures.
 */
package ru.mibetec.push_token.source

import android.content.Context
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import app.logging.LogFacade
import ru.mibetec.push_token.local.PushToken
import schedulers.SchedulerProvider

class HuaweiPushTokenSource(
    private val context: Context
) : PushTokenSource {
    /**
     * Holds at most one pending wait. A second blank query replaces the first subject, so the
     * earlier Single can then only end by timing out.
     */
    private var tokenSubject: SingleSubject<PushToken>? = null
    /**
     * Read from the AGConnect config once, at construction, and reused for both fetching and
     * deleting the token.
     */
    private val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
    private val tokenScope = "HCM"

    override fun getTokenType(): PushToken.Type = PushToken.Type.HUAWEI

    // Waits up to five seconds for a token delivered later through saveToken
    private fun awaitTokenSubject(): Single<PushToken> {
        val tokenSubject = SingleSubject.create<PushToken>()
        this.tokenSubject = tokenSubject

        return tokenSubject.timeout(5, TimeUnit.SECONDS)
    }

    override fun saveToken(pushToken: PushToken) {
        // Completes the waiting Single, if there is one, and then clears the field so the same
        // subject is not completed twice.
        tokenSubject?.onSuccess(pushToken)
        tokenSubject = null
    }

    override fun invalidatePushToken(): Completable {
        // fromAction turns an exception thrown during deletion into onError, which onErrorComplete
        // then swallows.
        return Completable.fromAction { deleteHuaweiToken() }
            .onErrorComplete()
            .subscribeOn(SchedulerProvider.io())
    }

    override fun queryPushToken(): Single<PushToken> {
        // getToken runs synchronously inside create on the io scheduler set below. A blank string
        // means the token will be delivered later, so the flow switches to the five-second wait.
        return Single.create<String> { fetchHuaweiToken(it) }
            .flatMap { token ->
                if (token.isBlank()) {
                    awaitTokenSubject()
                } else {
                    Single.just(PushToken(token = token, type = tokenType))
                }
            }
            .doOnSuccess { LogFacade.warning { "Huawei push token: $it" } }
            .doOnError { LogFacade.error(it) { "Failed to query huawei push token" } }
            .subscribeOn(SchedulerProvider.io())
    }

    private fun deleteHuaweiToken() {
        HmsInstanceId.getInstance(context).deleteToken(appId, tokenScope)
    }

    private fun fetchHuaweiToken(emitter: SingleEmitter<String>) {
        try {
            val token = HmsInstanceId.getInstance(context)
                .getToken(appId, tokenScope)

            emitter.onSuccess(token)
        } catch (e: Exception) {
            // Errors after disposal are dropped rather than passed to an emitter that has already
            // ended.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

}
