package ru.mibetec.model.address_suggestion.local

import ru.mibetec.base.utils.toLowerCaseUs

enum class AddressSuggestionsSource {

    // The suggestions are recognized as coming from Google
    GOOGLE,

    // The suggestions are recognized as coming from DaData
    DADATA,

    // The suggestions are recognized as coming from Daum
    DAUM,

    // The suggestions couldn't be recognized from these source
    UNKNOWN;

    /**
     * Lowercase form of the constant name, fixed per constant, so DAUM gives "daum".
     */
    val analyticsName: String = name.toLowerCaseUs()
}
