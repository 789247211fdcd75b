/*
 * Builds a new Retrofit service on each call. It picks the base URL from the ApiType and assembles
 * an interceptor chain for that type. It then sets up an OkHttp client with 30-second connect and
 * read timeouts and a Retrofit instance using an RxJava2 adapter and a Gson converter.
 */
package ru.mibetec.base.model.network

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.AppDependencies
import device.DeviceId
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.network.interceptors.GenericResponseInterceptor
import ru.mibetec.base.model.network.interceptors.LoggingInterceptor
import ru.mibetec.base.model.network.interceptors.RequestHeadersInterceptor
import ru.mibetec.base.model.network.interceptors.RetryInterceptor
import ru.mibetec.base.model.session.Session
import state.CaptchaListener

class ApiFactoryImpl(
  private val sessionProvider: Session,
  private val captchaManager: CaptchaListener,
  private val globalErrorHandler: GlobalApiErrorHandlerContract,
  private val country: Country,
  private val deviceId: DeviceId
) : ApiFactory {

    override fun <T> createApi(
      api: Class<T>,
      apiType: ApiType,
      gsonBuilder: GsonBuilder,
      withInterceptors: Boolean,
      tag: String
    ): T {

        val baseApiUrl = when (apiType) {
            ApiType.MAIN -> {
                val baseUrlOverride = ApiConsts.baseApiUrlOverride
                (baseUrlOverride ?: country.getBaseApiUrl()) + "/api/client/" + ApiConsts.baseApiUrl + "/"
            }

            // The host is built from the country code, with "-test" appended in test builds. The
            // MAIN override is not consulted here.
            ApiType.GEO -> "https://geo-${country.countryCode}${if (AppDependencies.isTest()) "-test" else ""}.courier-platform.example/api/external/${AppDependencies.geoApiVersion()}/"
        }

        // Interceptors run in the order they are added. The first one wraps all the others, so
        // LoggingInterceptor runs innermost, after the other three have handled the request.
        val interceptors: List<Interceptor> = when (apiType) {
            ApiType.MAIN -> listOf(
                RetryInterceptor(),
                RequestHeadersInterceptor(sessionProvider, country, deviceId),
                GenericResponseInterceptor(sessionProvider, captchaManager, globalErrorHandler),
                LoggingInterceptor(tag)
            )
            // The chain is the same as for MAIN, except that the header and response interceptors
            // receive an extra false argument.
            ApiType.GEO -> listOf(
                RetryInterceptor(),
                RequestHeadersInterceptor(sessionProvider, country, deviceId, false),
                GenericResponseInterceptor(sessionProvider, captchaManager, globalErrorHandler, false),
                LoggingInterceptor(tag)
            )
        }

        val httpBuilder = OkHttpClient.Builder()
        // When withInterceptors is false, the client has no retry, header, response or logging
        // interceptors, only the timeouts.
        if (withInterceptors) {
            interceptors.forEach {
                httpBuilder.addInterceptor(it)
            }
        }
        httpBuilder.connectTimeout(30, TimeUnit.SECONDS)
        httpBuilder.readTimeout(30, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl(baseApiUrl)
            .client(httpBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .build()

        return retrofit.create(api)
    }
}
