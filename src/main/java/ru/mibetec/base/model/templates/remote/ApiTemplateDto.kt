/*
 * Gson-mapped template: its text and typed parameter list, either null when absent from the JSON.
 */
package ru.mibetec.base.model.templates.remote

import com.google.gson.annotations.SerializedName

data class ApiTemplateDto(
    @SerializedName("template")
    val template: String?,
    @SerializedName("values")
    val values: List<ApiTemplateParamDto>?
)
