/*
 * Gson maps the server's validation answer into lists of codes. errors holds the codes for the
 * whole request, and ParameterErrors splits the field codes into phone, password and user name.
 */
package response

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST validate-register-person: the error codes of the request and, per field, the
 * codes of the parameters that failed.
 */
class ValidateRegistrationParametersResponse(
    @SerializedName("errors") val errors: List<String>,
    @SerializedName("parameter_errors") val parameterErrors: ParameterErrors?
) {
    /**
     * A field absent from the answer leaves its list null.
     */
    class ParameterErrors(
        @SerializedName("phone") val phoneErrors: List<String>?,
        @SerializedName("password") val passwordErrors: List<String>?,
        @SerializedName("user_name") val userNameErrors: List<String>?
    )
}
