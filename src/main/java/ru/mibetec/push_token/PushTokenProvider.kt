/*
 * Keeps the device push token from several sources and registers it with the server. One shared
 * subject holds the latest token, or an empty marker after invalidation. Each non-empty token
 * reaches subscribers once until it changes. Session changes drive the flow: a LocalUser status
 * resubscribes and sends each new token. Any other status invalidates all sources and queries them
 * again, but only if the stored token matches the current one. Server calls are throttled using
 * the persisted last token and last submit time.
 */
package ru.mibetec.push_token

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.longPreference
import com.talledor.base.jsonstorage.nullableStringPreference
import device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.logging.logDebug
import app.logging.logError
import org.joda.time.DateTime
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto
import ru.mibetec.push_token.source.PushTokenSource

class PushTokenProvider(
    private val sources: List<PushTokenSource>,
    private val api: PushTokenApi,
    private val systemInfo: DeviceInfo,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val storage: JsonStorage2
) : PushTokenManager {
    /**
     * Millis of the last successful submit; the default 0 makes the elapsed time huge, so the
     * first send is never throttled.
     */
    private val lastTokenSubmitStore = storage.longPreference("lastTokenSubmit", 0)
    private val lastTokenStore = storage.nullableStringPreference("lastToken")
    private var lastTokenSubmit by lastTokenSubmitStore
    private var lastToken: String? by lastTokenStore

    /**
     * ValueBox lets an empty token be emitted as a "cleared" marker, since Rx streams cannot carry
     * null.
     */
    private var tokenSubject: BehaviorSubject<ValueBox<PushToken?>> = BehaviorSubject.create()
    /**
     * Drops cleared markers and repeated tokens; share keeps a single upstream subscription for
     * all subscribers.
     */
    private val pushTokenObservable = tokenSubject
        .filter { it.value != null }
        .map { it.value!! }
        .distinctUntilChanged()
        .share()

    private var tokenSubscription: Disposable? = null

    /**
     * Integer division truncates: now 1_000_000 ms and last submit 400_000 ms give 600 seconds.
     */
    private val secondsSinceSubmit: Long
        get() = (DateTime.now().millis - lastTokenSubmit).div(1000)

    init {
        authProvider.sessionStatus.subscribe {
            when (it.value) {
                is LocalUser -> {
                    // Disposing first stops a repeated LocalUser status from sending each token
                    // twice.
                    tokenSubscription?.dispose()
                    tokenSubscription = tokenErrors().hide().subscribe { pushToken ->
                        sendTokenToServer(pushToken, forceSend = authProvider.hasSession()).subscribe(
                            {},
                            { _ -> logError { "Failed to send token" } }
                        )
                    }
                }
                else -> {
                    // Also true when both the stored and current tokens are null.
                    if (isTokenUpToDate()) {
                        logDebug { "Invalidating push token.." }
                        // tokenStream invalidates every source first, then queries them again.
                        tokenStream().subscribe({}, { logError(it) { "Failed to invalidate" } })
                    }
                }
            }
        }

        queryPushToken().subscribe(
            { logDebug { "Push token received: $it" } },
            { logError { "Cannot detect push token" } }
        ).ignoreDisposable()
    }

    /**
     * Compares the last token the server accepted with the token currently held in the subject.
     */
    private fun isTokenUpToDate(): Boolean {
        return lastToken == tokenSubject.value?.value?.token
    }

    // Merges providers so that the first received token is sent to outer subscribers.
    private fun queryPushToken(): Single<PushToken> {
        // With several sources, the merged streams yield the first non-empty result. If every
        // source returns empty, firstOrError fails. reduce throws on an empty source list.
        return sources.map(::createTokenQuerySingle).reduce { a, b -> a.mergeWith(b).filter { it.value != null }.firstOrError() }
            .map { it.value!! }
            .doOnSuccess { tokenSubject.onNext(ValueBox(it)) }
    }

    private fun createTokenQuerySingle(source: PushTokenSource): Single<ValueBox<PushToken>> {
        // A timeout or error becomes an empty box, so one failing source does not fail the merge.
        return source.queryPushToken()
            .map {
                ValueBox(it)
            }
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturnItem(ValueBox(null))
    }

    override fun storeToken(pushToken: PushToken) {
        // Saving and emitting happen only after the server call completes; a failure is only
        // logged.
        sendTokenToServer(pushToken, forceSend = false)
            .subscribe(
                {
                    // Save the token to the sources of its type
                    sources.filter { it.tokenType == pushToken.type }
                        .forEach { it.saveToken(pushToken) }

                    val currentToken = tokenSubject.value?.value

                    // Emit the new token only if there's no current token or it is of the same type
                    if (currentToken == null || currentToken.type == pushToken.type) {
                        // A token of another type never replaces a held token of a different type.
                        tokenSubject.onNext(ValueBox(pushToken))
                    }
                },
                { logError(it) { "Failed to send token" } }
            )
    }

    override fun tokenStream(): Single<PushToken> {
        return invalidateAllSources().andThen(queryPushToken())
    }

    override fun tokenErrors(): Observable<PushToken> = pushTokenObservable

    override fun sendTokenToServer(pushToken: PushToken, forceSend: Boolean): Completable {
        // Sends if the minimum interval has passed, the token changed, or sending is forced. With
        // a 3600 s minimum, 600 s elapsed, the same token and no force, it completes without a
        // call.
        return if (secondsSinceSubmit > appConfigProvider.getServerLocal().minTimeBetweenClientAddDeviceTokenSeconds ||
            pushToken.token != lastToken || forceSend
        ) {
            val token = PushTokenDto(
                deviceToken = pushToken.token,
                deviceType = "android",
                screenWidth = systemInfo.screenWidth(),
                screenHeight = systemInfo.screenHeight(),
                screenDensity = systemInfo.getDensity(),
                batteryCapacity = null,
                uniqueDeviceId = systemInfo.deviceId,
                deviceModel = systemInfo.deviceModel(),
                appVersion = systemInfo.appVersionCode().toString(),
                pushService = when (pushToken.type) {
                    PushToken.Type.FIREBASE -> PushTokenDto.PushService.FIREBASE
                    PushToken.Type.HUAWEI -> PushTokenDto.PushService.HUAWEI
                }
            )
            // The throttle state is persisted only on success, so a failed call is retried at the
            // next chance.
            api.addDeviceToken(token)
                .doOnComplete {
                    lastToken = pushToken.token
                    lastTokenSubmit = DateTime.now().millis
                }
        } else {
            Completable.complete()
        }
    }

    fun invalidateAllSources(): Completable {
        // Invalidates the sources one after another in list order, then emits the cleared marker.
        return sources.map { it.invalidatePushToken() }.reduce { a, b -> a.andThen(b) }
            .doOnComplete {
                tokenSubject.onNext(ValueBox(null))
            }
    }
}
