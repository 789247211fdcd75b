/*
 * Retrofit endpoint that fetches insurance templates with a GET request and emits the response
 * once as an RxJava Single.
 */
package ru.mibetec.model.insurance_templates.remote

import retrofit2.http.GET
import insurance.InsuranceTemplatesResponse
import io.reactivex.Single

interface InsuranceTemplatesApi {
    @GET("insurance-templates")
    fun fetchInsuranceTemplates(): Single<InsuranceTemplatesResponse>
}
