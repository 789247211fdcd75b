package ru.mibetec.model.compose_order.local

import com.google.gson.JsonArray
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter

/**
 * Error for a parameter of one address point (the "points" part of the server's parameter errors).
 */
data class ComposeAddressParameterError(
    val rawParameterName: String,
    val codes: List<String>) {

    /** A label with no match becomes UNKNOWN_PARAMETER. */
    val parameter: AddressParameter
        get() = AddressParameter.values().firstOrNull { it.label == rawParameterName }
            ?: AddressParameter.UNKNOWN_PARAMETER

    /** Codes ParameterError does not recognise are dropped. */
    val errors: List<ParameterError>
        get() = codes.mapNotNull { ParameterError.fromLabel(it) }

    /** The key must be a String; a value that is not a JsonArray yields no codes. */
    constructor(jsonEntry: Map.Entry<*, *>) : this(
        jsonEntry.key as String,
        (jsonEntry.value as? JsonArray)?.map { it.asString } ?: listOf()
    )
}
