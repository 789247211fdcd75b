package apierror

import ru.mibetec.base.model.network.error.ApiParameterErrorType

/**
 * Parameter error in API result
 */
data class ApiParameterError(
    val type: ApiParameterErrorType,
    val code: String,
    val message: String
)
