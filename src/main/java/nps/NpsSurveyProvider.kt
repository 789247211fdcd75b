/*
 * Wraps the survey API in a Completable: the request body is built from the three values and sent
 * on the io scheduler, and the response body is dropped.
 */
package nps

import io.reactivex.Completable
import schedulers.SchedulerProvider

/**
 * Sends NPS survey answers to the server.
 */
class NpsSurveyProvider(private val api: NpsSurveyApi) {

    /**
     * Submits the answer; all nulls mean the survey was closed without an answer.
     */
    fun submit(orderId: Long?, score: Int?, comment: String?): Completable {
        return api.submitNpsSurveyResult(NpsSurveyResultRequest(orderId, score, comment))
            .subscribeOn(SchedulerProvider.io())
            .ignoreElement()
    }
}
