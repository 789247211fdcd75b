/*
 * Handles client authentication. It sends login, registration, verification and profile requests
 * through AuthApi, and it routes the returned user data into UserNetworkResource. The cache of
 * that resource decides whether a user is present. After initialize() subscribes to the resource's
 * cache stream, each cache value that is not mid-update is pushed into authStateSubject.
 * authChanged reduces that stream to switches between logged in and logged out, and a switch to
 * logged out clears the Session and the loggedIn flag. Login and registration calls turn their
 * failures into result objects instead of erroring. A global API error handler resets the resource
 * when an authorized user's current-session request reports NOT_LOGGED_IN.
 */
package ru.mibetec.client.model.auth

import app.dto.UserDto
import app.request.ChangePersonPasswordRequest
import app.request.DeleteAccountRequest
import app.request.EmailEditRequest
import app.request.LoginPersonRequest
import app.request.LoginStoreRequest
import app.request.PhoneVerificationRequest
import app.request.ProfileEditRequest
import app.request.RegisterUserRequest
import app.request.StorePasswordRecoveryRequest
import app.request.ValidateRegistrationParametersRequest
import app.request.VerificationCodeRequest
import app.request.WhiteLabelEditRequest
import apierror.ApiParameterError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams
import ru.mibetec.client.model.auth.remote.AuthApi

/**
 * The init block stores each new instance in the companion, so contractInstance returns the most
 * recently constructed AuthProvider.
 */
