/*
 * Adapts Firebase Messaging token calls to RxJava. queryPushToken turns the asynchronous token
 * task into a Single that fails when the task fails or the token is blank. invalidatePushToken
 * deletes the token on the io scheduler, logs any failure as a warning and then completes
 * normally. saveToken keeps nothing, so every token comes from a fresh query.
 */
package ru.mibetec.push_token.source

import app.logging.LogFacade
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import ru.mibetec.push_token.local.PushToken
import schedulers.SchedulerProvider

class FirebasePushTokenSource : PushTokenSource {
    override fun getTokenType(): PushToken.Type = PushToken.Type.FIREBASE

    override fun saveToken(pushToken: PushToken) {
        // do nothing
    }

    /**
     * Because of onErrorComplete, callers see completion even when deletion fails, and the failure
     * shows up only in the log.
     */
    override fun invalidatePushToken(): Completable {
        return Completable.create { it.deleteFirebaseToken() }
            .doOnError { LogFacade.warning { "Failed to invalidate firebase push token" } }
            .onErrorComplete()
            .subscribeOn(SchedulerProvider.io())
    }

    override fun queryPushToken(): Single<PushToken> {
        return Single.create<PushToken> { emitter ->
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { firebaseToken ->
                    try {
                        // Reading result throws if the task failed. The catch below forwards that
                        // exception as the Single's error.
                        val token = firebaseToken.result

                        // The listener can fire after the subscriber has disposed, and in that
                        // case nothing is emitted.
                        if (!emitter.isDisposed) {
                            if (token.isNullOrBlank()) {
                                emitter.onError(Exception("No push token available"))
                            } else {
                                emitter.onSuccess(PushToken(token = token, type = tokenType))
                            }
                        }
                    } catch (e: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
                }
        }
    }

    /**
     * Bridges the Task callbacks to the emitter: success completes it, and failure passes the
     * exception to onError.
     */
    private fun CompletableEmitter.deleteFirebaseToken() {
        FirebaseMessaging.getInstance().deleteToken()
            .addOnSuccessListener { onComplete() }
            .addOnFailureListener(::onError)
    }
}
