/*
 * Wires up the auth UI dependencies: section-scoped local storage, the error text mapper and the
 * SMS-based OTP session.
 */
package ru.mibetec.client.ui.auth

import android.content.Context
import com.talledor.base.jsonstorage.JsonStorage2
import com.google.android.gms.auth.api.phone.SmsRetriever
import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.model.auth.ErrorMessageMapper
import ru.mibetec.client.model.auth.local.LocalAuthStore
import ru.mibetec.model.appconfig.AppConfigRepository

class AuthModule() {

    fun provideAuthStorage(storage: JsonStorage2): LocalAuthStore {
        // The storage only sees the "auth_ui" section of the shared JsonStorage2, so the
        // "savedPhone" and "savedName" keys stay inside that section.
        return AuthLocalStorage(storage.getSection("auth_ui"))
    }

    fun provideErrorTextProvider(strings: StringProvider): ErrorMessageMapper {
        return AuthErrorTextProvider(strings)
    }

    /**
     * Each call makes a new SmsRetriever client and a new AndroidOtpRetriever. Each retriever
     * subscribes to the user stream in its constructor, so repeated calls add more subscriptions.
     */
    fun provideOtpRetriever(context: Context, appConfigProvider: AppConfigRepository, authProvider: AuthProviderContract): AuthSession {
        val client = SmsRetriever.getClient(context)
        return AndroidOtpRetriever(client, authProvider, appConfigProvider)
    }

}
