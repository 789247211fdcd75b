package ru.mibetec.model.address_suggestion.remote

import io.reactivex.Single
import app.address.AddressSuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressSuggestionsApi {

    /**
     * Returns geo suggestions matching the given [address].
     * The [formFillingId] of the current order form filling may be passed, if any.
     */
    @GET("geo-suggestions")
    fun querySuggestions(
        @Query("address") address: String,
        @Query("region_id") regionId: Long,
        @Query("order_form_filling_id") formFillingId: String?,
    ): Single<AddressSuggestionsResponse>
}
