package ru.mibetec.client.model.white_label

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.logging.logError
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams
import schedulers.SchedulerProvider
import whitelabel.WhitelabelChangeResult

/**
 * Provides data for White Label feature.
 *
 * It links [AuthProviderContract], which holds all the user information and [WhiteLabelStateHolder],
 * which toggles show conditions, to get the actual value for promotion visibility.
 */
class WhitelabelProvider(
  private val authProvider: AuthProviderContract,
  whiteLabelPromotionControl: WhiteLabelStateHolder
): WhiteLabelInteractor {

  private val markPromotionShown = whiteLabelPromotionControl

  // The promotion is marked as shown once the user has a sender name for recipients.
  init {
    // When a user is already in memory the check runs synchronously; otherwise it waits for the
    // first cached user that is not null.
    authProvider.peekUser()?.apply {
      if (senderNameForRecipients != null) {
        markPromotionShown.reset()
      }
    } ?: run  {
      // Only the first non-null cached user is taken, so the promotion is marked at most once here
      // even if the cache emits again.
      authProvider.fetchCachedUser()
        .filter { it.value != null }
        .firstElement().map { it.value!! }
        .subscribe({ user ->
          if (user.senderNameForRecipients != null) {
            markPromotionShown.reset()
          }
        }, {
          logError(it) { "Error during user listen" }
        })
    }
  }

  /**
   * Returns true, if there is a user, the user has not yet defined an informational name for recipients and
   * [markPromotionShown] is enabled.
   */
  override fun isActive(): Boolean {
    // Both a missing user and a blank sender name keep the promotion hidden or shown accordingly;
    // a blank name counts the same as no name.
    return authProvider.peekUser() != null
        && authProvider.peekUser()?.senderNameForRecipients.isNullOrBlank()
        && markPromotionShown.isEnabled
  }

  /**
   * Marks the promotion as shown.
   */
  override fun resetState() {
    markPromotionShown.reset()
  }

  /**
   * Returns Observable of the user's name for recipients. The current value is emitted
   * right within the subscribe call.
   */
  override fun observeState(): Observable<ValueBox<String?>> {
    val subject = BehaviorSubject.create<ValueBox<String?>>()
    var disposable: Disposable? = null
    // Requires a user to be present at call time, otherwise this throws before the Observable
    // exists.
    subject.onNext(ValueBox(authProvider.peekUser()!!.senderNameForRecipients))
    return subject.doOnSubscribe {
      // Each subscription starts its own cache listener; only the latest one is kept for disposal,
      // so earlier ones stay alive if subscribed more than once.
      disposable = authProvider.fetchCachedUser()
        .subscribe {
          subject.onNext(ValueBox(it.value?.senderNameForRecipients))
        }
      // Triggers a session refresh whose result reaches subscribers through the cached user stream
      // above; its own value is ignored and this subscription is never disposed.
      authProvider.observeSession()
        .subscribe({ }, {
          logError(it) { "Failed to update user" }
        })
    }.doFinally {
      disposable?.dispose()
    }
  }

  /**
   * Changes the informational name to be shown to the recipients.
   *
   * @param name Name to be shown to the recipients
   *
   * @return Single. The process will return a [WhitelabelChangeResult].
   * An [ApiException] is turned into an unsuccessful result carrying the api error types
   * and the parameter errors for the name; other errors are emitted as they are.
   */
  override fun fetchConfig(name: String): Single<WhitelabelChangeResult> {
    return authProvider.updatePassword(WhiteLabelEditParams(name, true))
      .map {
        WhitelabelChangeResult(true, listOf(), listOf())
      }.onErrorResumeNext { error: Throwable ->
        if (error !is ApiException) return@onErrorResumeNext Single.error(error)
        // Parameter errors are read only when they form a JSON object mapping field names to
        // message lists; anything else gives an empty list.
        val errors = error.parameterErrors?.takeIf(JsonElement::isJsonObject)?.run {
          Gson().fromJson<Map<String, List<String>>>(this, object : TypeToken<Map<String, List<String>>>() {}.type)
        }?.get("sender_name_for_recipients") ?: listOf()

        WhitelabelChangeResult(false, error.apiErrors.map { it.type }, errors)
          .let { Single.just(it) }
      }.subscribeOn(SchedulerProvider.io())
  }
}
