package app.payment.topup

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * Method stays null when the response has no "method" field.
 */
class TopUpBalanceResponse : ApiResponse() {
  @c_2("method")
  val method: TopUpBalanceMethodDto? = null
}
