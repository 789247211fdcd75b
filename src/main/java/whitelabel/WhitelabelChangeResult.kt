package whitelabel

import ru.mibetec.base.model.network.error.ApiErrorType

/**
 * The outcome of setting the sender name shown to recipients: on failure, the api errors and the
 * messages the server gave for the name.
 */
data class WhitelabelChangeResult(
    val isSuccess: Boolean,
    val apiErrors: List<ApiErrorType>,
    val errorMessages: List<String>
)
