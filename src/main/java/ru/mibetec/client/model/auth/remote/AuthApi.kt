/*
 * Declares the Retrofit endpoints the client uses for sign-in, registration, phone verification,
 * profile editing, password recovery and account deletion. Each method maps one HTTP call to an
 * RxJava Single, so no request is sent until a caller subscribes, and the result or failure
 * arrives once. The paths have no leading slash, so Retrofit resolves them against the base URL of
 * the Retrofit instance that builds this interface. That instance's converter serializes the typed
 * request objects into the request bodies.
 */
package ru.mibetec.client.model.auth.remote

import app.request.ChangePersonPasswordRequest
import app.request.DeleteAccountRequest
import app.request.EmailEditRequest
import app.request.LoginPersonRequest
import app.request.LoginStoreRequest
import app.request.PhoneVerificationRequest
import app.request.ProfileEditRequest
import app.request.QuickRegistrationRequest
import app.request.QuickRegistrationResponse
import app.request.RegisterUserRequest
import app.request.StorePasswordRecoveryRequest
import app.request.ValidateRegistrationParametersRequest
import app.request.VerificationCodeRequest
import app.request.WhiteLabelEditRequest
import response.AuthTokenResponse
import api.NullableUserResponse
import api.UserResponse
import response.RegisterResponse
import response.ValidateRegistrationParametersResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

interface AuthApi {

    @POST("login-organization")
    fun loginStore(@Body request: LoginStoreRequest): Single<NullableUserResponse>

    @POST("login-person")
    fun loginPerson(@Body request: LoginPersonRequest): Single<NullableUserResponse>

    @POST("create-auth-token")
    fun createAuthToken(): Single<AuthTokenResponse>

    @POST("logout")
    fun logout(): Single<ApiResponse>

    @POST("validate-register-person")
    fun validateRegistrationParameters(@Body request: ValidateRegistrationParametersRequest):
        Single<ValidateRegistrationParametersResponse>

    @POST("register-person")
    fun registerPerson(@Body request: RegisterUserRequest): Single<RegisterResponse>

    @POST("quick-register-person")
    fun quickRegistration(@Body request: QuickRegistrationRequest): Single<QuickRegistrationResponse>

    @POST("change-person-password")
    fun changePersonPassword(@Body request: ChangePersonPasswordRequest): Single<ApiResponse>

    @POST("send-verification-sms")
    fun requestVerificationCode(@Body request: VerificationCodeRequest): Single<ApiResponse>

    @POST("verify-phone")
    fun verifyPhoneNumber(@Body request: PhoneVerificationRequest): Single<ApiResponse>

    /**
     * The only GET here, and it takes no parameters.
     */
    @GET("client-profile")
    fun getProfile(): Single<UserResponse>

    /**
     * The three editProfile overloads post to the same edit-client path. Kotlin picks one at
     * compile time from the static type of the request, so only the fields of that request type
     * are serialized into the body.
     */
    @POST("edit-client")
    fun editProfile(@Body request: ProfileEditRequest): Single<UserResponse>

    @POST("edit-client")
    fun editProfile(@Body request: WhiteLabelEditRequest): Single<UserResponse>

    @POST("edit-client")
    fun editProfile(@Body request: EmailEditRequest): Single<UserResponse>

    @POST("send-organization-password-recovery-email")
    fun requestStorePasswordRecovery(@Body request: StorePasswordRecoveryRequest): Single<ApiResponse>

    @POST("delete-client-account")
    fun deleteAccount(@Body request: DeleteAccountRequest): Single<ApiResponse>
}
