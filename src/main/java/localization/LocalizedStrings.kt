/*
 * Resolves user-facing text for one locale, trying server translations from TranslationsProvider2
 * first and then Android string resources. The init block builds locale-specific Resources once,
 * and every lookup uses them instead of the context's own. The error-code methods map known API
 * error types to fixed resource ids and otherwise look for a resource named after the code. A code
 * that matches nothing is reported to CrashReporter and returned as the message. The format
 * helpers all go through getString, so a server translation replaces the template before
 * placeholders are filled.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.text.SpannableStringBuilder
import java.util.Locale
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.base.utils.CrashReporter
import app.resources.ResourceIds

class LocalizedStrings(
    private val translations: TranslationsProvider2,
    private val context: Context,
    override val locale: Locale
) : StringProvider {

    /**
     * Assigned in init from a configuration carrying the given locale, so strings follow that
     * locale rather than the device one.
     */
    private val resources: Resources
    private val packageName: String

    /**
     * A server value is returned even when blank. Otherwise getIdentifier gives 0 for an unknown
     * name, and the result is null.
     */
    override fun findTranslation(translationName: String): String? {
        val fromApi = translations.translations.firstOrNull { t -> t.code == translationName }?.value
        if (fromApi != null) return fromApi

        val translationId = resources.getIdentifier(translationName, "string", context.packageName)
        return if (translationId != 0) resources.getString(translationId) else null
    }

    /**
     * The configuration is copied so that setLocale does not change the context's shared
     * Configuration.
     */
    init {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        resources = context.createConfigurationContext(config).resources
        packageName = context.packageName
    }

    /**
     * Translation codes must match exactly here, and blank values are skipped. REQUIRED,
     * NOT_NULLABLE and INSURANCE_REQUIRED all share requiredFieldError. Any other type looks for a
     * string resource named exactly like the code.
     */
    override fun getParameterErrorMessage(parameterErrorCode: String): String {
        val translation = translations.translations.firstOrNull { t -> t.code == parameterErrorCode }?.value
        if (translation != null && translation.isNotBlank()) return translation

        val errorType = ApiParameterErrorType.fromRaw(parameterErrorCode)
        val messageId = when (errorType) {
            ApiParameterErrorType.INVALID_PHONE -> ResourceIds.invalidPhoneError
            ApiParameterErrorType.INVALID_PASSWORD_EASY -> ResourceIds.invalidPasswordEasyError
            ApiParameterErrorType.MIN_LENGTH -> ResourceIds.minLengthError
            ApiParameterErrorType.MAX_LENGTH -> ResourceIds.maxLengthError
            ApiParameterErrorType.INVALID_EMAIL -> ResourceIds.invalidEmailError
            ApiParameterErrorType.REQUIRED -> ResourceIds.requiredFieldError
            ApiParameterErrorType.NOT_NULLABLE -> ResourceIds.requiredFieldError
            ApiParameterErrorType.INSURANCE_REQUIRED -> ResourceIds.requiredFieldError
            else -> resources.getIdentifier(parameterErrorCode, "string", packageName)
        }
        // Zero means getIdentifier found no resource of that name.
        if (messageId != 0) {
            return resources.getString(messageId)
        }

        // Локального сообщения для этого кода нет: сообщаем об ошибке и возвращаем сам код
        CrashReporter.recordError(Exception("Unknown parameter error code: $parameterErrorCode"))

        return parameterErrorCode
    }

    /**
     * Unlike the parameter variant, the translation code is compared ignoring case. The resource
     * fallback lowercases with Locale.US, so "SOME_CODE" looks up some_code whatever the device
     * language.
     */
    override fun getErrorMessage(errorCode: String): String {
        val translation = translations.translations.firstOrNull { t -> t.code.equals(errorCode, true) }?.value
        if (!translation.isNullOrBlank()) return translation

        val errorType = ApiErrorType.fromRaw(errorCode)
        val messageId = when (errorType) {
            ApiErrorType.REQUIRED_CAPTCHA -> ResourceIds.requiredCaptchaError
            ApiErrorType.BUYOUT_AMOUNT_LIMIT_EXCEEDED -> ResourceIds.buyoutAmountLimitExceededError
            ApiErrorType.UNAPPROVED_CONTRACT -> ResourceIds.unapprovedContractError
            ApiErrorType.NO_CONNECTION -> ResourceIds.noConnectionError
            else -> resources.getIdentifier(errorCode.lowercase(Locale.US), "string", packageName)
        }
        if (messageId != 0) {
            return resources.getString(messageId)
        }

        // Локального сообщения для этого кода нет: сообщаем об ошибке и возвращаем сам код
        CrashReporter.recordError(Exception("Unknown error code: $errorCode"))

        return errorCode
    }

    /**
     * The resource's entry name is used as the translation code, so a non-blank server value
     * overrides the bundled string. getResourceEntryName throws if the id is unknown.
     */
    override fun getString(resourceId: Int): String {
        val translationName = resources.getResourceEntryName(resourceId)
        val fromApi = translations.translations.firstOrNull { t -> t.code == translationName }?.value
        if (!fromApi.isNullOrBlank()) return fromApi

        return resources.getString(resourceId)
    }

    override fun formatString(resourceId: Int, vararg formatArgs: String): String {
        val string = getString(resourceId)
        // Positional arguments such as %1$s are filled by String.format, which uses the JVM
        // default locale rather than this.locale.
        return String.format(string, *formatArgs)
    }

    /**
     * Placeholders are matched ignoring case. For example, the key user turns "Hi {User}" into "Hi
     * Ann" when the value is Ann. Entries are applied in map order.
     */
    override fun formatNamed(resourceId: Int, namedArguments: Map<String, String>): String {
        var str = getString(resourceId)
        namedArguments.forEach { entry ->
            val name = entry.key
            val value = entry.value

            str = str.replace("{$name}", value, true)
        }
        return str
    }

    override fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>): CharSequence {
        val template = getString(resourceId)
        // The HTML is parsed before any substitution, so the inserted values are never read as
        // markup. CharSequence values keep their own spans.
        val spannedString: SpannableStringBuilder = SpannableStringBuilder(Html.fromHtml(template))
        namedArguments.forEach { entry ->
            val name = entry.key
            val value = entry.value

            val nameWithBrackets = "{$name}"
            // The search starts from the beginning on every pass, so all occurrences are replaced,
            // matching case exactly.
            while (spannedString.indexOf(nameWithBrackets) >= 0) {
                val beg = spannedString.indexOf(nameWithBrackets)
                val end = beg + nameWithBrackets.length
                spannedString.replace(beg, end, value)
            }
        }
        return spannedString
    }
}
