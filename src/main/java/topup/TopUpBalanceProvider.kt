/*
 * Turns the caller's bill provider label and amount into a TopUpBalanceRequest for
 * TopUpBalanceApi; nothing is cached, and each call returns the api's new Single.
 */
package topup

import app.payment.topup.TopUpBalanceRequest
import app.payment.topup.TopUpBalanceResponse
import io.reactivex.Single
import java.math.BigDecimal

class TopUpBalanceProvider(
    private val api: TopUpBalanceApi
) {

    /**
     * Asks the server how to pay the given amount through the given bill provider.
     */
    fun getTopUpMethods(billProviderLabel: String, amount: BigDecimal): Single<TopUpBalanceResponse> {
        return api.topUpBalance(TopUpBalanceRequest(billProviderLabel, amount))
    }
}
