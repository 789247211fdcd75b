/*
 * Holds a template string with its list of typed parameters, built from a DTO that Gson fills from
 * JSON text, from an org.json object or from the "text" member of a Gson object. It is written to
 * an Android Parcel as the template, then the parameter count, then each parameter, and
 * createFromParcel reads them back in that order. toJsonObject renders the template and values
 * back to JSON.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import ru.mibetec.base.utils.buildJsonObject

data class ApiTemplate(
    val template: String,
    val keyValues: List<ApiTemplateParam>
) : Parcelable, Serializable {

    constructor() : this("", emptyList())

    /**
     * Throws NullPointerException if the DTO lacks template or values, and each value entry is
     * converted through ApiTemplateParam.fromDto.
     */
    constructor(dto: ApiTemplateDto) : this(
        template = dto.template!!,
        keyValues = dto.values!!.map { ApiTemplateParam.fromDto(it) }
    )
    constructor(jsonString: String) : this(GsonBuilder().create().fromJson(jsonString, ApiTemplateDto::class.java))
    constructor(json: JSONObject) : this(GsonBuilder().create().fromJson(json.toString(), ApiTemplateDto::class.java))
    constructor(element: JsonObject) : this(JSONObject(element.get("text").toString()))

    companion object CREATOR : Parcelable.Creator<ApiTemplate> {
        override fun createFromParcel(parcel: Parcel): ApiTemplate {
            return ApiTemplate(
                template = parcel.readString()!!,
                keyValues = mutableListOf<ApiTemplateParam>().apply {
                    // The count written before the parameters decides how many are read, and each
                    // one is read in place from the current parcel position.
                    repeat(parcel.readInt()) {
                        this += ApiTemplateParam.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ApiTemplate?> {
            return arrayOfNulls(size)
        }
    }

    fun toJsonObject(): JSONObject = buildJsonObject {
        put("template", template)
        put("values", JSONArray(keyValues.map { it.toJsonObject() }))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(this@ApiTemplate.template)
            writeInt(keyValues.size)
            keyValues.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
