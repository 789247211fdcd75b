package response

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of POST create-auth-token: a one-time token that signs the user in on the web. */
class AuthTokenResponse(
    @SerializedName("token") val token: String
) : ApiResponse()
