package ru.mibetec.base.ui.alerts

import androidx.annotation.DrawableRes
import ui.IconRes

/**
 *  AlertMessage icon
 *
 * @param iconRes Icon res
 */
sealed class AlertIcon(@DrawableRes val iconRes: Int) {
    /**
     * Info icon
     */
    object InfoIcon : AlertIcon(iconRes = IconRes.infoIcon)

    /**
     * Warning icon
     */
    object WarningIcon : AlertIcon(iconRes = IconRes.warningIcon)

    /**
     * Error icon
     */
    object ErrorIcon : AlertIcon(iconRes = IconRes.errorIcon)
}
