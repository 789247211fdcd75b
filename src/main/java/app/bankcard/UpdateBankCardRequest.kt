/*
 * Request body sending a bank card id together with its cvv2 code.
 */
package app.bankcard

import com.google.gson.annotations.SerializedName

data class UpdateBankCardRequest(
    @SerializedName("bank_card_id")
    val bankCardId: Int,
    @SerializedName("cvv2")
    val cvv: String
)
