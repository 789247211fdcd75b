/*
 * Resolves survey answer codes: null stays null, a known code gives its constant, and any other
 * code falls to UNKNOWN, whose own code is null. analyticsValue reuses the code, so UNKNOWN
 * reports null.
 */
package ru.mibetec.client.model.shared.survey

/**
 * Who the user orders for, from the answer code of the "for_what" survey question.
 */
enum class UserType(val surveyCode: String?) {
    PERSON("person"),
    BUSINESS("business"),
    UNKNOWN(null);

    /** The delivery purpose as analytics reports it. */
    val analyticsValue: String? get() = surveyCode

    companion object {
        /** Null when there is no answer; an answer with an unknown code gives UNKNOWN. */
        @JvmStatic
        fun fromCode(code: String?): UserType? =
            if (code == null) null else entries.firstOrNull { it.surveyCode == code } ?: UNKNOWN
    }
}
