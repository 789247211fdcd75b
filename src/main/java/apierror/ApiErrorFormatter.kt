/*
 * Passes the error's raw code to StringProvider.getErrorMessage and returns that text unchanged;
 * all lookup and fallback happen there.
 */
package apierror

import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorInfo

/** The user's text for an API error: its translation or bundled message, else the code itself. */
object ApiErrorFormatter {

    @JvmStatic
    fun format(error: ApiErrorInfo, strings: StringProvider): String = strings.getErrorMessage(error.rawCode)
}
