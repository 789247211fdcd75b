/*
 * Moxy view contract for one tariff details page. The presenter drives each header piece with
 * separate calls, and the show, set and hide methods let it change a badge or amount text apart
 * from toggling its visibility. setItems passes the entire entry list in one call.
 */
package ru.mibetec.ui.tariff_details.page

import moxy.MvpView
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ul.SyveViaItemViewModel

/**
 * One tariff details page: its header (title, icon, badges, amounts) and the list of entries.
 */
internal interface SyveViaPageView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setFormTypeIconVisible(visible: Boolean)
    fun setIcon(iconName: SyveViaIcon.Type)
    fun showBadgePrimary()
    fun setBadgePrimary(text: String)
    fun hideBadgePrimary()
    fun showBadgeSecondary()
    fun setBadgeSecondary(text: String)
    fun hideBadgeSecondary()
    fun showPrimaryAmount()
    fun setPrimaryAmount(text: String)
    fun hidePrimaryAmount()
    fun showSecondaryAmount()
    fun setSecondaryAmount(text: String)
    fun hideSecondaryAmount()
    fun setItems(viewItems: List<SyveViaItemViewModel>)
}
