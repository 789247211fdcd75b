package translators

/**
 * Plain holder for the translators list; order is kept as given.
 */
class TranslatorList(
    val translators: List<Translator>
)
