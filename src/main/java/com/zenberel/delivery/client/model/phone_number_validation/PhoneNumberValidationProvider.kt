/*
 * Runs phone verification calls through an AuthApi built by the given factory and turns their
 * single responses into Completables. A successful code request records when the code was sent and
 * starts the session's OTP listener. Code verification and quick registration go straight to the
 * API with no local state.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import com.google.gson.GsonBuilder
import io.reactivex.Completable
import org.joda.time.DateTime
import app.request.PhoneVerificationRequest
import app.request.QuickRegistrationRequest
import app.request.VerificationCodeRequest
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.model.auth.remote.AuthApi

class PhoneNumberValidationProvider(
    apiBuilder: ApiFactory,
    private val otpRetriever: AuthSession,
) : PhoneNumberValidationService {
    /**
     * Nulls are written into request bodies instead of being dropped.
     */
    private val authApi: AuthApi = apiBuilder.createApi(
        api = AuthApi::class.java,
        gsonBuilder = GsonBuilder().serializeNulls(),
    )

    /**
     * Stays null until the first successful code request; each later success overwrites it.
     */
    private var codeSentTime: DateTime? = null

    override fun getCodeSentTime(): DateTime? = codeSentTime

    override fun verifyCode(phoneNumber: String, code: String): Completable {
        return authApi
            .verifyPhoneNumber(PhoneVerificationRequest(phoneNumber, code))
            .ignoreElement()
    }

    override fun requestCode(phoneNumber: String, type: AuthProviderContract.SmsRequestSource): Completable {
        return authApi
            .requestVerificationCode(VerificationCodeRequest(phoneNumber, type.sourceName))
            .doOnSuccess {
                // Runs only on a successful response, so a failed request leaves the timestamp and
                // listener untouched.
                codeSentTime = DateTime.now()
                otpRetriever.startListening()
            }
            .ignoreElement()
    }

    /**
     * The API's result is returned unchanged, with its type inferred from quickRegistration.
     */
    override fun checkPhoneNumber(phoneNumber: String) = authApi.quickRegistration(QuickRegistrationRequest(phoneNumber))
}
