/*
 * Connects the app's chat, push and deep-link hooks to the Intercom SDK. ensureInitialized must
 * run first: once a country is selected, it starts the SDK with that country's credentials and
 * subscribes to the push-token and cached-user streams. For each non-null user, the cached-user
 * stream triggers updateIntercomRegistration, which logs out and registers again whenever the
 * signed-in id changes, and syncUserAttributes, which turns the ChatApi attribute list into SDK
 * user attributes. displayMessenger registers an anonymous user when nobody is registered and
 * starts a sync before opening the messenger. Mutable flags shared by these methods track
 * initialization, registration and an in-flight sync.
 */
package ru.mibetec.client.ui.chat.intercom

import android.annotation.SuppressLint
import android.app.Application
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.nullableLongPreference
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import app.AppComponentHolder
import schedulers.SchedulerProvider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import app.logging.LogFacade
import org.joda.time.DateTime
import org.joda.time.Minutes
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.client.ui.chat.remote.ChatApi
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken

class IntercomChat(
  private val authProvider: AuthProviderContract,
  private val storage: JsonStorage2,
  private val countryProvider: CountryProvider2,
  private val apiBuilder: ApiFactory,
  private val pushTokenProvider: PushTokenManager,
  private val mainActivityIntentBuilder: (Context) -> Intent
) : ChatDeepLinkHandler {

  private val chatApi = apiBuilder.createApi(ChatApi::class.java)
  private val pushClient = IntercomPushClient()
  /**
   * Resolved from AppComponentHolder on first access rather than at construction.
   */
  private val applicationLazy: Lazy<Application> = lazy { AppComponentHolder.application() }
  private val application: Application get() = applicationLazy.value
  /**
   * Id currently registered with Intercom, kept in storage under the key registeredUserId; null
   * means no identified user is registered.
   */
  private val registeredUserIdProperty = storage.nullableLongPreference("registeredUserId")
  private var registeredUserId: Long? by registeredUserIdProperty
  /**
   * True only while a sync request is subscribed, because doFinally resets it, so it marks a sync
   * in flight rather than a finished one.
   */
  private var userAttributesSynced = false
  /**
   * Starts a day in the past so the first isUserAttributesSyncRequired check passes at once.
   */
  private var lastAttributesSync = DateTime.now().minusDays(1)
  private var attributesSyncDisposable: Disposable? = null
  private var initialized = false
  /**
   * Also set true when an identified user is registered, so displayMessenger then skips anonymous
   * registration.
   */
  private var unidentifiedUserRegistered = false
  private var currentUser: LocalUser? = null

  override fun onApplicationCreated() {
  }

  private fun initialize() {
    val credentials = IntercomCredentialsProvider.credentialsFor(countryProvider.currentCountry)
    Intercom.initialize(
      AppComponentHolder.application(),
      credentials.apiKey,
      credentials.appId
    )

    // This registers an already signed-in user whose data is already known before the listeners
    // below start reporting user changes.
    if (authProvider.isAuthorized() && currentUser != null) {
      updateIntercomRegistration(currentUser)
    }

    setUpListeners()
  }

  private fun isUserAttributesSyncRequired(): Boolean {
    // Needs no sync in flight and more than 10 whole minutes since the last successful sync: 11
    // minutes gives true, exactly 10 gives false.
    return !userAttributesSynced &&
      Minutes.minutesBetween(lastAttributesSync, DateTime.now()).minutes > 10
  }

  private fun registerUnidentifiedUser() {
    Intercom.client().registerUnidentifiedUser()
    unidentifiedUserRegistered = true
  }

  @SuppressLint("CheckResult")
  private fun setUpListeners() {
    pushTokenProvider
      .tokenErrors()
      .filter { it.type == PushToken.Type.FIREBASE }
      .subscribe { pushClient.sendTokenToIntercom(application, it.token) }

    authProvider.fetchCachedUser()
      .subscribe { userBox ->
        userBox.value?.let { newUser ->
          // To avoid redundant updates
          if (currentUser?.name == newUser.name) {
            if (currentUser?.phone != newUser.phone) {
              updateIntercomRegistration(newUser)
            }
          } else {
            updateIntercomRegistration(newUser)
          }
          syncUserAttributes()
        }

        // Stores every emission, including null on sign-out; with null, the call below logs out
        // and clears the stored id.
        currentUser = userBox.value
        updateIntercomRegistration(currentUser)
      }
  }

  private fun syncUserAttributes() {
    if (currentUser == null) return

    LogFacade.debug("Intercom") { "Starting user attributes sync" }

    // Cancels any earlier request, so only the latest response reaches the SDK.
    attributesSyncDisposable?.dispose()
    attributesSyncDisposable = chatApi.queryAttributes()
      .map { response ->
        val builder = UserAttributes.Builder()
        // A null attribute list or key throws inside map and ends in the error callback, as does a
        // value that is a JSON object or array.
        response.attributes!!.forEach {
          val key = it.key!!
          val value = when (val rawValue = it.value) {
            is JsonPrimitive -> rawValue
            is JsonNull -> null
            else -> error("Value must be JsonPrimitive or JsonNull")
          }
          when (key) {
            "name" -> builder.withName(value?.asString)
            "phone" -> builder.withPhone(value?.asString)
            "email" -> builder.withEmail(value?.asString)
            else -> {
              when {
                value == null -> builder.withCustomAttribute(key, null)
                value.isString -> builder.withCustomAttribute(key, value.asString)
                value.isBoolean -> builder.withCustomAttribute(key, value.asBoolean)
                value.isNumber -> {
                  val number = value.asNumber
                  // Whole numbers are sent as Long and others as Double: 3.0 becomes 3, and 3.5
                  // stays 3.5. Any gap under 0.00001 also counts as whole, so 2.000001 becomes 2.
                  if (abs(number.toDouble() - number.toLong()) < 0.00001) {
                    builder.withCustomAttribute(key, number.toLong())
                  } else {
                    builder.withCustomAttribute(key, number.toDouble())
                  }
                }
              }
            }
          }
        }

        builder.build()
      }
      .subscribeOn(SchedulerProvider.io())
      .doOnSubscribe {
        userAttributesSynced = true
      }
      .doFinally {
        userAttributesSynced = false
      }
      .subscribe({
        LogFacade.debug("Intercom") { "User attributes sync complete" }
        Intercom.client().updateUser(it)
        // The timestamp moves only on success, so after a failure ensureAttributesSynced can start
        // a new sync right away.
        lastAttributesSync = DateTime.now()
      }, {
        LogFacade.error(it, "Intercom") { "User attributes sync failed" }
      })
  }

  private fun updateIntercomRegistration(user: LocalUser?) {
    val userId = user?.userId
    if (userId != null) {
      // A different id replaces the old one: the SDK is logged out first if an id was registered,
      // then the new id is registered as a string and stored.
      if (registeredUserId != userId) {
        if (registeredUserId != null) {
          Intercom.client().logout()
        }
        val registration = Registration.create().apply {
          withUserId(userId.toString())
        }
        Intercom.client().registerIdentifiedUser(registration)
        registeredUserId = userId
      }
      unidentifiedUserRegistered = true
    } else {
      // Signing out logs out only when an identified user was registered. Clearing the flag makes
      // the next displayMessenger call register an anonymous user.
      if (registeredUserId != null) {
        Intercom.client().logout()
        registeredUserId = null
      }
      unidentifiedUserRegistered = false
    }
  }

  override fun isChatDeepLink(deepLink: String?): Boolean =
    deepLink?.contains("intercom") == true

  override fun handleChatDeepLink(deepLink: String?, context: Context) {
    // The link text is not used; the SDK receives a back stack topped by the main activity intent.
    Intercom.client().handlePushMessage(
      TaskStackBuilder.create(context).addNextIntent(mainActivityIntentBuilder(context))
    )
  }

  override fun displayMessenger(context: Context) {
    if (!unidentifiedUserRegistered) {
      registerUnidentifiedUser()
    }

    // A sync already in flight is not restarted.
    if (!userAttributesSynced) {
      syncUserAttributes()
    }

    Intercom.client().displayMessenger()
  }

  override fun ensureAttributesSynced() {
    // Does nothing before ensureInitialized has run.
    if (initialized) {
      if (isUserAttributesSyncRequired()) {
        syncUserAttributes()
      }
    }
  }

  override fun ensureInitialized() {
    // Calls initialize at most once, and only after a country is selected. Until then, the methods
    // that check initialized do nothing.
    if (!initialized && countryProvider.selectedCountry != null) {
      initialize()
      initialized = true
    }
  }

  override fun isChatMessage(data: Map<String, String>, rawMessage: Any?): Boolean {
    // Decided from the data map alone; rawMessage is not read.
    return pushClient.isIntercomPush(data)
  }

  override fun handleMessage(data: Map<String, String>, rawMessage: Any?) {
    pushClient.handlePush(AppComponentHolder.application(), data)
  }

  override fun setMessageVisibility(visible: Boolean) {
    // Ignored before initialization.
    if (initialized) Intercom.client().setInAppMessageVisibility(
      if (visible) Intercom.Visibility.VISIBLE else Intercom.Visibility.GONE
    )
  }

  override fun logEvent(name: String, parameters: Map<String, Any?>) {
    // mapValues copies the parameters into a new map with the same values.
    Intercom.client().logEvent(name, parameters.mapValues { it.value })
  }

  companion object
}
