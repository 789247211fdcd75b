package ru.mibetec.base.model.templates.remote

import sa.c_2

/**
 * Both fields are nullable, so a response without "template" or "values" still maps to this DTO.
 */
data class ApiTemplateDto(
    @c_2("template")
    val template: String?,
    @c_2("values")
    val values: List<ApiTemplateParamDto>?
)
