/*
 * Base for country phone masks: formatPhone passes only Direct numbers to the subclass's
 * formatDigits and returns null otherwise, and maskList defaults to just pattern.
 */
package app.phone

import ru.mibetec.base.model.phone.PhoneNumber

abstract class BasePhoneMask(
    val digitCount: Int,
    val prefix: String,
    val enabled: Boolean = true
) : PhoneFormatter {
    open val maskList: List<String>
        get() = listOf(pattern)

    abstract val pattern: String

    final override fun formatPhone(number: PhoneNumber?): String? = when (number) {
        is PhoneNumber.Direct -> {
            formatDigits(number.raw)
        }
        else -> null
    }

    abstract fun formatDigits(digits: String): String

    abstract fun formatInput(input: String): String

    /**
     * Trims, then drops every non-digit, so " +1 (555)" becomes "1555".
     */
    protected fun String.extractDigits(): String = trim().replace("[^0-9]".toRegex(), "")
}
