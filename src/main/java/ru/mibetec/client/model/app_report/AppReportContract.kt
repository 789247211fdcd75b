/*
 * Reactive contract for problem reports: topics load as one Single list, and a report names its
 * topic by id.
 */
package ru.mibetec.client.model.app_report

import io.reactivex.Completable
import io.reactivex.Single

/** Files a problem report from the app. */
interface AppReportContract {
    fun getTopics(): Single<List<ReportTopic>>

    fun createReport(
        topicId: Long,
        description: String,
        email: String?,
        phone: String?,
        attachLogs: Boolean
    ): Completable
}
