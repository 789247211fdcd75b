package app.payment.topup

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Body of the top-up request: the configured bill provider label and the amount to pay.
 */
data class TopUpBalanceRequest(
    @SerializedName("bill_provider") val billProvider: String,
    @SerializedName("amount") val amount: BigDecimal
)
