package ru.mibetec.model.address_suggestion.remote

import io.reactivex.x_2
import app.address.AddressSuggestionsResponse
import wh.f_2
import wh.t_2

interface AddressSuggestionsApi {

    /**
     * Returns geo suggestions matching the given [address].
     * The [formFillingId] of the current order form filling may be passed, if any.
     */
    @f_2("geo-suggestions")
    fun querySuggestions(
        @t_2("address") address: String,
        @t_2("region_id") regionId: Long,
        @t_2("order_form_filling_id") formFillingId: String?,
    ): x_2<AddressSuggestionsResponse>
}
