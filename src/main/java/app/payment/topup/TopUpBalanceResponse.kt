/*
 * Gson response that carries the top-up method, or null when none is sent.
 */
package app.payment.topup

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class TopUpBalanceResponse : ApiResponse() {
  @SerializedName("method")
  val method: TopUpBalanceMethodDto? = null
}
