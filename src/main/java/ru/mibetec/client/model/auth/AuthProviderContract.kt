/*
 * Declares the operations on the current user: sign-in, SMS code request and check, registration,
 * profile, email and password changes, account deletion and logout, all as RxJava types. Sign-in
 * and SMS checks return a Single of a sealed result type, so a failure can arrive as a value
 * instead of an error signal. Session state is offered both as streams of ValueBox-wrapped
 * nullable LocalUser and as synchronous checks.
 */
package ru.mibetec.client.model.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.local.EmailEditParams
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.client.model.auth.local.WhiteLabelEditParams

/**
 * Предоставляет методы для работы с текущим пользователем
 */
interface AuthProviderContract {

    /**
     * Осуществляет вход в учетную запись
     */
    fun loginWithEmail(phoneNumber: String, password: String): Single<UserResult>

    /**
     * Each SmsRequestSource value names why the code is requested and carries a fixed sourceName
     * string.
     */
    fun requestSmsCode(phoneNumber: String, source: SmsRequestSource): Completable

    /**
     * Проверка смс кода
     */
    fun verifySmsCode(email: String, password: String): Single<UserResult>

    /**
     * Осуществляет выход из учетной записи
     */
    fun logout(): Completable

    /**
     * Starts following the cached user and loads the current one from the server.
     */
    fun initialize(): Completable

    /**
     * The user is wrapped in ValueBox because RxJava 2 streams cannot emit null, so a missing user
     * can still be emitted as an item.
     */
    val sessionStatus: Observable<ValueBox<LocalUser?>>

    val user: LocalUser
    /**
     * The return type of peekUser allows null, unlike the user property.
     */
    fun peekUser(): LocalUser?

    fun observeSession(): Single<ValueBox<LocalUser?>>
    /**
     * Items carry no data (Unit), so subscribers must read user or peekUser themselves.
     */
    fun observeUser(): Observable<Unit>

    fun isAuthorized(): Boolean

    fun hasSession(): Boolean

    /**
     * Возвращает true, если номер телефона подтвержден
     */
    fun isSmsVerified(): Boolean

    /**
     * Регистрация нового пользователя
     */
    fun registerWithPhone(phoneNumber: String, code: String): Completable

    /**
     * Регистрация нового пользователя
     */
    fun registerUser(phoneNumber: String, code: String, password: String, name: String): Single<SignInResult>

    /**
     * Изменяет данные профиля пользователя
     */
    fun updateProfile(params: ProfileEditParams): Single<LocalUser?>

    fun checkEmailExists(url: String): Single<String>

    fun updateEmail(params: EmailEditParams): Single<LocalUser?>
    /**
     * Both streams deliver the user inside ValueBox, so a null user arrives as an item rather than
     * an error.
     */
    fun fetchUser(): Observable<ValueBox<LocalUser?>>
    fun fetchCachedUser(): Observable<ValueBox<LocalUser?>>

    /**
     * Отправляет запрос на удаление аккаунта
     */
    fun deleteAccount(code: String): Completable


    fun recoverPassword(email: String): Completable
    fun resetPassword(phoneNumber: String?, password: String?, name: String?): Completable
    fun changePassword(phoneNumber: String, password: String): Completable

    fun updatePassword(params: WhiteLabelEditParams): Single<LocalUser?>

    /**
     * Sign-in outcome as a value: UserSuccessResult holds the user and UserErrorResult holds the
     * cause, so a failed login still reaches onSuccess.
     */
    sealed class UserResult {
        data class UserSuccessResult(val user: LocalUser) : UserResult()
        data class UserErrorResult(val throwable: Throwable) : UserResult()
    }

    enum class SmsRequestSource(val sourceName: String) {
        SIGNUP("signup"),
        CREATE_ORDER("create_order"),
        RECOVER_PASSWORD("recover_password"),
        ACCOUNT_DELETE("account_delete")
    }

    /**
     * Like UserResult, but success also reports isUserCreated, and the error's throwable may be
     * null.
     */
    sealed class SignInResult {
        data class SignInSuccessResult(val user: LocalUser, val isUserCreated: Boolean) : SignInResult()
        data class SignInErrorResult(val throwable: Throwable?) : SignInResult()
    }
}
