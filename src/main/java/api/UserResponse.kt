package api

import app.dto.UserDto
import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * Response that always carries the user (client profile).
 */
class UserResponse(
    @SerializedName("user")
    val user: UserDto
) : ApiResponse()
