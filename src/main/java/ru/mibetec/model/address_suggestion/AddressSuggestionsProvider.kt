/*
 * Asks the suggestions API for matches to the typed address in the current region. It then turns
 * the response into an AddressSuggestionsResult that carries the query, the suggestions, a
 * final-detection flag and the recognized source.
 */
package ru.mibetec.model.address_suggestion

import io.reactivex.Single
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.region.RegionRepository
import address.AddressSuggestion
import address.AddressSuggestionsResult

class AddressSuggestionsProvider(
    private val api: AddressSuggestionsApi,
    private val regionProvider: RegionRepository
) : AddressSuggestionSource {

    /**
     * The region id is read when this method is called, not when the Single is subscribed.
     */
    override fun suggestAddresses(
        address: String,
        orderFormFillingId: String?
    ): Single<AddressSuggestionsResult> =
        api.querySuggestions(
            address,
            regionProvider.getCurrentRegion().regionId,
            orderFormFillingId
        )
            .map {
                // A null suggestions list throws inside map, and the Single ends with an error. A
                // null finalAddressDetectionAvailable becomes false. The source name is matched
                // against the enum ignoring case: "dadata" gives DADATA, while null or an
                // unmatched name gives UNKNOWN.
                AddressSuggestionsResult(
                    address,
                    suggestions = it.suggestions!!
                        .map { r ->
                            AddressSuggestion(r)
                        },
                    isFinalAddressDetectionAvailable = it.finalAddressDetectionAvailable ?: false,
                    source = it.geoSuggestionProvider
                        ?.let { value ->
                            AddressSuggestionsSource.values()
                                .firstOrNull { source ->
                                    source.name.equals(value, ignoreCase = true)
                                }
                        }
                        ?: AddressSuggestionsSource.UNKNOWN
                )
            }
}
