/*
 * Runtime exception that carries the server's error codes, the raw parameter_errors JSON and the
 * method name. It can also pick out the first per-field error code.
 */
package ru.mibetec.base.model.network.error

import com.google.gson.JsonArray
import com.google.gson.JsonElement

class ApiException(
  apiErrorRawCodes: Collection<String>,
  val parameterErrors: JsonElement?,

  val methodName: String,
  /**
   * Если при запросе использовалась старая сессия в заголовке
   */
  val requestUsedOldSession: Boolean = true
) : RuntimeException() {

    /**
     * Converts the types to their raw strings, so each ApiErrorInfo maps back to the same type.
     */
    constructor(
      apiErrorTypes: Set<ApiErrorType>,
      parameterErrors: JsonElement?,
      methodName: String,
      requestUsedOldSession: Boolean = true
    ) : this(apiErrorTypes.map { it.raw() }.toSet(), parameterErrors, methodName, requestUsedOldSession)

    /**
     * ApiErrorInfo does not override equals, so the set keeps one entry per element of the input
     * collection, even when codes repeat.
     */
    val apiErrors: Set<ApiErrorInfo> = apiErrorRawCodes.map(::ApiErrorInfo).toSet()

    /**
     * Возвращает код первого параметра из результат (parameterErrors)
     */
    fun getFirstParameterCode(): ApiParameterErrorType? {
        if (parameterErrors?.isJsonObject != true) {
            return null
        }

        val fields: Set<MutableMap.MutableEntry<String, JsonElement>> = parameterErrors.asJsonObject.entrySet()
        // For each field, takes the first array element when it is a primitive. For
        // {"phone":["invalid_phone"],"name":{}}, codes is ["invalid_phone"].
        val codes = fields
            .map { it.value }
            .map { element ->
                val array: JsonArray? = element.let {
                    if (it.isJsonArray && it.asJsonArray.size() > 0 && it.asJsonArray[0].isJsonPrimitive) {
                        it.asJsonArray
                    } else {
                        null
                    }
                }

                array?.get(0)?.asString
            }
            .filterNotNull()

        if (codes.isEmpty()) {
            return null
        }

        // "First" follows the entry order of the JsonObject, which Gson keeps in parse order.
        val rawErrorType = codes[0]

        // Matches on the enum name, the same way ApiParameterErrorType.fromRaw does.
        return ApiParameterErrorType.values()
            .firstOrNull { it.toString().equals(rawErrorType, ignoreCase = true) }
        // Неизвестные коды ошибок возвращают UNKNOWN
            ?: ApiParameterErrorType.UNKNOWN
    }

}
