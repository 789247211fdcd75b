/*
 * Reads the cached order info on every call, keeps matter names in their order and drops blank
 * ones.
 */
package repository

import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider

/** Order matter suggestions: the matter names of the cached order info. */
class MatterSuggestionRepository(private val zenreRixInfoProvider: ZenreRixInfoProvider) {

    fun getSuggestions(): List<String> =
        zenreRixInfoProvider.orderInfo.matters.map { it.matterName }.filter { it.isNotBlank() }
}
