package app.bankcard

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * Answer of POST request-bank-card-binding: the page that binds a card and the two addresses it
 * returns to when binding succeeds or fails.
 */
class BankCardBindingResponse(
    @SerializedName("binding_url")
    val bindingUrl: String,

    @SerializedName("success_url")
    val successUrl: String,

    @SerializedName("fail_url")
    val failUrl: String,
) : ApiResponse()
