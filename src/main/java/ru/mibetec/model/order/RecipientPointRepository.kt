/*
 * Declares the recipient-point data source: paged list loads that report their outcome as a Result
 * instead of failing, single-point fetches, and observables that follow one point by id.
 */
package ru.mibetec.model.order

import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.model.order.local.RecipientPoint

interface RecipientPointRepository {
    fun getAndFetchAndSubscribeRecipientPoint(id: RecipientPoint.Id): Observable<RecipientPoint>
    fun getMoreRecipientPoints(): Single<Result>
    fun getRecipientPointsFromBegining(forceUpdate: Boolean): Single<Result>
    fun invalidate()
    fun subscribeRecipientPoint(id: RecipientPoint.Id): Observable<RecipientPoint>
    fun getSecondsSinceUpdate(): Int?
    fun fetchRecipientPoint(id: RecipientPoint.Id): Single<RecipientPoint>

    /**
     * Success carries the loaded points; Failure carries the error that stopped the load.
     */
    sealed class Result {
        class Success(val data: List<RecipientPoint>) : Result()
        class Failure(val throwable: Throwable) : Result()
    }
}