class AuthProvider(
    private val api: AuthApi,
    private val networkResource: UserNetworkResource,
    private val errorMessageMapper: ErrorMessageMapper,
    private val sessionProvider: Session,
    private val globalApiErrorHandler: GlobalApiErrorHandlerContract
) : AuthProviderContract {

    companion object {
        /**
         * Stays null until the first AuthProvider is constructed.
         */
        private var instance: AuthProviderContract? = null

        @JvmStatic
        val contractInstance: AuthProviderContract
            get() {
                // Reading contractInstance before any AuthProvider exists throws
                // IllegalStateException instead of returning null.
                return instance
                    ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
            }
    }

    /**
     * Set to true by the successful login and registration flows and set back to false on a
     * logged-out switch. hasSession() reads this flag, so it can disagree with isAuthorized(),
     * which checks the cache.
     */
    private var loggedIn = false
    /**
     * Within this class it is only ever set to true, and only when registration reports a newly
     * created user. isSmsVerified() reads it.
     */
    private var newAccount = false
    /**
     * Recorded only after the server accepts the phone verification code.
     */
    private var phoneNumber: String? = null

    private val authStateSubject: PublishSubject<ValueBox<LocalUser?>> = PublishSubject.create()

    // Emits only when the user switches between logged in and logged out
    private val authChanged: Observable<ValueBox<LocalUser?>> = authStateSubject
        .startWith(ValueBox<LocalUser?>())
        .distinctUntilChanged { old, new ->
            old.value == null && new.value == null || old.value != null && new.value != null
        }
        .skip(1)

    /**
     * Emits Unit each time an SMS code request succeeds, and is exposed through observeUser().
     */
    private val verificationSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        instance = this
        // reset session when logged out
        authChanged.subscribe {
            // Two boxes count as equal whenever both are null or both are non-null. After user A
            // has passed, a different user B is dropped and a later null passes, which reaches
            // this branch.
            if (it.value == null) {
                sessionProvider.session = null
                loggedIn = false
            }
        }

        // The callback always answers NO_ACTION, so it never changes how the global handler treats
        // the error; its only effect is the reset below.
        globalApiErrorHandler.addCallback { apiExceptionInfo ->
            if (isAuthorized()) {
                val apiErrors = apiExceptionInfo.apiErrors
                val notLoggedIn = apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN }
                // Errors of requests made with an outdated session are ignored
                if (notLoggedIn && !apiExceptionInfo.requestUsedOldSession) {
                    networkResource.reset().subscribe()
                }
            }
            GlobalApiErrorHandlerContract.Action.NO_ACTION
        }
    }

    override fun isAuthorized(): Boolean {
        // Decided from cached data alone, with no network call.
        return peekUser() != null
    }

    /**
     * Returns the subject itself, so callers can both observe it and push values into it.
     */
    override fun fetchCachedUser(): PublishSubject<ValueBox<LocalUser?>> {
        return authStateSubject
    }

    override fun fetchUser(): Observable<ValueBox<LocalUser?>> {
        // startWith subscribes to the session fetch first and joins the live subject only after
        // that Single succeeds. Values pushed to the subject while the request is in flight are
        // not delivered to this subscriber.
        return authStateSubject.startWith(observeSession().toObservable())
    }

    override fun observeSession(): Single<ValueBox<LocalUser?>> {
        return networkResource
            .update()
            .map { ValueBox<LocalUser?>(it.data) }
            .onErrorResumeNext { error ->
                if (error is ApiException && error.apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN }) {
                    Single.just(ValueBox<LocalUser?>())
                } else {
                    Single.error(error)
                }
            }
    }

    fun createAuthTokenSingle(): Single<String> {
        // Each call requests a new token from the server.
        return api.createAuthToken().map { it.token }
    }

    override fun checkEmailExists(url: String): Single<String> {
        return createAuthTokenSingle().map { token ->
            val httpUrl = url.toHttpUrlOrNull()!!
            httpUrl
                .newBuilder()
                .addQueryParameter("auth_token", token)
                .build()
                .toString()
        }
    }

    override fun loginWithEmail(phoneNumber: String, password: String): Single<AuthProviderContract.UserResult> {
        return api.loginPerson(LoginPersonRequest(phoneNumber, password))
            .flatMap<AuthProviderContract.UserResult> { loginPersonResponse ->
                if (loginPersonResponse.isSuccessful) {
                    // The flag is set before the user data is stored, and it stays true even if
                    // that step fails, because onErrorReturn turns the failure into an error
                    // result.
                    setLoggedIn(true)
                    networkResource
                        .updateWithResponse(UserDto(loginPersonResponse))
                        .map { AuthProviderContract.UserResult.UserSuccessResult(it.data!!) }
                } else {
                    Single.just(
                        AuthProviderContract.UserResult.UserErrorResult(
                            AuthException(
                                errors = loginPersonResponse.errors
                            )
                        )
                    )
                }
            }
            .onErrorReturn(::mapLoginError)
    }

    override fun recoverPassword(email: String): Completable {
        // Only success or failure is reported; the response body is discarded.
        return api
            .requestStorePasswordRecovery(StorePasswordRecoveryRequest(email))
            .ignoreElement()
    }

    override fun changePassword(phoneNumber: String, password: String): Completable {
        return api
            .changePersonPassword(ChangePersonPasswordRequest(phoneNumber, password))
            .ignoreElement()
    }

    /**
     * Reports the loggedIn flag, which only the login, registration and logout paths in this class
     * change.
     */
    override fun hasSession(): Boolean = loggedIn

    override fun observeUser(): PublishSubject<Unit> {
        return verificationSubject
    }

    override fun updateProfile(params: ProfileEditParams): Single<LocalUser?> {
        val currentUser = user
        // The returned profile replaces the cached user, and the new cached value is emitted.
        return api.editProfile(ProfileEditRequest(params))
            .flatMap { networkResource.updateWithResponse(UserDto(it)).map { it.data } }
    }

    override fun logout(): Completable {
        // The local reset runs only after the server logout succeeds. If the server call fails,
        // the cached user is kept.
        return api.logout().flatMapCompletable { networkResource.reset() }
    }

    override fun registerWithPhone(phoneNumber: String, code: String): Completable {
        return api
            .verifyPhoneNumber(PhoneVerificationRequest(phoneNumber, code))
            .doOnSuccess {
                this.phoneNumber = phoneNumber
            }
            .ignoreElement()
    }

    /**
     * On success it signals observers of observeUser(); a failed request emits nothing there.
     */
    override fun requestSmsCode(phoneNumber: String, source: AuthProviderContract.SmsRequestSource) = api
        .requestVerificationCode(VerificationCodeRequest(phoneNumber, source.sourceName))
        .doOnSuccess { observeUser().onNext(Unit) }
        .ignoreElement()

    override fun peekUser(): LocalUser? {
        // Reads the cache without updating it.
        return networkResource.getCachedData()
    }

    override fun updatePassword(params: WhiteLabelEditParams): Single<LocalUser?> {
        val currentUser = user
        return api.editProfile(WhiteLabelEditRequest(params))
            .flatMap { networkResource.updateWithResponse(UserDto(it)).map { it.data } }
    }

    override val user: LocalUser
        get() = requireNotNull(peekUser())

    override fun verifySmsCode(email: String, password: String): Single<AuthProviderContract.UserResult> {
        // Logs in with a LoginStoreRequest built from these arguments. On success it fetches the
        // user again through update() instead of storing the login response.
        return api.loginStore(LoginStoreRequest(email, password))
            .flatMap<AuthProviderContract.UserResult> { loginStoreResponse ->
                if (loginStoreResponse.isSuccessful) {
                    setLoggedIn(true)
                    networkResource
                        .update()
                        .map { AuthProviderContract.UserResult.UserSuccessResult(it.data!!) }
                } else {
                    Single.just(
                        AuthProviderContract.UserResult.UserErrorResult(
                            AuthException(
                                errors = loginStoreResponse.errors
                            )
                        )
                    )
                }
            }
            .onErrorReturn(::mapStoreLoginError)
    }

    /**
     * Sends the arguments to the registration-parameter validation endpoint and changes nothing. A
     * null argument means that field is skipped. For example, with phone and password given but no
     * name, a response with only invalid-parameter errors and one phone error fails with
     * ValidationException holding that single error.
     */
    override fun resetPassword(phoneNumber: String?, password: String?, name: String?): Completable {
        return api
            .validateRegistrationParameters(
                ValidateRegistrationParametersRequest(phoneNumber, password, name)
            )
            .flatMapCompletable { response ->
                val apiErrorTypeSet = response.errors
                    .map { ApiErrorType.fromRaw(it) }
                    .toSet()
                // Any error other than invalid parameters fails the whole validation
                if (apiErrorTypeSet.any { it != ApiErrorType.INVALID_PARAMETERS }) {
                    // The whole set of error types is carried in the ApiException, under the tag
                    // naming the validation request.
                    return@flatMapCompletable Completable.error(
                        ApiException(
                            apiErrorTypeSet,
                            null,
                            "validate-register-person"
                        )
                    )
                }
                // Errors for a field whose argument was null are ignored, even if the server
                // reported some.
                val phoneErrors = if (phoneNumber != null) response.parameterErrors?.phoneErrors.toApiParameterErrors() else emptySet()
                val passwordErrors = if (password != null) response.parameterErrors?.passwordErrors.toApiParameterErrors() else emptySet()
                val userNameErrors = if (name != null) response.parameterErrors?.userNameErrors.toApiParameterErrors() else emptySet()

                val validationResult = phoneErrors + passwordErrors + userNameErrors

                // An empty error list, or parameter errors only for fields that were not sent,
                // completes normally.
                if (validationResult.isEmpty()) {
                    Completable.complete()
                } else {
                    Completable.error(ValidationException(validationResult))
                }
            }
    }

    override fun updateEmail(params: EmailEditParams): Single<LocalUser?> {
        // Stores the updated profile in the same way as updateProfile.
        return api.editProfile(EmailEditRequest(params))
            .flatMap { networkResource.updateWithResponse(UserDto(it)).map { it.data } }
    }

    override fun deleteAccount(code: String): Completable {
        return api
            .deleteAccount(DeleteAccountRequest(code))
            .ignoreElement()
    }

    override fun registerUser(
        phoneNumber: String,
        code: String,
        password: String,
        name: String
    ): Single<AuthProviderContract.SignInResult> {
        return api.registerPerson(RegisterUserRequest(phoneNumber, code, password, name))
            .flatMap<AuthProviderContract.SignInResult> { createUserResponse ->
                if (createUserResponse.isSuccessful) {
                    setLoggedIn(true)
                    // isUserCreated() separates a brand-new account from a sign-in to an existing
                    // one. Only a new account sets newAccount, and the same value is passed on in
                    // the success result.
                    if (createUserResponse.isUserCreated()) {
                        setNewAccount(true)
                    }
                    // The user is fetched from the server instead of being taken from the
                    // registration response.
                    networkResource.update()
                        .map {
                            AuthProviderContract.SignInResult.SignInSuccessResult(
                                it.data!!,
                                createUserResponse.isUserCreated()
                            )
                        }
                } else {
                    Single.just(
                        AuthProviderContract.SignInResult.SignInErrorResult(
                            AuthException(
                                errors = createUserResponse.errors
                            )
                        )
                    )
                }
            }
            .onErrorReturn(::mapRegistrationError)
    }

    override fun isSmsVerified(): Boolean {
        return newAccount
    }

    /**
     * Emits only switches between logged in and logged out, not every user update.
     */
    override val sessionStatus: Observable<ValueBox<LocalUser?>>
        get() = authChanged

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    fun setNewAccount(newAccount: Boolean) {
        this.newAccount = newAccount
    }

    override fun initialize(): Completable {
        // The cache subscription is made before the session fetch starts, so a fetched user
        // written to the cache reaches authStateSubject. Its Disposable is not kept, and each call
        // to initialize() adds another subscription.
        return Completable.fromCallable {
            subscribeNetworkResource()
        }
            .andThen(observeSession().ignoreElement())
    }

    private fun subscribeNetworkResource(): Disposable {
        return networkResource.saveToCache()
            .filter { !it.state.isUpdating }
            .subscribe {
                fetchCachedUser().onNext(ValueBox(it.data))
            }
    }

    /**
     * INVALID_CREDENTIALS becomes a default AuthException. Any other failure, network errors
     * included, is wrapped unchanged in a UserErrorResult.
     */
    private fun mapLoginError(throwable: Throwable): AuthProviderContract.UserResult {
        if (throwable is ApiException &&
            throwable.apiErrors.any { apiError ->
                apiError.type == ApiErrorType.INVALID_CREDENTIALS
            }
        ) {
            return AuthProviderContract.UserResult.UserErrorResult(
                AuthException()
            )
        }
        return AuthProviderContract.UserResult.UserErrorResult(throwable)
    }

    /**
     * Maps errors the same way as mapLoginError, for the store login flow.
     */
    private fun mapStoreLoginError(throwable: Throwable): AuthProviderContract.UserResult {
        if (throwable is ApiException &&
            throwable.apiErrors.any { apiError ->
                apiError.type == ApiErrorType.INVALID_CREDENTIALS
            }
        ) {
            return AuthProviderContract.UserResult.UserErrorResult(
                AuthException()
            )
        }
        return AuthProviderContract.UserResult.UserErrorResult(throwable)
    }

    /**
     * Applies the same INVALID_CREDENTIALS rule, producing SignInErrorResult.
     */
    private fun mapRegistrationError(throwable: Throwable): AuthProviderContract.SignInResult {
        if (throwable is ApiException &&
            throwable.apiErrors.any { apiError ->
                apiError.type == ApiErrorType.INVALID_CREDENTIALS
            }
        ) {
            return AuthProviderContract.SignInResult.SignInErrorResult(
                AuthException()
            )
        }
        return AuthProviderContract.SignInResult.SignInErrorResult(throwable)
    }

    /**
     * A null list gives an empty set, and duplicate raw values merge into one entry. Each entry
     * keeps the raw string and the message that errorMessageMapper gives for it.
     */
    private fun List<String>?.toApiParameterErrors(): Set<ApiParameterError> {
        return this?.map { item ->
            ApiParameterError(
                ApiParameterErrorType.fromRaw(item),
                item,
                errorMessageMapper.getErrorMessage(item)
            )
        }
            ?.toSet()
            ?: emptySet()
    }
}
