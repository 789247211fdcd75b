/*
 * Lists the two ways an alert can be presented on screen.
 */
package ru.mibetec.base.utils

enum class AlertStyle {
   POPUP_DIALOG, BOTTOM_SHEET_DIALOG
}
