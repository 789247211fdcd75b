/*
 * Gives a request one extra attempt when a later interceptor throws RetryRequiredException, as
 * GenericResponseInterceptor does. It must therefore sit before that interceptor in the chain.
 */
package ru.mibetec.base.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

class RetryInterceptor : Interceptor {
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: RetryRequiredException) {
            try {
                chain.proceed(chain.request())
            } catch (e: RetryRequiredException) {
                val apiError = ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    parameterErrors = null,
                    methodName = chain.request().url.encodedPathSegments.lastOrNull() ?: "unknown"
                )
                // Не удалось обработать. Прокидываем ошибку с сервера в `call`
                // в вышестоящей инфраструктуре
                throw apiError
            }
        }
    }

    class RetryRequiredException : Exception()
}
