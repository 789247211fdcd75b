/*
 * Maps a parameter error code to the text shown to the user by delegating to StringProvider.
 */
package ru.mibetec.client.ui.auth

import localization.StringProvider
import ru.mibetec.client.model.auth.ErrorMessageMapper

/**
 * Because the class is internal, code outside this module only gets it as an ErrorMessageMapper.
 */
internal class AuthErrorTextProvider(private val strings: StringProvider) : ErrorMessageMapper {
    /**
     * The parameter error text for the code.
     */
    override fun getErrorMessage(parameterErrorCode: String): String {
        return strings.getParameterErrorMessage(parameterErrorCode)
    }
}
