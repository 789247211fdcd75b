/*
 * Report topic id and name, built directly or copied from the server's topic DTO.
 */
package ru.mibetec.client.model.app_report

import reportapi.ReportTopicsResponse

/** A topic a problem report can be filed under. */
data class ReportTopic(val id: Long, val name: String) {
    constructor(dto: ReportTopicsResponse.ReportTopicDto) : this(dto.id, dto.name)
}
