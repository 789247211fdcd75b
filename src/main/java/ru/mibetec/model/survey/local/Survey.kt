/*
 * Holds the list of survey questions, built either from a SurveySegmentationResponse or from a
 * Parcel. The user type and the completion flag are derived from whatever answers are currently
 * selected on the questions. Parcelling writes the question count and then each question, and
 * SurveyCreator reads them back in that same order.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.shared.survey.UserType
import survey.SurveySegmentationResponse

data class Survey(val questions: List<SurveyQuestion>) : Parcelable {

    /**
     * Evaluated once at construction; null when no question has code "for_what".
     */
    val forWhatQuestion = questions.firstOrNull {
        it.code == "for_what"
    }

    /**
     * A getter rather than a stored value, so it reflects the selectedAnswer set on the question
     * at the time it is read.
     */
    val userType: UserType?
        get() = UserType.fromCode(forWhatQuestion?.selectedAnswer?.code)

    val isCompleted: Boolean
        get() {
            // PERSON counts as complete whatever else is answered; otherwise every question needs
            // an answer. With 3 questions and one unanswered the result is false, and an empty
            // list gives true.
            return when (userType) {
                UserType.PERSON -> true
                else -> questions.all { it.selectedAnswer != null }
            }
        }

    /**
     * The !! throws a NullPointerException when the response has no questions list.
     */
    constructor(dto: SurveySegmentationResponse) : this(
        dto.questions!!.map { SurveyQuestion(it) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many questions to read.
        out.writeInt(questions.size)
        questions.forEach { it.writeToParcel(out, flags) }
    }

    override fun equals(other: Any?) = when (other) {
        is Survey -> questions == other.questions
        else -> false
    }

    override fun hashCode() = questions.hashCode()

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks up a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = SurveyCreator()
    }
}

internal class SurveyCreator : Parcelable.Creator<Survey> {

    override fun createFromParcel(parcel: Parcel): Survey {
        val questionsSize = parcel.readInt()
        val questions = mutableListOf<SurveyQuestion>()

        // Reads exactly questionsSize questions, in the order writeToParcel wrote them.
        for (i in 0 until questionsSize) {
            questions.add(SurveyQuestion.CREATOR.createFromParcel(parcel))
        }

        return Survey(questions)
    }

    override fun newArray(size: Int): Array<Survey?> {
        return arrayOfNulls(size)
    }
}
