package api

import app.dto.UserDto
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * Response that may carry the user (absent when the call failed or made no user).
 */
class NullableUserResponse(
    @SerializedName("user")
    val user: UserDto?
) : ApiResponse()
