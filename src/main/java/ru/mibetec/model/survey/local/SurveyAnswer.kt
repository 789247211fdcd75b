/*
 * Holds one possible answer to a survey question, built from a SurveyAnswerDto or a Parcel.
 * writeToParcel and SurveyAnswerCreator must keep the same field order: id, code, title,
 * description, image.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import survey.SurveyAnswerDto

data class SurveyAnswer(val id: Int,
                        val code: String?,
                        val title: String,
                        val descriptionHtml: String?,
                        val imageBase64: String?) : Parcelable {

    /**
     * The !! makes construction throw when the DTO lacks an id or a title; the other fields may
     * stay null.
     */
    constructor(dto: SurveyAnswerDto)
            : this(dto.id!!, dto.code, dto.title!!, dto.descriptionHtml, dto.imageBase64)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here is the read order in createFromParcel, so reordering either side
        // corrupts every later field.
        out.writeInt(id)
        out.writeString(code)
        out.writeString(title)
        out.writeString(descriptionHtml)
        out.writeString(imageBase64)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyAnswer> = SurveyAnswerCreator()
    }
}

internal class SurveyAnswerCreator : Parcelable.Creator<SurveyAnswer> {

    override fun createFromParcel(parcel: Parcel): SurveyAnswer {
        // Arguments are evaluated left to right, matching the write order; title is asserted
        // non-null because it was written from a non-null property.
        return SurveyAnswer(parcel.readInt(), parcel.readString(), parcel.readString()!!,
                parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<SurveyAnswer?> {
        return arrayOfNulls(size)
    }
}
