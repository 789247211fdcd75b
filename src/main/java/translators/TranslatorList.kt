/*
 * Holds an ordered list of StringProvider translators supplied at construction.
 */
package translators

import localization.StringProvider

class TranslatorList(
    val translators: List<StringProvider>
)
