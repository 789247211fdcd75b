/*
 * Request body naming one bank card, by its id, to unbind.
 */
package app.bankcard

import com.google.gson.annotations.SerializedName

data class UnbindBankCardRequest(
    @SerializedName("bank_card_id")
    val bankCardId: Int
)
