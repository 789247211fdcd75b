/*
 * Turns each HTTP response into either a returned successful response or a thrown exception.
 * intercept proceeds with the request, parses the body as an ApiResponse and stores the server
 * time and session it carries. On failure it maps the error codes, may block until a captcha is
 * resolved and consults the global error handler. It then throws RetryRequiredException for
 * RetryInterceptor to catch, or throws an ApiException. The X-DV-Session header written by
 * RequestHeadersInterceptor is read back to tell whether the session changed while the request was
 * in flight.
 */
package ru.mibetec.base.model.network.interceptors

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import app.logging.LogFacade
import app.logging.logError

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.joda.time.DateTime

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import servertime.ServerTimeStore

import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.Session
import state.CaptchaListener
import state.Command.Begin
import state.Command.End
import state.Command.Invoke

class GenericResponseInterceptor(
    private val sessionProvider: Session,
    private val captchaManager: CaptchaListener,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val sessionUpdatesEnabled: Boolean = true
) : Interceptor {

    private val gson = GsonBuilder().create()

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val usedSession = chain.request().header("X-DV-Session")
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw ApiException(
                setOf(ApiErrorType.NETWORK_ERROR),
                parameterErrors = null,
                methodName = lastPathSegment(chain),
                requestUsedOldSession = usedSession != sessionProvider.session
            )
        }

        // This is computed before saveSession runs, so it reflects only changes made elsewhere
        // during the request, not the session this response carries.
        val sessionChanged = usedSession != sessionProvider.session

        val resultBodyJson: String
        val apiResponse: ApiResponse
        try {
            val responseBody = response.body
            // A null body fails the !!, and like malformed JSON or a null ApiResponse it lands in
            // the catch as UNKNOWN_ERROR.
            resultBodyJson = readBody(responseBody!!)
            apiResponse = gson.fromJson<JsonObject>(resultBodyJson, JsonObject::class.java)
                .let { gson.fromJson(it, ApiResponse::class.java)!! }
        } catch (e: Exception) {
            logError(e) { "Response parsing failed" }
            throw ApiException(
                setOf(ApiErrorType.UNKNOWN_ERROR),
                parameterErrors = null,
                methodName = lastPathSegment(chain),
                requestUsedOldSession = sessionChanged)
        }

        saveServerTime(apiResponse.serverDatetime)
        saveSession(apiResponse.session)

        if (apiResponse.isSuccessful) {
            val responseBody = response.body
            // readBody closed the original source, so the body is rebuilt from the text already
            // read.
            return response.newBuilder()
                .body(ResponseBody.create(responseBody?.contentType(), resultBodyJson))
                .build()
        }

        val responseErrors = apiResponse.errors
        // Raw codes are mapped and deduplicated, for example ["a","a"] gives one entry, while a
        // null or empty list falls back to {UNKNOWN_ERROR}.
        val errors = (responseErrors?.map { ApiErrorType.fromRaw(it) })
            .takeIf { it.isNullOrEmpty().not() }
            ?.toSet()
            ?: setOf(ApiErrorType.UNKNOWN_ERROR)

        if (errors.contains(ApiErrorType.REQUIRED_CAPTCHA)) {
            // Only a request that finds the state outside Invoke publishes it, and concurrent
            // captcha failures wait on the same state.
            if (captchaManager.state.value !is Invoke) {
                captchaManager.state.onNext(Invoke(lastPathSegment(chain)))
            }
            // This blocks the call's thread until the state leaves Invoke; a 5-minute timeout, an
            // error or a completed stream all count as Begin.
            val action = captchaManager.state
                .filter { it !is Invoke }
                .firstElement()
                .timeout(5, TimeUnit.MINUTES)
                .onErrorReturnItem(Begin)
                .defaultIfEmpty(Begin)
                .blockingGet()
            // End re-runs the request through RetryInterceptor.
            if (action == End) {
                // Перезапускаем запрос и повторно попадаем в этот Interceptor
                throw RetryInterceptor.RetryRequiredException()
            }
            // Publishing Begin moves the state out of Invoke, even after a timeout, so a later
            // captcha error can publish Invoke again. The request then falls through and fails
            // with the server's errors.
            if (action == Begin) {
                captchaManager.state.onNext(Begin)
            }

        }

        // Raw server codes are kept when present; otherwise the fallback set is used.
        val apiException = if (!responseErrors.isNullOrEmpty()) {
            ApiException(
                responseErrors.toSet(),
                parameterErrors = apiResponse.parameterErrors,
                methodName = lastPathSegment(chain),
                requestUsedOldSession = sessionChanged
            )
        } else {
            ApiException(
                errors,
                parameterErrors = apiResponse.parameterErrors,
                methodName = lastPathSegment(chain),
                requestUsedOldSession = sessionChanged
            )
        }
        // A RETRY from any callback re-runs the request, while NO_ACTION lets the exception
        // propagate.
        if (globalErrorHandler.handleErrorResponse(apiException) == GlobalApiErrorHandlerContract.Action.RETRY) {
            // Поймаем это в RetryInterceptor и попробуем выполнить запрос снова
            throw RetryInterceptor.RetryRequiredException()
        }

        LogFacade.debug {
            "ApiException on ${apiException.methodName}\n" +
                "errors: ${apiResponse.errors?.joinToString(",")}\n" +
                "parameter errors: ${apiResponse.parameterErrors}"
        }
        // Не удалось обработать. Прокидываем ошибку с сервера в `call` в вышестоящей инфраструктуре
        throw apiException
    }

    // для ошибок
    private fun lastPathSegment(chain: Interceptor.Chain) =
        chain.request().url.pathSegments.lastOrNull { it.isNotEmpty() } ?: ""

    @Throws(IOException::class)
    private fun readBody(responseBody: ResponseBody): String {
        val source = responseBody.source()

        source.use {
            // This buffers the whole body, reads a clone of the buffer and closes the source
            // through use. The text is always decoded as UTF-8.
            source.request(java.lang.Long.MAX_VALUE)
            return source.buffer.clone().readString(Charset.forName("UTF-8"))
        }
    }

    private fun saveServerTime(dateTime: String?) {
        try {
            // A missing time (the !! throws) or an unparsable one is swallowed, and nothing is
            // saved.
            ServerTimeStore.save(DateTime.parse(dateTime!!))
        } catch (ignored: Exception) {
        }

    }

    private fun saveSession(action: String?) {
        if (sessionUpdatesEnabled) {
            // The response's session, null included, replaces the stored one unless updates are
            // disabled.
            sessionProvider.session = action
        }
    }

}
