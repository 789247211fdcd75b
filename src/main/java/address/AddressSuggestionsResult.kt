package address

import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource

/**
 * Bundles the suggestions with the address they were requested for and their source.
 */
data class AddressSuggestionsResult(

    /** Address, for which suggestions were requested. */
    val requestAddress: String,

    /** Address suggestions. */
    val suggestions: List<AddressSuggestion>,

    val isFinalAddressDetectionAvailable: Boolean,

    val source: AddressSuggestionsSource
)
