/*
 * Contract for user-facing text lookup, formatting and error messages, with the locale in use.
 */
package localization

import java.util.Locale

/**
 * Strings for the user: server translations first, then the app's own resources.
 */
interface StringProvider {

    val locale: Locale

    /** The translation or bundled string of that name, or null when neither has it. */
    fun findTranslation(translationName: String): String?

    fun getParameterErrorMessage(parameterErrorCode: String): String

    fun getErrorMessage(errorCode: String): String

    fun getString(resourceId: Int): String

    fun formatString(resourceId: Int, vararg formatArgs: String): String

    /** Replaces each "{name}" of the string with its value. */
    fun formatNamed(resourceId: Int, namedArguments: Map<String, String>): String

    /**
     * Named formatting over CharSequence values and result, so styled text can pass through.
     */
    fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>): CharSequence
}
