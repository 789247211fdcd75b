package ru.mibetec.model.compose_order.local

import com.google.gson.JsonArray
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * Error for a parameter
 */
data class ZenreRixParameterError(
    val rawParameterName: String,
    val codes: List<String>) {
    /**
     * Computed on first read and cached; a label with no match becomes UNKNOWN_PARAMETER.
     */
    private val parameterLazy: Lazy<OrderParameter> = lazy {
        OrderParameter.values().firstOrNull {
            // Labels are compared exactly, with case counted.
            it.label == rawParameterName
        } ?: OrderParameter.UNKNOWN_PARAMETER
    }

    val parameter: OrderParameter
        get() = parameterLazy.value

    /**
     * Codes ParameterError does not recognise are dropped, so the list may be shorter than
     * codes or empty.
     */
    val errors: List<ParameterError> = codes.map {
        ParameterError.fromLabel(it)
    }.filterNotNull()

    /**
     * The key must be a String or the cast throws; a value that is not a JsonArray yields no
     * codes.
     */
    constructor(jsonEntry: Map.Entry<*, *>) : this(
        jsonEntry.key as String,
        (jsonEntry.value as? JsonArray)?.map {
            // Each element must be a JSON primitive readable as a string.
            it.asString
        } ?: listOf()
    )

    constructor(parameter: OrderParameter, error: ParameterError) : this(
        parameter.label,
        listOf(error.label)
    )
}
