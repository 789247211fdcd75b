/*
 * Pairs a raw server error code with its ApiErrorType. Codes that match nothing map to
 * UNKNOWN_ERROR.
 */
package ru.mibetec.base.model.network.error

class ApiErrorInfo(
  val rawCode: String
) {

    val type: ApiErrorType = ApiErrorType.fromRaw(rawCode)

}
