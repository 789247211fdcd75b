/*
 * Gson sets the nullable userCreated flag; isUserCreated reads a missing or null flag as false.
 */
package response

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of POST register-person; tells a new account from a sign-in to an existing one. */
class RegisterResponse(
    @SerializedName("is_user_created") private val userCreated: Boolean?
) : ApiResponse() {
    fun isUserCreated(): Boolean = userCreated == true
}
