/*
 * Adapts the JSONObject constructor of ApiTemplateParamDto into a plain function value.
 */
package ru.mibetec.base.model.templates.remote

import org.json.JSONObject

internal object ApiTemplateParamFactory : (JSONObject) -> ApiTemplateParamDto {
    override fun invoke(it: JSONObject): ApiTemplateParamDto {
        return ApiTemplateParamDto(it)
    }
}
