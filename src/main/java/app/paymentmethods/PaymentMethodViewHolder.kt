/*
 * Renders one payment method row from a PaymentMethodItemView and reports clicks through the
 * callback given at construction.
 */
package app.paymentmethods

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringIds
import app.ui.binding.ListItemBinding2
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.client.model.shared.PaymentType

/**
 * One payment method row: icon, title, subtitle and a mark on the selected method. A click reports
 * the row's payment type and card id.
 */
class PaymentMethodViewHolder(
    private val binding: ListItemBinding2,
    private val onPaymentMethodClicked: (PaymentType, Int?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * This stays null until the first bind, and the listener reads it at click time, so a click
   * before any bind does nothing.
   */
  private var item: PaymentMethodItemView? = null

  init {
    binding.root.setOnClickListener {
      item?.let { onPaymentMethodClicked(it.paymentType, it.bankCardId) }
    }
  }

  fun bind(viewItem: PaymentMethodItemView) {
    item = viewItem
    // A missing icon clears the image, so a recycled row does not keep the previous method's icon.
    if (viewItem.icon != null) {
      binding.leftIcon.setImageResource(viewItem.icon)
    } else {
      binding.leftIcon.setImageDrawable(null)
    }
    // Recycled holders keep the previous tint, so it is set or cleared on every bind.
    ImageViewCompat.setImageTintList(
        binding.leftIcon,
        if (viewItem.shouldTintIcon) {
          // The colour comes from StringIds.iconTint and is resolved through the row's context.
          ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, StringIds.iconTint))
        } else null
    )
    binding.titleText.setTextOrHide(viewItem.title)
    binding.captionText.setTextOrHide(viewItem.subtitle)
    // Both the mark and the root's selected state follow isSelected on every bind.
    binding.rightIcon.setVisible(viewItem.isSelected)
    binding.root.isSelected = viewItem.isSelected
  }
}
