/*
 * Turns AppReportContract calls into AppReportApi requests. Topics are fetched and each is wrapped
 * in a ReportTopic. A new report is sent with the app version from DeviceInfo added.
 */
package ru.mibetec.client.model.app_report

import device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Single
import reportapi.CreateReportRequest

class AppReportProvider(
    private val api: AppReportApi,
    private val systemInfo: DeviceInfo
) : AppReportContract {

    /**
     * Not cached: each subscription issues a new request, and every raw topic is wrapped in a
     * ReportTopic.
     */
    override fun getTopics(): Single<List<ReportTopic>> =
        api.getReportTopics().map { it.topics.map { ReportTopic(it) } }

    override fun createReport(
        topicId: Long,
        description: String,
        email: String?,
        phone: String?,
        attachLogs: Boolean
    ): Completable {
        // A new request object is built on each call. The email argument goes into contactEmail.
        // The string template turns the current systemInfo.appVersion into a String.
        return api.createReport(
            CreateReportRequest(
                topicId = topicId,
                description = description,
                appVersion = "${systemInfo.appVersion}",
                phone = phone,
                contactEmail = email,
                attachLogs = attachLogs
            )
        )
    }
}
