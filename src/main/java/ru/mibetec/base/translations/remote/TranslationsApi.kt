package ru.mibetec.base.translations.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import translation.TranslationsResponse

/**
 * Declares the Retrofit GET request for translations changed since the formatted time passed as
 * updated_from_datetime.
 */
interface TranslationsApi {

    @JvmSuppressWildcards
    @GET("translations")
    fun queryTranslations(@Query("updated_from_datetime") lastUpdateDateTime: String): Single<TranslationsResponse>
}
