package ru.mibetec.base.ui.alerts

import androidx.annotation.StyleRes
import ui.ThemeIds

/**
 *  Alert message option
 *
 * @param title Option title
 * @param style Option style
 * @param action Action that will be triggered by user
 */
class AlertMessageOption(
    val title: CharSequence,
    val style: Style,
    val action: (() -> Unit)? = null
) {

    /**
     * Option style
     *
     * @param styleRes A preset style
     */
    enum class Style(@StyleRes val styleRes: Int) {
        /**
         * Each style resource serves both as the button's theme overlay and as its default style
         * attribute in DAlertDialog.
         */
        PRIMARY(styleRes = ThemeIds.primaryButton),
        DANGER(styleRes = ThemeIds.dangerButton),
        NEUTRAL(styleRes = ThemeIds.neutralButton),
        FLAT(styleRes = ThemeIds.flatButton)
    }
}
