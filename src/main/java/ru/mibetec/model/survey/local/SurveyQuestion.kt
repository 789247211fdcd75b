/*
 * Holds one survey question with its possible answers and the answer the user selected. Answers
 * are parcelled as a count followed by each answer's own writeToParcel output, and
 * SurveyQuestionCreator rebuilds them with SurveyAnswer.CREATOR. The image string is written after
 * the answers, so it is also read last.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import survey.SurveyQuestionDto

data class SurveyQuestion(
        val id: Int,
        val code: String?,
        val title: String,
        val possibleAnswers: List<SurveyAnswer>,
        val imageBase64: String?) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode and
     * copy ignore it.
     */
    var selectedAnswer: SurveyAnswer? = null

    /**
     * Named arguments map the DTO; the !! throws if the id, the title or the answer list is
     * missing.
     */
    constructor(dto: SurveyQuestionDto)
            : this(dto.id!!, dto.code, dto.title!!,
                possibleAnswers = dto.possibleAnswers!!.map { SurveyAnswer(it) },
        imageBase64 = dto.imageBase64)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(title)
        // The size prefix tells the creator how many answers follow.
        out.writeInt(possibleAnswers.size)
        possibleAnswers.forEach { it.writeToParcel(out, flags) }
        out.writeString(imageBase64)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuestion> = SurveyQuestionCreator()
    }
}

internal class SurveyQuestionCreator : Parcelable.Creator<SurveyQuestion> {

    override fun createFromParcel(parcel: Parcel): SurveyQuestion {
        val id = parcel.readInt()
        val code = parcel.readString()
        val title = parcel.readString()!!

        // Must be read before the answers and before imageBase64, mirroring writeToParcel.
        val listSize = parcel.readInt()
        val possibleAnswers = mutableListOf<SurveyAnswer>()
        for (i in 0 until listSize) {
            possibleAnswers.add(SurveyAnswer.CREATOR.createFromParcel(parcel))
        }

        val imageBase64 = parcel.readString()
        return SurveyQuestion(id, code, title, possibleAnswers, imageBase64)
    }

    override fun newArray(size: Int): Array<SurveyQuestion?> {
        return arrayOfNulls(size)
    }
}
