/*
 * Declares what the maintenance presenter can drive; MaintenanceView$$State implements the same
 * methods to queue each call and forward it.
 */
package ru.mibetec.client.ui.maintenance_mode

import moxy.MvpView

/**
 * The maintenance notice: texts, the optional line, the button label and the picture.
 */
interface MaintenanceView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun showOptionalText()
    fun hideOptionalText()
    fun setOptionalText(text: String)
    fun setButtonText(text: String)
    fun loadImage(url: String)
}
