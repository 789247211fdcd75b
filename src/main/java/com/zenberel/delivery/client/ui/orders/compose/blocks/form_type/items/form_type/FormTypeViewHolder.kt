/*
 * Fills one reusable info-panel row from a FormTypeViewItem and passes taps, long presses and
 * disclosure-icon taps to the three callbacks given at construction. bindViewItem must run on
 * every rebind, because it sets all text, visibility and listeners afresh, so each listener
 * captures the item currently shown.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.ui.binding.InfoPanelBinding
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.setVisible

class FormTypeViewHolder(
    private val binding: InfoPanelBinding,
    val onFormTypeClicked: (FormTypeViewItem) -> Unit,
    private val onFormTypeLongClicked: (FormTypeViewItem) -> Unit,
    private val onDisclosureIconViewClicked: (FormTypeViewItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindViewItem(viewItem: FormTypeViewItem) {
        viewItem.icon?.let { binding.rightImage.setImageResource(it) }

        // A badge is hidden when it is null or blank, but its text is still assigned, so the view
        // never keeps an earlier row's badge.
        binding.primaryBadgeView.setVisible(!viewItem.primaryBadge.isNullOrBlank())
        binding.primaryBadgeView.text = viewItem.primaryBadge

        binding.secondaryBadgeView.setVisible(!viewItem.secondaryBadge.isNullOrBlank())
        binding.secondaryBadgeView.text = viewItem.secondaryBadge

        binding.footerText.text = viewItem.title

        // A null price clears the subtitle to empty text rather than leaving the value from a
        // recycled row.
        binding.subtitleText.text = viewItem.price ?: ""

        // The price note is shown only next to a price
        if (viewItem.price.isNullOrBlank()) {
            binding.titleText.visibility = View.GONE
        } else if (viewItem.priceNote.isNullOrBlank()) {
            binding.titleText.visibility = View.GONE
        } else {
            // Reached only when price and note are both non-blank, for example price "120" with
            // note "per kg"; a note beside a blank price stays hidden.
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = viewItem.priceNote
        }

        binding.root.isSelected = viewItem.isSelected
        binding.root.tag = "formType_${viewItem.formType.label}"

        binding.root.setOnSafeClickListener {
            onFormTypeClicked(viewItem)
        }
        binding.root.setOnLongClickListener {
            onFormTypeLongClicked(viewItem)
            // Returning true consumes the long press, so the ordinary click callback does not fire
            // for the same gesture.
            true
        }
        binding.disclosureIconView.setVisible(viewItem.isSyveViaEnabled)
        binding.disclosureIconView.setOnClickListener {
            onDisclosureIconViewClicked(viewItem)
        }
    }
}
