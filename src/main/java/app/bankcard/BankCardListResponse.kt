/*
 * Response carrying bank cards under bank_cards; the list stays null when that key is absent.
 */
package app.bankcard

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class BankCardListResponse : ApiResponse() {
    @SerializedName("bank_cards")
    var bankCards: List<BankCardDto>? = null
}
