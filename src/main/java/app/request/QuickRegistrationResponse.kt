/*
 * Gson-mapped reply of the quick registration call, carrying a single flag read from the
 * is_new_user key.
 */
package app.request

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * The answer of quick-register-person: whether the phone belonged to no account before, so the
 * call registered a new person rather than logging an existing one in.
 */
class QuickRegistrationResponse : ApiResponse() {
    @SerializedName("is_new_user")
    val isNewUser: Boolean = false
}
