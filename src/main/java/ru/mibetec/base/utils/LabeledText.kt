package ru.mibetec.base.utils

/**
 * When separateWithDoubleColon is false, label and text are displayed without the double-colon
 * separator.
 */
data class LabeledText(
    /**
     * текст до разделителя
     */
    val label: CharSequence,
    /**
     * текст после разделителя
     */
    val text: CharSequence,
    /**
     * разделять ли label и text двойным двоеточием
     */
    val separateWithDoubleColon: Boolean = true
)
