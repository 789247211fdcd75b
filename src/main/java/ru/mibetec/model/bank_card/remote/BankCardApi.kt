/*
 * Declares the Retrofit endpoints for bank cards, each returning an RxJava Single. They list
 * cards, request a binding, and unbind or update a card, the last two sending a request object as
 * the body.
 */
package ru.mibetec.model.bank_card.remote

import app.bankcard.BankCardBindingResponse
import app.bankcard.BankCardListResponse
import app.bankcard.UnbindBankCardRequest
import app.bankcard.UpdateBankCardRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

interface BankCardApi {

    @GET("bank-cards")
    fun queryBankCards(): Single<BankCardListResponse>

    /**
     * Takes no body; BankCardBinding's constructor maps the reply.
     */
    @POST("request-bank-card-binding")
    fun requestBankCardBinding(): Single<BankCardBindingResponse>

    @POST("unbind-bank-card")
    fun unbindBankCard(@Body request: UnbindBankCardRequest): Single<ApiResponse>

    @POST("update-bank-card")
    fun updateBankCard(@Body request: UpdateBankCardRequest): Single<ApiResponse>
}
