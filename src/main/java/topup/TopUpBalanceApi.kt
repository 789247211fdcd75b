/*
 * Retrofit endpoint: the request object is serialized as the POST body, and the single reply or
 * failure arrives through an RxJava Single.
 */
package topup

import app.payment.topup.TopUpBalanceRequest
import app.payment.topup.TopUpBalanceResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TopUpBalanceApi {

    /**
     * Answers with the payment method (payment page and redirect URLs) for the given amount.
     */
    @POST("top-up-balance")
    fun topUpBalance(@Body request: TopUpBalanceRequest): Single<TopUpBalanceResponse>
}
