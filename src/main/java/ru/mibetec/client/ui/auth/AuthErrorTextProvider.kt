package ru.mibetec.client.ui.auth

import localization.StringProvider
import ru.mibetec.client.model.auth.ErrorMessageMapper

internal class AuthErrorTextProvider(private val strings: StringProvider) : ErrorMessageMapper {
    /**
     * The error code is used directly as the string key.
     */
    override fun getErrorMessage(parameterErrorCode: String): String {
        return strings.getString(parameterErrorCode)
    }
}
