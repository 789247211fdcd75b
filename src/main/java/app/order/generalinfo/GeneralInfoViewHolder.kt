/*
 * Binds a GeneralInfoViewItem to the views of DetailsBinding2 in a recycler list. bind casts the
 * generic ListItem and hands it to showGeneralInfo. That method writes a joined cargo summary,
 * three labeled texts passed through one shared SpannableFormatter, and the payment icon and text,
 * and then sets or clears the icon tint.
 */
package app.order.generalinfo

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import app.resources.StringIds
import app.ui.binding.DetailsBinding2
import recycler.BaseViewHolder
import recycler.ListItem
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.setTextOrHide

class GeneralInfoViewHolder(
    private val binding: DetailsBinding2
) : BaseViewHolder(binding.root) {
    private val resources = binding.root.resources
    /**
     * Built once per holder from two resource colors and reused for every labeled field on each
     * bind.
     */
    private val formatter = SpannableFormatter(
        captionColor = ResourcesCompat.getColor(resources, StringIds.subtitleTextColor, null),
        textColor = ResourcesCompat.getColor(resources, StringIds.prominentTextColor, null))

    override fun bind(listItem: ListItem) {
        // The cast throws ClassCastException if any other item type reaches this holder.
        listItem as GeneralInfoViewItem
        showGeneralInfo(listItem)
    }

    fun showGeneralInfo(generalInfo: GeneralInfoViewItem) {
        // Null or blank parts are dropped, so weight "500 kg", null dimensions and "van" give "500
        // kg, van", and three missing parts give an empty string.
        binding.nameText.setTextOrHide(
            listOf(generalInfo.totalWeight, generalInfo.cargoDimensions, generalInfo.vehicleType)
                .filter { !it.isNullOrBlank() }
                .joinToString(", "))
        binding.subtitleText.setTextOrHide(generalInfo.matter?.let { formatter.format(it) })
        binding.dateText.setTextOrHide(generalInfo.insurance?.let { formatter.format(it) })
        binding.amountText.setTextOrHide(
            generalInfo.backpaymentDetails?.let { formatter.format(it) })
        binding.statusIcon.setImageResource(generalInfo.paymentIcon)
        binding.noteText.setTextOrHide(generalInfo.paymentText)
        // The else branch clears the tint because a recycled holder would otherwise keep the tint
        // from the previous item it showed.
        if (generalInfo.shouldTintIcon) {
            ImageViewCompat.setImageTintList(binding.statusIcon, ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, StringIds.subtitleTextColor)))
        } else {
            ImageViewCompat.setImageTintList(binding.statusIcon, null)
        }
    }
}
