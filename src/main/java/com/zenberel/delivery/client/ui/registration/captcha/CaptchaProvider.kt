/*
 * Requests the captcha page URL through a Retrofit API built with a Gson that serializes nulls,
 * and returns only the URL string from the response.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.ui.registration.captcha.remote.CaptchaApi
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiFactory

class CaptchaProvider(apiBuilder: ApiFactory) : CaptchaUrlProvider {

    private val api = apiBuilder.createApi(CaptchaApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())

    override fun requestCaptchaUrl(): Single<String> {
        return api.requestCaptchaUrl().map {
            // A response with a null url makes this throw inside map, so the Single emits an error
            // instead of a value.
            it.url!!
        }
    }
}
