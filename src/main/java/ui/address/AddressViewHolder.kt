/*
 * Shows one prepared AddressViewItem in the views of a DetailsBinding inside a recycler list. bind
 * casts the generic ListItem and hands it to bindItem, which copies each prepared value into its
 * view. Most optional values go through setTextOrHide. Labeled values are first turned into styled
 * text by one SpannableFormatter built from two resource colors.
 */
package ui.address

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.resources.StringIds
import app.ui.binding.DetailsBinding
import recycler.BaseViewHolder
import recycler.ListItem
import ru.mibetec.base.utils.SpannableFormatter
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible

/**
 * Address item holder class
 */
class AddressViewHolder(
    private val binding: DetailsBinding
) : BaseViewHolder(binding.root) {

    private val resources = binding.root.resources

    /**
     * Built once per holder and reused on every bind, with the violet and secondary-text colors
     * looked up from resources.
     */
    private val spanFormatter = SpannableFormatter(
        ResourcesCompat.getColor(resources, StringIds.violet, null),
        ResourcesCompat.getColor(resources, StringIds.text_secondary, null)
    )

    override fun bind(item: ListItem) {
        // Throws ClassCastException for any other ListItem type; after the cast, item is
        // smart-cast for the call below.
        item as AddressViewItem
        bindItem(item)
    }

    fun bindItem(data: AddressViewItem) {
        binding.addressNumberTextView.setText(data.addressNumber)

        binding.addressTextView.setTextOrHide(data.address)

        binding.invisibleMileNavigationInstructionsView.setTextOrHide(data.invisibleMileNavigationInstructions)

        binding.phoneTextView.setTextOrHide(data.phone)

        binding.contactPersonNameTextView.setTextOrHide(data.contactPerson)

        // Null labeled values skip the formatter and reach setTextOrHide as null.
        binding.orderIdTextView.setTextOrHide(data.clientOrderId?.let { spanFormatter.format(it) })

        binding.orderNoteTextView.setTextOrHide(data.note?.let { spanFormatter.format(it) })

        binding.deliveryTimeTextView.setTextOrHide(data.deliveryTime)

        binding.revenueTextView.setTextOrHide(data.takingAmount?.let { spanFormatter.format(it) })

        binding.buyoutAmountTextView.setTextOrHide(data.buyoutAmount?.let { spanFormatter.format(it) })

        binding.weightTextView.setTextOrHide(data.weight?.let { spanFormatter.format(it) })

        binding.insuranceTextView.setTextOrHide(data.insurance?.let { spanFormatter.format(it) })

        // The note text is always set, while its container's visibility follows only
        // isOrderPaymentHere.
        binding.orderPaymentHereNoteTextView.setText(data.orderPaymentHereNote)
        binding.orderPaymentHereLL.setVisible(data.isOrderPaymentHere)

        binding.divider.visibility = if (data.showDivider) View.VISIBLE else View.GONE

        // Container visibility comes only from isContactless; its label goes through setTextOrHide
        // on its own.
        binding.contactlessDeliveryContainer.visibility = if (data.isContactless) View.VISIBLE else View.GONE
        binding.contactlessDeliveryLabel.setTextOrHide(data.contactlessDeliveryLabel)
    }
}
