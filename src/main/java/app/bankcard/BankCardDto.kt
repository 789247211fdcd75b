/*
 * Gson-mapped bank card entry: each property is filled from the snake_case JSON key in its
 * annotation, and only the card type is declared nullable.
 */
package app.bankcard

import com.google.gson.annotations.SerializedName

data class BankCardDto(
    @SerializedName("bank_card_id")
    var bankCardId: Int,
    @SerializedName("bank_card_number_mask")
    var bankCardNumberMask: String,
    @SerializedName("card_type")
    var type: String?,
    @SerializedName("is_last_used")
    var isLastUsed: Boolean,
    @SerializedName("expiration_date")
    var expirationDate: String,
    @SerializedName("provider")
    var provider: String
)
