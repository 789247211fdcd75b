/*
 * Recycler view holder that renders a same-day info item's labeled details into one text view,
 * formatting caption and text in separate colors resolved once at construction from the root
 * view's resources.
 */
package ui.sameday

import androidx.core.content.res.ResourcesCompat
import app.resources.ColorResIds
import app.ui.binding.LinearTextBinding
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.setTextOrHide
import recycler.BaseViewHolder
import recycler.ListItem

class SameDayInfoViewHolder(private val binding: LinearTextBinding) : BaseViewHolder(binding.root) {
    private val resources = binding.root.resources

    private val textFormatter = SpannableFormatter(
        captionColor = ResourcesCompat.getColor(
            resources,
            ColorResIds.TEXT_COLOR_GREY_DARK,
            null
        ),
        textColor = ResourcesCompat.getColor(resources, ColorResIds.TEXT_COLOR, null)
    )

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if the holder is bound to any other item type.
        bindItem(item as SameDayGeneralInfoViewItem)
    }

    fun bindItem(sameDayInfo: SameDayGeneralInfoViewItem) {
        val details = sameDayInfo.details?.let { textFormatter.format(it) }
        binding.sendMoneyToView.setTextOrHide(details)
    }
}
