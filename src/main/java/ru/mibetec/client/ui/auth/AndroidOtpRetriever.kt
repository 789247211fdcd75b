/*
 * Listens for the OTP SMS and pulls the code out of its text. Each emission from the auth
 * provider's user stream restarts the SMS retriever. A received message is scanned for the
 * configured number of digits, and any code found is stored in otpCode and pushed to codeStream.
 */
package ru.mibetec.client.ui.auth

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import io.reactivex.subjects.PublishSubject
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.model.appconfig.AppConfigRepository

class AndroidOtpRetriever(
    private val smsClient: SmsRetrieverClient,
    private val authProvider: AuthProviderContract,
    appConfigProvider: AppConfigRepository
) : AuthSession {

    /**
     * Read once at construction, so a later change to the config has no effect on this instance.
     */
    private val codeLength: Int = appConfigProvider.getClientLocal().otpCodeLength
    /**
     * A PublishSubject gives a subscriber only the codes that arrive after it subscribes. Use
     * otpCode to get the latest code.
     */
    private val codeSubject = PublishSubject.create<String>()
    override var otpCode: String? = null

    override val codeStream: PublishSubject<String> = codeSubject

    init {
        authProvider.observeUser().subscribe {
            startListening()
        }
    }

    // регулярка ищет в сообщении последовательность цифр нужной длины
    private fun extractCode(sms: String, length: Int): String? {
        // This finds the first run of length consecutive digits, even inside a longer number. For
        // example, length 4 on "Code 1234567" gives "1234".
        val regex = "(\\d{$length})".toRegex()
        return regex.find(sms)?.value
    }

    override fun startListening() {
        smsClient.startSmsRetriever()
    }

    override fun onSmsReceived(sms: String) {
        val code = extractCode(sms, codeLength)
        if (code != null) {
            otpCode = code
            codeSubject.onNext(code)
        } else {
            // A message that contains no code clears any earlier code and emits nothing.
            otpCode = null
        }
    }

}
